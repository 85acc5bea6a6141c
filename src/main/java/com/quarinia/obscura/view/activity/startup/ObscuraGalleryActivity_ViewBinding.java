/*
 * Binds ObscuraGalleryActivity's five view fields by id. Each view must exist and have the
 * expected type, or the binding fails. unbind clears those fields and drops the activity
 * reference.
 */
package com.quarinia.obscura.view.activity.startup;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinia.mural.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ObscuraGalleryActivity_ViewBinding implements Unbinder {
    private ObscuraGalleryActivity activity;

    /**
     * ButterKnife calls this constructor from bind, and view is the root in which each id is
     * looked up.
     */
    public ObscuraGalleryActivity_ViewBinding(ObscuraGalleryActivity activity, View view) {
        this.activity = activity;
        activity.mBackButton = Utils.findRequiredViewAsType(view, R.id.backButton, "field 'mBackButton'", ImageView.class);
        activity.mTickButton = Utils.findRequiredViewAsType(view, R.id.tickButton, "field 'mTickButton'", ImageView.class);
        activity.mFolderRecycler = Utils.findRequiredViewAsType(view, R.id.albumRecycler, "field 'mFolderRecycler'", RecyclerView.class);
        activity.mGalRecyclerView = Utils.findRequiredViewAsType(view, R.id.galeryRecycler, "field 'mGalRecyclerView'", RecyclerView.class);
        activity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.pbProcessing, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ObscuraGalleryActivity target = this.activity;
        if (target == null) {
            return;
        }
        // Clearing the reference before the fields means a second unbind call returns early at the
        // null check above.
        this.activity = null;
        target.mBackButton = null;
        target.mTickButton = null;
        target.mFolderRecycler = null;
        target.mGalRecyclerView = null;
        target.mProgressBar = null;
    }
}
