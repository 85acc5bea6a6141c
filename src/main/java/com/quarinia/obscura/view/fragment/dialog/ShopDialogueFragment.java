/*
 * Shows a transparent two-button dialog whose title text depends on a mode string set before the
 * view is created. The buttons get click listener objects that hold this fragment.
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

public class ShopDialogueFragment extends androidx.fragment.app.DialogFragment {

  TextView mKeepButton;
  TextView mVideoButton;
  TextView mTitle;
  /**
   * Package-private and null until setListener is called.
   */
  ShopActionListener listener;
  private String mode;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflating against the container with attachToRoot false keeps the layout's root parameters
    // without adding the view twice.
    View myView = inflater.inflate(R.layout.fragment_dialogue_shop,
        container, false);
    ButterKnife.bind(this, myView);
    bindTexts();
    return myView;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.requestWindowFeature(STYLE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    return dialog;
  }

  private void bindTexts(){

    // Calling equals on the literal keeps a null mode safe from exceptions; a null or unrecognised
    // mode leaves the title the layout gives it.
    if("PRE_CROP".equals(mode)){
      mTitle.setText("You are exporting your images. Do you wish to remove water mark?");
    } else if("WATERMARK".equals(mode)){
      mTitle.setText("Watch an ad to remove watermark");
    }
    // The keep button gets ShopPurchaseClickListener and the video button gets
    // ShopRestoreClickListener.
    mKeepButton.setOnClickListener(new ShopPurchaseClickListener(this));
    mVideoButton.setOnClickListener(new ShopRestoreClickListener(this));
  }

  public void setListener(ShopActionListener listener) {
    this.listener = listener;
  }

  public void setMode(String mode) {
    this.mode = mode;
  }

  public interface ShopActionListener {
    void onWatchAd();
    void onKeep();
  }
}
