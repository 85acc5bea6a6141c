package app.photo.core;

/** The app's R.style table under the name that the code imports. */
public final class Style extends com.quarinia.mural.R.style {
}
