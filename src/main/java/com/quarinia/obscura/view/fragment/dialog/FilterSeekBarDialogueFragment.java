/*
 * Inflates the slider layout, writes title into its heading, and gives the slider a
 * FilterSeekBarListener. The apply and reset buttons get a FilterApplyClickListener and a
 * FilterResetClickListener, each holding this fragment. setTitle and setListener only store
 * values. Because the title is read when the view is created, setTitle has to run before the
 * dialog is shown.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinia.mural.R;

/**
 * One titled slider (0-100) with apply and reset; the caller supplies a FilterSeekListener through
 * setListener.
 */
public class FilterSeekBarDialogueFragment extends androidx.fragment.app.DialogFragment {

  /**
   * Package-private and null until setListener is called.
   */
  FilterSeekListener listener;
  /**
   * Null until setTitle is called, and a null title leaves the heading empty.
   */
  String title;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View myView = inflater.inflate(R.layout.dialogue_filter_seekbar, null);

    ((TextView) myView.findViewById(R.id.title)).setText(title);
    ((SeekBar) myView.findViewById(R.id.filterSeekBar)).setOnSeekBarChangeListener(new FilterSeekBarListener(this));
    myView.findViewById(R.id.apply).setOnClickListener(new FilterApplyClickListener(this));
    myView.findViewById(R.id.reset_button).setOnClickListener(new FilterResetClickListener(this));
    return myView;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // With the window title removed, the title TextView in the layout is the only heading shown.
    dialog.requestWindowFeature(STYLE_NO_TITLE);
    return dialog;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setListener(FilterSeekListener listener) {
    this.listener = listener;
  }

  public interface FilterSeekListener {
    void onApply();
    void onCancel();
    void onProgressChanged(int progress);
  }

}
