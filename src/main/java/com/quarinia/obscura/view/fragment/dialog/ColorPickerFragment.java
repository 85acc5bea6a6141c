/*
 * Shows a bottom-anchored colour picker dialog whose panel area swaps between a home panel and a
 * texture selector panel. onCreateView inflates the frame and fills its panel container with the
 * home panel. Tapping the texture label swaps in the selector, which is built from four horizontal
 * adapter rows. The done button on the home panel calls TextureSelectorListener and dismisses the
 * dialog. So setColorModel has to run before the selector opens, and setListener before done is
 * tapped.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinia.mural.R;
import app.model.CropState;
import app.ui.colorpicker.ColorAdapter;
import app.ui.colorpicker.GradientAdapter;
import app.ui.menu.MenuResources;
import butterknife.ButterKnife;

public class ColorPickerFragment extends androidx.fragment.app.DialogFragment {

  /**
   * Package-private so DoneClickListener can call it; it stays null until setListener is called.
   */
  TextureSelectorListener listener;
  /**
   * Read by showTextureSelector for the gradient adapter's starting colour, so setColorModel must
   * run before the texture label is tapped.
   */
  CropState colorModel;
  private LinearLayout container;
  private int[] gradientColors;
  private int backgroundColor;
  private int backgroundTexture;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // Inflating with a null root drops the layout_ attributes of the layout's root element.
    View rootView = inflater.inflate(R.layout.dialogue_color_picker, null);
    ButterKnife.bind(this, rootView);

    // This field is re-created on every view creation.
    gradientColors = new int[2];
    this.container = rootView.findViewById(R.id.colorControlPanel);
    populateHome();

    Window window = getDialog().getWindow();
    WindowManager.LayoutParams wlp = window.getAttributes();
    wlp.gravity = Gravity.BOTTOM;
    // A fixed 1000-pixel width that onResume replaces with the full screen width once the dialog
    // is shown.
    wlp.width = 1000;
    window.setAttributes(wlp);
    return rootView;
  }

  void populateHome() {

    // Clearing first keeps exactly one panel in the container, whichever panel was there before.
    container.removeAllViews();
    View li = getLayoutInflater().inflate(R.layout.panel_control_home, null);
    TextView texture = li.findViewById(R.id.texture);
    texture.setOnClickListener(new TextureClickListener(this));

    ImageView done = li.findViewById(R.id.doneButton);
    done.setOnClickListener(new DoneClickListener(this));
    container.addView(li);
  }

  final void showTextureSelector() {

    // The home panel and its listeners are removed. Textures, solid colours and the two gradient
    // colours are written into colorModel; the tick goes back to the home panel.
    container.removeAllViews();
    View li = getLayoutInflater().inflate(R.layout.panel_texture_selector, null);
    GradientAdapter gradientAdapter = new GradientAdapter(colorModel.getColor(), new TexturePickListener(this), MenuResources.patternIcons());
    showColorRow(li, R.id.textureRecycler, gradientAdapter);
    showColorRow(li, R.id.solidColorRecycler, new ColorAdapter(getActivity(), "light", new SolidColorListener(this, gradientAdapter)));
    showColorRow(li, R.id.firstRecycler, new ColorAdapter(getActivity(), "light", new GradientColorListener(this, 0)));
    showColorRow(li, R.id.secondRecycler, new ColorAdapter(getActivity(), "light", new GradientColorListener(this, 1)));
    li.findViewById(R.id.tickButton).setOnClickListener(new HomePanelClickListener(this));
    container.addView(li);
  }

  /**
   * Gives each row a horizontal, non-reversed LinearLayoutManager before attaching its adapter.
   */
  private void showColorRow(View panel, int id, RecyclerView.Adapter adapter) {
    RecyclerView recycler = panel.findViewById(id);
    recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    recycler.setAdapter(adapter);
  }

  public void setColorModel(CropState colorModel) {

    // A null model is swapped for a fresh CropState; in that case backgroundColor,
    // backgroundTexture and gradientColors keep their earlier values.
    if(colorModel!= null){
      this.colorModel = colorModel;
      backgroundColor = colorModel.getColor();
      backgroundTexture = colorModel.getTexture();
      gradientColors = colorModel.getGradientColors();
    }
    else this.colorModel = new CropState();
  }

  public void setListener(TextureSelectorListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResume() {
    super.onResume();
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    // Runs after onCreateView, so the window ends up full width and only as tall as its content.
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    getDialog().getWindow().setAttributes(params);
  }

  @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The title feature is requested here because a window feature must be requested before the
    // dialog's content is set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  public interface TextureSelectorListener {
    void onTextureSelected();
  }
}
