/*
 * Fills a Camera2Fragment's switch-camera, flash, capture and preview fields from a layout by
 * resource id, and unbind() sets them back to null and forgets the fragment.
 */
package com.quarinia.obscura.view.fragment.camera;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinia.mural.R;

import com.quarinia.obscura.view.custom.camera.AutoFitTextureView;

public class Camera2Fragment_ViewBinding implements Unbinder {
  private Camera2Fragment target;

  public Camera2Fragment_ViewBinding(Camera2Fragment target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes the lookup fail, with the quoted field name
    // in the error text.
    target.mSwitchCameraView = Utils.findRequiredViewAsType(source, R.id.switch_camera, "field 'mSwitchCameraView'", ImageView.class);
    target.mFlashView = Utils.findRequiredViewAsType(source, R.id.flash, "field 'mFlashView'", ImageView.class);
    target.mCaptureView = Utils.findRequiredViewAsType(source, R.id.captureButton, "field 'mCaptureView'", ImageView.class);
    target.mCamPreview = Utils.findRequiredViewAsType(source, R.id.camPreview, "field 'mCamPreview'", AutoFitTextureView.class);
  }

  @Override
  public void unbind() {
    Camera2Fragment target = this.target;
    // Unlike the canvas bindings, which throw here, a second unbind() just returns.
    if (target == null) {
      return;
    }
    // The reference is dropped before the fields are nulled, using the local copy taken above.
    this.target = null;
    target.mSwitchCameraView = null;
    target.mFlashView = null;
    target.mCaptureView = null;
    target.mCamPreview = null;
  }
}
