/*
 * Shows the shared two-button save layout with its save button wired to CropSavePositiveListener
 * and its discard button to CropSaveNegativeListener, each given this dialog. The window has no
 * title and a transparent background.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinia.mural.R;

/**
 * Two-button dialog for the canvas export; the caller supplies a CropSaveDialogueListener through
 * setListener.
 */
public class CropSaveDialogue extends androidx.fragment.app.DialogFragment {

  /**
   * Package-private and null until setListener is called.
   */
  CropSaveDialogueListener listener;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    // The same two-button layout as SaveDialogueFargment.
    View myView = inflater.inflate(R.layout.dialogue_save_image, null);

    myView.findViewById(R.id.save).setOnClickListener(new CropSavePositiveListener(this));
    myView.findViewById(R.id.discard).setOnClickListener(new CropSaveNegativeListener(this));
    return myView;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // This must happen before the dialog gets its content, and onCreateDialog runs before the
    // fragment's view is set on it.
    dialog.requestWindowFeature(STYLE_NO_TITLE);
    // A transparent window background lets only the inflated layout's own background show.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    return dialog;
  }

  public void setListener(CropSaveDialogueListener listener) {
    this.listener = listener;
  }

  public interface CropSaveDialogueListener {
    void onSave();
    void onCancel();
  }

}
