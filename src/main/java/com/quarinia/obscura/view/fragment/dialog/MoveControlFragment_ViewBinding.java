/*
 * Binds the apply and cancel labels and the x, y, scale and rotate seek bars of
 * MoveControlFragment by id, cast to their types; unbind sets them to null. A missing id makes
 * findRequiredViewAsType throw IllegalStateException, with the quoted field name in its message.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quarinia.mural.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoveControlFragment_ViewBinding implements Unbinder {
    private MoveControlFragment target;

    public MoveControlFragment_ViewBinding(MoveControlFragment target, View source) {
        this.target = target;
        target.mApplyButton = Utils.findRequiredViewAsType(source, R.id.apply, "field 'mApplyButton'", TextView.class);
        target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancelButton'", TextView.class);
        target.mXSeekBar = Utils.findRequiredViewAsType(source, R.id.xSeekBar, "field 'mXSeekBar'", SeekBar.class);
        target.mYSeekBar = Utils.findRequiredViewAsType(source, R.id.ySeekBar, "field 'mYSeekBar'", SeekBar.class);
        target.mScaleSeekbar = Utils.findRequiredViewAsType(source, R.id.scaleSeekBar, "field 'mScaleSeekbar'", SeekBar.class);
        target.mRotateSeekBar = Utils.findRequiredViewAsType(source, R.id.rotateSeekBar, "field 'mRotateSeekBar'", SeekBar.class);
    }

    public void unbind() {
        MoveControlFragment target = this.target;
        // target is cleared first, so a repeated unbind throws. The six fields are then set to
        // null so the fragment no longer references the views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mApplyButton = null;
            target.mCancelButton = null;
            target.mXSeekBar = null;
            target.mYSeekBar = null;
            target.mScaleSeekbar = null;
            target.mRotateSeekBar = null;
        }
    }
}
