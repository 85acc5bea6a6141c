/*
 * Turns layout click events into SplashNavigator calls. setNavigator must run before any handler,
 * because each handler uses the navigator without a null check. The canvas click goes to
 * navigateToGallery, while onCanvasSelected goes to navigateToCanvas.
 */
package com.quarinia.mural.ui.splash;

import androidx.lifecycle.ViewModel;

import common.log.DebugLogger;

public class SplashViewModel extends ViewModel {
    private SplashNavigator navigator;

    public void setNavigator(SplashNavigator navigator) {
        this.navigator = navigator;
    }

    public void onCanvasClick() {
        DebugLogger.log("handleCanvasCLick");
        this.navigator.navigateToGallery();
    }


    public void onGridClick() {
        DebugLogger.log("handleGridButtonClick");
        this.navigator.navigateToGrid();
    }


    public void onCanvasSelected() {
        this.navigator.navigateToCanvas();
    }

    public void onSettingsClick() {
        this.navigator.navigateToSettings();
    }
}
