package common.log;

import android.util.Log;

/**
 * Debug log used to trace screen navigation.
 */
public class DebugLogger {
    private static final String TAG = "Mural";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
