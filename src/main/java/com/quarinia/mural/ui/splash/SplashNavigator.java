/*
 * Navigation callbacks that SplashViewModel invokes on its host activity.
 */
package com.quarinia.mural.ui.splash;

public interface SplashNavigator {
    void navigateToCanvas();

    void navigateToGallery();

    void navigateToGrid();

    void navigateToSettings();
}
