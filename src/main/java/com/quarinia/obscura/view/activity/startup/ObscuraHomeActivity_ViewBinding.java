/*
 * Binds ObscuraHomeActivity's settings, collage and grid views by id, and each must exist with the
 * expected type. unbind drops the activity reference and then nulls those fields, so a repeated
 * call returns early.
 */
package com.quarinia.obscura.view.activity.startup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarinia.mural.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ObscuraHomeActivity_ViewBinding implements Unbinder {
    private ObscuraHomeActivity activity;

    public ObscuraHomeActivity_ViewBinding(ObscuraHomeActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws an IllegalStateException that names the field when the id
        // is missing from the layout.
        activity.mSettingsIcon = Utils.findRequiredViewAsType(view, R.id.settingIcon, "field 'mSettingsIcon'", ImageView.class);
        activity.mCollageIcon = Utils.findRequiredViewAsType(view, R.id.collageLayout, "field 'mCollageIcon'", LinearLayout.class);
        activity.mGridIcon = Utils.findRequiredViewAsType(view, R.id.gridIconLayout, "field 'mGridIcon'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ObscuraHomeActivity target = this.activity;
        if (target == null) {
            return;
        }
        this.activity = null;
        target.mSettingsIcon = null;
        target.mCollageIcon = null;
        target.mGridIcon = null;
    }

}
