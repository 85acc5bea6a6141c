/*
 * Supplies arrays of drawable ids and labels for the app's menus and panels. Each icons method
 * pairs by index with the labels method of the same prefix, except patternIcons, which has no
 * labels. Every call builds a new array, so a caller can change its copy without affecting later
 * calls.
 */
package app.ui.menu;

import com.quarinia.mural.R;

public class MenuResources {
    /**
     * Six entries, index-aligned with mainMenuLabels: for example, index 4 pairs the fill-color
     * icon with the label Background.
     */
    public static int[] mainMenuIcons() {
        return new int[]{R.drawable.ic_baseline_add_photo_alternate_24px, R.drawable.ic_grid_on_24px, R.drawable.ic_zoom_in_24px, R.drawable.ic_zoom_out_24px, R.drawable.ic_baseline_format_color_fill_24px_white, R.drawable.ic_delete_white_24px};
    }

    public static String[] mainMenuLabels() {
        return new String[]{"Add Image", "Grid On", "Zoom In", "Zoom Out", "Background", "Empty"};
    }

    /**
     * Ten icons, the same count as layerMenuLabels. Adding or reordering an entry needs the
     * matching change there.
     */
    public static int[] layerMenuIcons() {
        return new int[]{R.drawable.ic_z_order_icon_forward_white, R.drawable.ic_z_order_icon_backward_white, R.drawable.ic_tweak_icon_white, R.drawable.ic_style_icon_white, R.drawable.ic_filter_icon_white, R.drawable.ic_shape_icon_white, R.drawable.ic_crop_rotate_24px_white, R.drawable.ic_eraser_white, R.drawable.ic_overlay_white, R.drawable.ic_double_exposure_white};
    }

    public static String[] layerMenuLabels() {
        return new String[]{"Layer Up", "Layer Down", "Tweak", "Effects", "Filter", "Shape", "Image Ratio", "Eraser", "Overlay", "Double Exposure"};
    }

    /**
     * Six entries that match panelLabels by index; for example, index 5 pairs the delete icon with
     * Clear.
     */
    public static int[] panelIcons() {
        return new int[]{R.drawable.ic_baseline_add_photo_alternate_24px_white, R.drawable.ic_crop_rotate_24px_white, R.drawable.ic_baseline_format_color_fill_24px_white, R.drawable.ic_leak_remove_24px_white, R.drawable.ic_remove_red_eye_24px_white, R.drawable.ic_delete_white_24px};
    }

    public static String[] panelLabels() {
        return new String[]{"Gallery", "Canvas", "Fill Color", "Placement Control", "Preview", "Clear"};
    }

    public static int[] backgroundMenuIcons() {
        return new int[]{R.drawable.ic_baseline_format_color_fill_24px_white, R.drawable.ic_delete_white_24px};
    }

    public static String[] backgroundMenuLabels() {
        return new String[]{"Canvas Background", "Clear Grid"};
    }

    /**
     * Seven pattern drawables with no matching label array, so callers get only the ids.
     */
    public static int[] patternIcons() {
        return new int[]{R.drawable.checker_black, R.drawable.diagonal_left_black, R.drawable.diagonal_right_black, R.drawable.stripe_horizontal_black, R.drawable.stripe_vertical_black, R.drawable.zigzag_horizontal_black, R.drawable.zigzag_vertical_black};
    }
}
