package com.quarinia.obscura.view.fragment.canvas;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.model.CropState;
import app.model.ImageItem;
import app.model.TextOverlay;
import com.quarinia.obscura.view.activity.ObscuraBaseActivity;

import java.util.List;

/**
 * Base of the canvas screen and its edit tools: holds the listener the tools hand their result back to.
 */
public class BaseEditFragment extends Fragment {
    public EditListener listener;

    /** Results of the canvas and its edit tools, handled by the hosting activity. */
    public interface EditListener {
        void onImageSaved(Uri uri, int folder);

        void onFilterChosen(TextOverlay overlay);

        void onItemChosen(ImageItem model);

        void onError(String destination);

        void onApply(List<ImageItem> list, String mode, int selectedIndex, CropState background);

        void onCancel();
    }

    public void showSnackbar(String message) {
        ((ObscuraBaseActivity) getActivity()).showErrorSnackbar(message);
    }
}
