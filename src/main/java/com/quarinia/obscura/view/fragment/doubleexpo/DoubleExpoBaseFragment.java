package com.quarinia.obscura.view.fragment.doubleexpo;

import android.net.Uri;

import androidx.fragment.app.h_2;

import app.model.ImageRegion;

public class DoubleExpoBaseFragment extends h_2 {

    /**
     * The home screen reports Uris and tool choices; the tool screens report edits through
     * onModelChanged.
     */
    public interface DoubleExpoListener {
        public void onImageUriSelected(Uri imagePath);
        public void onImageUriChanged(Uri imagePath);
        public void onModelChanged(ImageRegion imageModel);
        public void onModelToolChosen(ImageRegion imageModel, String tool);
    }
}
