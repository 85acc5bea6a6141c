/*
 * Holds a second table of static final int compile-time constants, laid out like the drawable
 * table but with every value in the upper half 0x7f0c, so no number here can equal one in
 * DrawableIds, whose values all begin 0x7f08; fields rise in value and in name order without
 * repeats.
 */
package app.resources;

public final class LayoutIds {
    /**
     * Lower halves start at 0x0000 and climb by one per field through 0x001b at abc_tooltip,
     * giving 28 consecutive values.
     */
    public static final int abc_action_bar_title_item = 0x7f0c0000;

    public static final int abc_action_bar_up_container = 0x7f0c0001;

    public static final int abc_action_menu_item_layout = 0x7f0c0002;

    public static final int abc_action_menu_layout = 0x7f0c0003;

    public static final int abc_action_mode_bar = 0x7f0c0004;

    public static final int abc_action_mode_close_item_material = 0x7f0c0005;

    public static final int abc_activity_chooser_view = 0x7f0c0006;

    public static final int abc_activity_chooser_view_list_item = 0x7f0c0007;

    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0008;

    public static final int abc_alert_dialog_material = 0x7f0c0009;

    public static final int abc_alert_dialog_title_material = 0x7f0c000a;

    public static final int abc_cascading_menu_item_layout = 0x7f0c000b;

    public static final int abc_dialog_title_material = 0x7f0c000c;

    public static final int abc_expanded_menu_layout = 0x7f0c000d;

    public static final int abc_list_menu_item_checkbox = 0x7f0c000e;

    public static final int abc_list_menu_item_icon = 0x7f0c000f;

    public static final int abc_list_menu_item_layout = 0x7f0c0010;

    public static final int abc_list_menu_item_radio = 0x7f0c0011;

    public static final int abc_popup_menu_header_item_layout = 0x7f0c0012;

    public static final int abc_popup_menu_item_layout = 0x7f0c0013;

    public static final int abc_screen_content_include = 0x7f0c0014;

    public static final int abc_screen_simple = 0x7f0c0015;

    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0016;

    public static final int abc_screen_toolbar = 0x7f0c0017;

    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0018;

    public static final int abc_search_view = 0x7f0c0019;

    public static final int abc_select_dialog_material = 0x7f0c001a;

    public static final int abc_tooltip = 0x7f0c001b;

    /**
     * From here the values are sparse: 0x0043, then 0x00b2 and 0x00b3, 0x00ba and 0x00bb, 0x00bf
     * and 0x00c0, 0x00c8 to 0x00ca, and finally 0x00d5, so neighbouring fields can differ by far
     * more than one.
     */
    public static final int custom_dialog = 0x7f0c0043;

    public static final int notification_action = 0x7f0c00b2;

    public static final int notification_action_tombstone = 0x7f0c00b3;

    public static final int notification_template_custom_big = 0x7f0c00ba;

    public static final int notification_template_icon_group = 0x7f0c00bb;

    public static final int notification_template_part_chronometer = 0x7f0c00bf;

    public static final int notification_template_part_time = 0x7f0c00c0;

    public static final int select_dialog_item_material = 0x7f0c00c8;

    public static final int select_dialog_multichoice_material = 0x7f0c00c9;

    public static final int select_dialog_singlechoice_material = 0x7f0c00ca;

    /**
     * Highest value in the class, 0x7f0c00d5, which is 0x0b, or 11, past the preceding 0x7f0c00ca.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f0c00d5;
}
