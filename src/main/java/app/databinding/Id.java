package app.databinding;

/** The app's R.id table under the name that the code imports. */
public final class Id extends com.quarinia.mural.R.id {
}
