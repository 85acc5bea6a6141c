// Stand-in for org.wysaid.nativePort.CGENativeLibrary (android-gpuimage-plus / CGE native library),
// which no registry serves. Plain stand-in: there is no native renderer; it only keeps the image-load
// callback.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    static LoadImageCallback loadImageCallback;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
    }
}
