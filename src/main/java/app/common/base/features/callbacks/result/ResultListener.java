package app.common.base.features.callbacks.result;

/**
 * Marks a screen that shows a finished result. It declares no callbacks.
 */
public interface ResultListener {
}
