package app.quarinia;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Hardware checks made before offering a feature.
 */
public class DeviceFeatureChecker {

    /** True when the device has any camera, front or back. */
    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
