/*
 * Declares four seek bars and two text buttons of a dialog, filled in by
 * MoveControlFragment_ViewBinding; it has no methods.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class MoveControlFragment extends DialogFragment {
    SeekBar mXSeekBar;

    SeekBar mYSeekBar;

    SeekBar mScaleSeekbar;

    SeekBar mRotateSeekBar;

    TextView mApplyButton;

    TextView mCancelButton;
}
