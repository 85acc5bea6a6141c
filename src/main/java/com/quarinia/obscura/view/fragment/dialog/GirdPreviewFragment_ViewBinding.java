/*
 * Looks up six views by id in the inflated layout and stores them, cast to their declared types,
 * in GirdPreviewFragment's package-private fields; unbind clears them again.
 * Utils.findRequiredViewAsType throws IllegalStateException when an id is absent, and the quoted
 * field name goes into that error message.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.quarinia.mural.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GirdPreviewFragment_ViewBinding implements Unbinder {
    private GirdPreviewFragment target;

    public GirdPreviewFragment_ViewBinding(GirdPreviewFragment target, View source) {
        this.target = target;
        target.mCrossButton = Utils.findRequiredViewAsType(source, R.id.crossButton, "field 'mCrossButton'", ImageView.class);
        target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.doneButton, "field 'mDoneButton'", ImageView.class);
        target.mPreviewCard = Utils.findRequiredViewAsType(source, R.id.previewCard, "field 'mPreviewCard'", CardView.class);
        target.mSaveIcon = Utils.findRequiredViewAsType(source, R.id.saveIcon, "field 'mSaveIcon'", ImageView.class);
        target.mShareIcon = Utils.findRequiredViewAsType(source, R.id.shareIcon, "field 'mShareIcon'", ImageView.class);
        target.mBackgroundView = Utils.findRequiredViewAsType(source, R.id.bgImgView, "field 'mBackgroundView'", ImageView.class);
    }

    public void unbind() {
        GirdPreviewFragment target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // running twice. Setting the fields to null stops the fragment holding the views after
        // unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mCrossButton = null;
            target.mDoneButton = null;
            target.mPreviewCard = null;
            target.mSaveIcon = null;
            target.mShareIcon = null;
            target.mBackgroundView = null;
        }
    }
}
