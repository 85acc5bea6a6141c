package com.quarinia.obscura.view.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.Id;
import app.databinding.Layout;
import app.model.CropState;
import butterknife.ButterKnife;

/**
 * Bottom-anchored dialog that swaps panels inside the colorControlPanel container.
 */
public class ColorPickerFragment extends androidx.fragment.app.DialogFragment {

  TextureSelectorListener listener;
  private CropState colorModel;
  private LinearLayout container;
  private int[] colorValues;
  private int colorFirst;
  private int colorSecond;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View mirrorLayout = inflater.inflate(Layout.dialogue_color_picker, null);
    ButterKnife.bind(this, mirrorLayout);

    // These fields are re-created on every view creation.
    colorValues = new int[2];
    colorModel = new CropState();
    // The this. prefix is required because the parameter named container shadows the field.
    this.container = (LinearLayout) mirrorLayout.findViewById(Id.colorControlPanel);
    populateHome();

    Window window = getDialog().getWindow();
    WindowManager.LayoutParams wlp = window.getAttributes();
    wlp.gravity = Gravity.BOTTOM;
    wlp.width = 1000;
    window.setAttributes(wlp);
    return mirrorLayout;
  }

  private void populateHome() {

    // Any earlier panel is removed, so only one panel is shown at a time.
    container.removeAllViews();
    // It is inflated with no parent, so the root's layout_ attributes are dropped and addView
    // gives it the container's default params.
    View li = getLayoutInflater().inflate(Layout.panel_control_home, null);
    TextView texture = li.findViewById(Id.texture);
    texture.setOnClickListener(new TextureClickListener(this));

    ImageView done = li.findViewById(Id.doneButton);
    done.setOnClickListener(new DoneClickListener(this));
    container.addView(li);
  }

  final void showTextureSelector() {

    // The home panel and its listeners are removed; no listeners are attached to the selector
    // panel here.
    container.removeAllViews();
    View li = getLayoutInflater().inflate(Layout.panel_texture_selector, null);
    container.addView(li);
  }

  public void setColorModel(CropState colorModel) {

    if(this.colorModel!= null){
      this.colorModel = colorModel;
      colorFirst = colorModel.getRotation();
      colorSecond = colorModel.getScale();
      colorValues = colorModel.getCropPoints();
    }
    else this.colorModel = new CropState();
  }

  public void setListener(TextureSelectorListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The window is widened to MATCH_PARENT with WRAP_CONTENT height, which replaces the 1000
    // pixel width set in onCreateView.
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    getDialog().getWindow().setAttributes(params);
  }

  @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The title feature must be requested before the dialog gets content.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  public interface TextureSelectorListener {
    void onTextureSelected();
  }
}
