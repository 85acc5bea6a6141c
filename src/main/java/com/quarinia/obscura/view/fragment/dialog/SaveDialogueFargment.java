/*
 * Shows a two-choice save dialog on a transparent window. The save and discard labels get click
 * listener objects that hold this fragment, and the host supplies a SaveActionListener through
 * setListener.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinia.mural.R;
import butterknife.ButterKnife;

public class SaveDialogueFargment extends androidx.fragment.app.DialogFragment {

  TextView mSaveTV;
  TextView mDiscardTV;
  /**
   * Package-private and null until setListener is called.
   */
  SaveActionListener listener;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View myView = inflater.inflate(R.layout.dialogue_save_image, null);

    ButterKnife.bind(this, myView);
    mSaveTV.setOnClickListener(new SaveClickListener(this));
    // The discard label is wired to a ShareClickListener.
    mDiscardTV.setOnClickListener(new ShareClickListener(this));
    return myView;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.requestWindowFeature(STYLE_NO_TITLE);
    // A transparent window background leaves only the inflated layout's own drawing visible.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    return dialog;
  }

  public void setListener(SaveActionListener listener) {
    this.listener = listener;
  }

  public interface SaveActionListener {
    void onSave();
    void onDiscard();
  }

}
