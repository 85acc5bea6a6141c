package com.quarinia.obscura.view.fragment.canvas;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.model.CropState;
import app.model.ImageItem;
import app.model.TextOverlay;
import app.quarinia.MediaStoreHelper;
import com.quarinia.obscura.view.activity.ObscuraBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Base of the canvas screen and its edit tools: holds the listener the tools hand their result back to.
 */
public class BaseEditFragment extends Fragment {
    public EditListener listener;

    /** Results of the canvas and its edit tools, handled by the hosting activity. */
    public interface EditListener {
        void onImageSaved(Uri uri, int folder);

        void onOverlayChosen(TextOverlay overlay);

        void onItemChosen(ImageItem model);

        void onLeave(String destination);

        void onApply(List<ImageItem> list, String mode, int selectedIndex, CropState background);

        void onCancel();
    }

    public void showSnackbar(String message) {
        ((ObscuraBaseActivity) getActivity()).showErrorSnackbar(message);
    }

    /**
     * Writes a tool's result as PNG to a temp file and points item.uri at that file's content Uri; a
     * failed write leaves the item unchanged.
     */
    void saveResult(Bitmap bitmap, ImageItem item) {
        try {
            File tempFile = MediaStoreHelper.createTempImageFile(getActivity());
            FileOutputStream out = new FileOutputStream(tempFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            item.uri = FileProvider.getUriForFile(getActivity(), "com.quarinia.obscura.fileprovider", tempFile);
        } catch (IOException e) {
            Log.e("edit", "save failed", e);
        }
    }
}
