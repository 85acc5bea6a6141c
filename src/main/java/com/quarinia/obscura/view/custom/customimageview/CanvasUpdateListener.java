package com.quarinia.obscura.view.custom.customimageview;

/**
 * Receives touch notifications from a CanvasImageView.
 */
public interface CanvasUpdateListener
{
    /**
     * Called for touches outside the view's hit rectangle.
     */
    void onOutsideTouch();

    /**
     * Receives the view's tag for touches inside it.
     */
    void onTagTouch(String tag);

}
