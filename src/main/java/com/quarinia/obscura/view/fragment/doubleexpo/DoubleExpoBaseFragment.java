/*
 * Base for the double-exposure screens; its nested listener lets each screen report a selected or
 * changed image URI, an edited model, or a tool chosen for a model.
 */
package com.quarinia.obscura.view.fragment.doubleexpo;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.model.ImageRegion;

public class DoubleExpoBaseFragment extends Fragment {

    public interface DoubleExpoListener {
        public void onImageUriSelected(Uri imagePath);
        public void onImageUriChanged(Uri imagePath);
        public void onModelChanged(ImageRegion imageModel);
        public void onModelToolChosen(ImageRegion imageModel, String tool);
    }
}
