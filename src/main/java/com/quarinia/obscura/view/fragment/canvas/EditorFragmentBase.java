/*
 * Declares an abstract dialog fragment base for editor screens that joins the item-marking,
 * colour-selection and seek-bar listener contracts with one shared set of editor callbacks. The
 * callbacks come in groups: one apply step each for filter, effect, shape and overlay, one change
 * step each for brightness, contrast, saturation and sharpness, a shown and hidden pair for the
 * panel, and a click handler for each toolbar action.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.widget.SeekBar;

import app.filter.adapter.ItemMarker;
import app.ui.colorpicker.ColorAdapter;

/**
 * Being abstract, the class leaves the methods that ItemMarker, OnColorSelectedListener and
 * OnSeekBarChangeListener require to its subclasses.
 */
public abstract class EditorFragmentBase extends androidx.fragment.app.DialogFragment
    implements ItemMarker, ColorAdapter.OnColorSelectedListener,
    SeekBar.OnSeekBarChangeListener{

  public void onFilterApplied(){
    throw null;
  };
  public void onEffectApplied(){
    throw null;
  };
  public void onShapeApplied(){
    throw null;
  };
  public void onOverlayApplied(){
    throw null;
  };
  public void onBrightnessChanged(){
    throw null;
  };
  public void onContrastChanged(){
    throw null;
  };
  public void onSaturationChanged(){
    throw null;
  };
  public void onSharpnessChanged(){
    throw null;
  };

  public void onPanelShown(){
    throw null;
  };

  public void onPanelHidden(){
    throw null;
  }

  public void onBackClicked(){
    throw null;
  };
  public void onFrameContainerClicked(){
    throw null;
  };
  public void onRotateClicked(){
    throw null;
  };
  public void onTextClicked(){
    throw null;
  };
  public void onFlipClicked(){
    throw null;
  };
  public void onFilterClicked(){
    throw null;
  };
  public void onCropClicked(){
    throw null;
  };
  public void onStickerClicked(){
    throw null;
  };
  public void onDeleteClicked(){
    throw null;
  };
  public void onSaveClicked(){
    throw null;
  };
}
