package com.quarinia.obscura.view.activity.canvas;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Holds a reference to its activity and has no bodies of its own.
 */
class DoubleExpoNativeListener implements CGENativeLibrary.a_2 {
    final ObscuraDoubleExpoActivity activity;

    DoubleExpoNativeListener(ObscuraDoubleExpoActivity activity) {
        this.activity = activity;
    }
}
