/*
 * Declares an empty interface for canvas callbacks; it has no methods.
 */
package com.quarinia.mural.ui.canvas;

public interface CanvasListener {
}
