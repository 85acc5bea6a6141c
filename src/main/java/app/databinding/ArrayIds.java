/*
 * Holds two array resource ids as public int constants.
 */
package app.databinding;

/**
 * Array resource ids.
 */
public final class ArrayIds {

    public static final int font_path_array = 2130903040;

    public static final int rainbow;

    static {
        rainbow = 2130903041;
    }
}
