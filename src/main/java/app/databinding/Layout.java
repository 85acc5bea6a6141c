package app.databinding;

/** The app's R.layout table under the name that the code imports. */
public final class Layout extends com.quarinia.mural.R.layout {
}
