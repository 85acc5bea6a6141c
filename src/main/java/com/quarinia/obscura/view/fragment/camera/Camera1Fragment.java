/*
 * Holds a table from display rotation constants to degrees and four view fields that
 * Camera1Fragment_ViewBinding fills; the fields are package-private so that binding class can
 * assign them.
 */
package com.quarinia.obscura.view.fragment.camera;

import android.util.SparseIntArray;
import android.view.Surface;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.quarinia.obscura.view.custom.camera.AutoFitTextureView;

public class Camera1Fragment extends Fragment {

    /**
     * Keys are Surface rotation constants and values the angle in degrees, for example
     * Surface.ROTATION_90 maps to 90.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 0);
        ORIENTATIONS.append(Surface.ROTATION_90, 90);
        ORIENTATIONS.append(Surface.ROTATION_180, 180);
        ORIENTATIONS.append(Surface.ROTATION_270, 270);
    }

    ImageView mSwitchCameraView;

    ImageView mFlashView;

    ImageView mCaptureView;

    AutoFitTextureView mCamPreview;

}
