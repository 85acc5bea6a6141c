/*
 * Maps drawable names to fixed int ids, using only public static final fields of one final class
 * with no methods and no instance state. Most fields get their value in the declaration, which
 * makes them compile-time constants that javac copies into every class that reads them. Ten fields
 * are blank finals that the static initializer at the end assigns, so callers read those at run
 * time, and the first such read initializes the class. Ids rise strictly with the names' character
 * order, and the assigned values slot into that same sequence.
 */
package app.databinding;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    /**
     * Each field initialized with a literal like this one is a constant variable, so it can serve
     * as a switch case label and is inlined into the classes that use it. Changing a literal
     * therefore has no effect on an already compiled caller until that caller is rebuilt, because
     * the caller holds its own copy of the old number. Reading such a field never triggers class
     * initialization.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * The numeric suffix is what orders this pair, so 00001 sorts first and gets 2131230740, and
     * 00012 gets 2131230741. Any new name must still land at the place its characters sort to.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    /**
     * abc_vector_test (2131230812) is followed by above_shadow (2131230813) because the third
     * character 'c' sorts before 'o'. This boundary is where the abc_ prefixed block ends in the
     * sequence.
     */
    public static final int abc_vector_test = 2131230812;
    public static final int above_shadow = 2131230813;
    public static final int avd_hide_password = 2131230814;
    public static final int avd_show_password = 2131230815;
    /**
     * backgroud and background are two separate fields, 2131230816 and 2131230817, whose names
     * differ by one letter. A caller that picks one of them gets that exact id, and the compiler
     * accepts either name, so the choice cannot be checked here.
     */
    public static final int backgroud = 2131230816;
    public static final int background = 2131230817;
    public static final int background_crop_ratio = 2131230818;
    public static final int below_shadow = 2131230819;
    public static final int btn_checkbox_checked_mtrl = 2131230820;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230821;
    public static final int btn_checkbox_unchecked_mtrl = 2131230822;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230823;
    public static final int btn_radio_off_mtrl = 2131230824;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230825;
    public static final int btn_radio_on_mtrl = 2131230826;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230827;
    /**
     * Ids are not contiguous. btn_radio_on_to_off_mtrl_animation holds 2131230827 and
     * checker_black holds 2131230829, so 2131230828 belongs to no field in this class.
     * Neighbouring fields therefore need not differ by one, and an id cannot be computed from its
     * neighbour.
     */
    public static final int checker_black = 2131230829;
    public static final int checker_white = 2131230830;
    public static final int circle = 2131230833;
    public static final int crop_image_menu_flip = 2131230853;
    public static final int crop_image_menu_rotate_left = 2131230854;
    public static final int crop_image_menu_rotate_right = 2131230855;
    public static final int design_bottom_navigation_item_background = 2131230856;
    public static final int design_fab_background = 2131230857;
    public static final int design_ic_visibility = 2131230858;
    public static final int design_ic_visibility_off = 2131230859;
    public static final int design_password_eye = 2131230860;
    public static final int design_snackbar_background = 2131230861;
    public static final int diagonal_left_black = 2131230862;
    public static final int diagonal_left_white = 2131230863;
    public static final int diagonal_right_black = 2131230864;
    public static final int diagonal_right_white = 2131230865;
    /**
     * drawabl_triangle (2131230866) sorts before drawable_above_shadow (2131230867) because '_'
     * (code 95) comes before 'e' (code 101). The ordering is by raw character code, not by
     * dictionary spelling.
     */
    public static final int drawabl_triangle = 2131230866;
    public static final int drawable_above_shadow = 2131230867;
    public static final int drawable_indicator_default = 2131230869;
    public static final int drawable_indicator_selected = 2131230870;
    public static final int drawable_oval_black = 2131230871;
    public static final int drawable_rectangle_black = 2131230872;
    public static final int drawable_rectangle_black_thick = 2131230873;
    public static final int drawable_rectangle_blue = 2131230874;
    public static final int drawable_rectangle_crop_ratio = 2131230875;
    public static final int drawable_rectangle_gray = 2131230876;
    public static final int drawable_rectangle_white = 2131230877;
    public static final int drawable_settings_background = 2131230878;
    public static final int drawable_splash_blue = 2131230879;
    public static final int drawable_splash_red = 2131230880;
    public static final int drawable_tab_selector = 2131230881;
    public static final int drawable_thumb = 2131230883;
    public static final int drawable_white_fill = 2131230884;
    public static final int galery_default = 2131230886;
    /**
     * Blank final with no initializer, so it is not a constant variable. Javac compiles reads of
     * it as field loads, it cannot be a switch case label, and the first read runs the static
     * initializer that gives it 2131230887.
     */
    public static final int gallery_camera;
    /**
     * Blank final, assigned 2131230888 in the static initializer. It sits right after
     * gallery_camera, matching the character order of the two names.
     */
    public static final int gallery_place_holder;
    public static final int gray_circle = 2131230891;
    public static final int home_drawable_background = 2131230892;
    public static final int ic_24px_error_white = 2131230893;
    public static final int ic_about = 2131230894;
    public static final int ic_add_a_photo_white_24px = 2131230895;
    public static final int ic_add_circle_outline_white_24px = 2131230896;
    public static final int ic_add_to_photos_white_24px = 2131230897;
    public static final int ic_adjust_black_24px = 2131230898;
    public static final int ic_adjust_white_24px = 2131230899;
    public static final int ic_arrow_back_black_24px = 2131230900;
    /**
     * ic_aspect_16_9 (2131230901) comes before ic_aspect_1_1 (2131230902) because, at the first
     * differing position, '6' (code 54) sorts ahead of '_' (code 95).
     */
    public static final int ic_aspect_16_9 = 2131230901;
    public static final int ic_aspect_1_1 = 2131230902;
    public static final int ic_aspect_4_5 = 2131230903;
    public static final int ic_back = 2131230904;
    public static final int ic_backspace_black_24px = 2131230905;
    public static final int ic_baseline_add_photo_alternate_24px = 2131230906;
    public static final int ic_baseline_apps_48px = 2131230908;
    public static final int ic_baseline_arrow_back_white_24px = 2131230909;
    public static final int ic_baseline_close_24px = 2131230910;
    public static final int ic_baseline_close_gray_24px = 2131230911;
    public static final int ic_baseline_crop_24px = 2131230912;
    public static final int ic_baseline_crop_free_24px = 2131230913;
    public static final int ic_baseline_delete_24px = 2131230914;
    public static final int ic_baseline_done_24px = 2131230915;
    public static final int ic_baseline_done_white_24px = 2131230916;
    public static final int ic_baseline_help_outline_24px = 2131230918;
    public static final int ic_baseline_launch_24px = 2131230919;
    public static final int ic_baseline_note_add_24px = 2131230920;
    public static final int ic_baseline_panorama_fish_eye_24px = 2131230921;
    public static final int ic_baseline_photo_camera_24px = 2131230922;
    public static final int ic_baseline_remove_red_eye_24px = 2131230923;
    public static final int ic_baseline_rotate_right_24px = 2131230924;
    public static final int ic_baseline_satellite_24px = 2131230925;
    public static final int ic_baseline_satellite_48px = 2131230926;
    public static final int ic_baseline_save_24px = 2131230927;
    public static final int ic_baseline_share_24px = 2131230928;
    public static final int ic_baseline_shopping_cart_24px = 2131230929;
    public static final int ic_baseline_switch_camera_24px = 2131230930;
    public static final int ic_baseline_view_carousel_24px = 2131230931;
    public static final int ic_baseline_zoom_out_map_24px = 2131230932;
    public static final int ic_bg_icon = 2131230933;
    public static final int ic_brightness_5_white_24px = 2131230935;
    public static final int ic_brightness_low_black_24px = 2131230936;
    public static final int ic_brightness_low_white_24px = 2131230937;
    public static final int ic_camera = 2131230938;
    public static final int ic_check_black_24px = 2131230939;
    public static final int ic_chevron_left_black_18px = 2131230940;
    public static final int ic_chevron_left_white_18px = 2131230941;
    public static final int ic_chevron_right_black_18px = 2131230942;
    public static final int ic_chevron_right_white_18px = 2131230943;
    /**
     * Blank final, set to 2131230944 in the static initializer. That value sits between
     * ic_chevron_right_white_18px (2131230943) and ic_contrast_white_24px (2131230945).
     */
    public static final int ic_circle;
    public static final int ic_contrast_white_24px = 2131230945;
    public static final int ic_crop_ratio_1 = 2131230948;
    public static final int ic_crop_ratio_2 = 2131230949;
    public static final int ic_crop_ratio_3 = 2131230950;
    public static final int ic_crop_ratio_5 = 2131230951;
    /**
     * ic_crop_ratio_5 (2131230951) precedes ic_crop_ration_4 (2131230952) because '_' sorts before
     * 'n'. The trailing digits play no part in this pair's order.
     */
    public static final int ic_crop_ration_4 = 2131230952;
    public static final int ic_delete_white_24px = 2131230957;
    public static final int ic_details_white_24px = 2131230958;
    public static final int ic_double_exposure_black_24px = 2131230959;
    public static final int ic_erase_icon = 2131230960;
    public static final int ic_eraser_black_24px = 2131230962;
    public static final int ic_export_24px_white = 2131230963;
    public static final int ic_exposure_white_24px = 2131230964;
    public static final int ic_flash_off_white_24px = 2131230966;
    public static final int ic_flash_on_white_24px = 2131230967;
    public static final int ic_format_align_center_24px = 2131230968;
    /**
     * Enabled and _disable variants sit on consecutive ids, for example 2131230968 and 2131230969
     * for center alignment. Bold and italic follow the same suffix, while paint, size,
     * strikethrough and underlined pairs end in _disabled instead, so the two spellings must be
     * matched exactly when naming a field.
     */
    public static final int ic_format_align_center_24px_disable = 2131230969;
    public static final int ic_format_align_left_24px = 2131230970;
    public static final int ic_format_align_left_24px_disable = 2131230971;
    public static final int ic_format_align_right_24px = 2131230972;
    public static final int ic_format_align_right_24px_disable = 2131230973;
    public static final int ic_format_bold_24px = 2131230974;
    public static final int ic_format_bold_24px_disable = 2131230975;
    public static final int ic_format_italic_24px = 2131230976;
    public static final int ic_format_italic_24px_disable = 2131230977;
    public static final int ic_format_paint_24px = 2131230978;
    public static final int ic_format_paint_24px_disabled = 2131230979;
    /**
     * ic_format_paint_white_24px (2131230980) follows both ic_format_paint_24px entries because
     * '2' sorts before 'w'.
     */
    public static final int ic_format_paint_white_24px = 2131230980;
    public static final int ic_format_size_24px = 2131230981;
    public static final int ic_format_size_24px_disabled = 2131230982;
    public static final int ic_format_strikethrough_24px = 2131230983;
    public static final int ic_format_strikethrough_24px_disabled = 2131230984;
    public static final int ic_format_underlined_24px = 2131230985;
    public static final int ic_format_underlined_24px_disabled = 2131230986;
    public static final int ic_gallery = 2131230987;
    public static final int ic_grid = 2131230988;
    public static final int ic_help_outline_24px_1 = 2131230991;
    public static final int ic_help_outline_24px_white = 2131230992;
    public static final int ic_icons8_instagram_filled = 2131230994;
    public static final int ic_icons8_picture = 2131230995;
    public static final int ic_image_black_48dp = 2131230996;
    public static final int ic_info_outline_black_48dp = 2131230997;
    public static final int ic_launcher_background = 2131230998;
    public static final int ic_launcher_foreground = 2131230999;
    public static final int ic_mask_icon = 2131231005;
    public static final int ic_menu_24px = 2131231007;
    public static final int ic_mode_edit_black_24px = 2131231008;
    public static final int ic_mtrl_chip_checked_black = 2131231009;
    public static final int ic_mtrl_chip_checked_circle = 2131231010;
    public static final int ic_mtrl_chip_close_circle = 2131231011;
    public static final int ic_outline_flash_auto_24px = 2131231012;
    public static final int ic_outline_flash_off_24px = 2131231013;
    public static final int ic_outline_flash_on_24px = 2131231014;
    public static final int ic_outline_info_24px = 2131231015;
    /**
     * Blank final, set to 2131231016 in the static initializer. That value falls between
     * ic_outline_info_24px (2131231015) and ic_overlay_black_24_px (2131231017).
     */
    public static final int ic_oval;
    public static final int ic_overlay_black_24_px = 2131231017;
    public static final int ic_photo_camera_black_48dp = 2131231018;
    public static final int ic_photo_camera_white_24px = 2131231019;
    public static final int ic_photo_size_select_small_24px = 2131231020;
    /**
     * Blank final, set to 2131231021 in the static initializer, directly after the photo icons
     * ending at 2131231020.
     */
    public static final int ic_polygon;
    /**
     * Blank final, set to 2131231022 in the static initializer. ic_redo_black_24px follows at
     * 2131231023.
     */
    public static final int ic_random;
    public static final int ic_redo_black_24px = 2131231023;
    public static final int ic_redo_white_24px = 2131231024;
    public static final int ic_remove_red_eye_24px_white = 2131231025;
    /**
     * Blank final, set to 2131231026 in the static initializer. That is between
     * ic_remove_red_eye_24px_white (2131231025) and ic_round_add_circle_outline_24px (2131231027).
     */
    public static final int ic_rhombus;
    public static final int ic_round_add_circle_outline_24px = 2131231027;
    public static final int ic_round_apps_24px = 2131231028;
    public static final int ic_round_aspect_ratio_24px = 2131231029;
    public static final int ic_round_brightnes_24px = 2131231030;
    public static final int ic_round_camera_alt_24px = 2131231031;
    public static final int ic_round_contrast_24px = 2131231032;
    public static final int ic_round_crop_rotate_24px = 2131231033;
    public static final int ic_round_done_24px = 2131231034;
    public static final int ic_round_error_24px = 2131231035;
    public static final int ic_round_expand_24px = 2131231036;
    public static final int ic_round_font_download_24px = 2131231037;
    public static final int ic_round_format_bold_24px = 2131231038;
    public static final int ic_round_format_clear_24px = 2131231039;
    public static final int ic_round_format_color_reset_24px = 2131231040;
    public static final int ic_round_format_color_text_24px = 2131231041;
    public static final int ic_round_format_italic_24px = 2131231042;
    public static final int ic_round_format_paint_24px = 2131231043;
    public static final int ic_round_format_size_24px = 2131231044;
    public static final int ic_round_format_underlined_24px = 2131231045;
    public static final int ic_round_insert_photo_24px = 2131231046;
    public static final int ic_round_photo_24px = 2131231047;
    public static final int ic_round_photo_camera_24px = 2131231048;
    public static final int ic_round_photo_filter_24px = 2131231049;
    public static final int ic_round_settings_24px = 2131231050;
    public static final int ic_round_settings_blue_24px = 2131231051;
    public static final int ic_round_shrink_24px = 2131231052;
    public static final int ic_round_style_24px = 2131231053;
    public static final int ic_round_text_fields_24px = 2131231054;
    public static final int ic_round_text_format_24px = 2131231055;
    public static final int ic_round_tune_24px = 2131231056;
    public static final int ic_saturation = 2131231057;
    public static final int ic_saturation_24px = 2131231058;
    public static final int ic_save_24px = 2131231059;
    public static final int ic_save_black_24px = 2131231061;
    public static final int ic_shape_black_24_px = 2131231062;
    public static final int ic_shape_icon_2 = 2131231063;
    public static final int ic_shop = 2131231065;
    public static final int ic_shop_done = 2131231066;
    /**
     * Blank final, set to 2131231067 in the static initializer, right after ic_shop_done
     * (2131231066).
     */
    public static final int ic_square;
    /**
     * Blank final, set to 2131231068 in the static initializer. The next literal,
     * ic_switch_camera_white_24px, skips to 2131231070.
     */
    public static final int ic_star;
    public static final int ic_switch_camera_white_24px = 2131231070;
    public static final int ic_title_24px = 2131231071;
    public static final int ic_title_24px_disabled = 2131231072;
    public static final int ic_tonality_white_24px = 2131231073;
    /**
     * Blank final, set to 2131231074 in the static initializer. That is after
     * ic_tonality_white_24px (2131231073) and before ic_undo_black_24px (2131231077).
     */
    public static final int ic_triangle;
    public static final int ic_undo_black_24px = 2131231077;
    public static final int ic_undo_white_24px = 2131231078;
    public static final int ic_vector_16_9_white = 2131231079;
    public static final int ic_vector_1_1_white = 2131231080;
    public static final int ic_vector_4_5_white = 2131231081;
    public static final int ic_vector_back = 2131231082;
    public static final int ic_vector_back_white = 2131231083;
    public static final int ic_vector_done = 2131231084;
    public static final int ic_vector_export = 2131231085;
    public static final int ic_vector_saturation_white = 2131231086;
    public static final int ic_vector_sharp_white = 2131231087;
    public static final int ic_vignette_white_24px = 2131231088;
    public static final int ic_watermark_01 = 2131231090;
    public static final int intro1 = 2131231095;
    public static final int intro2 = 2131231096;
    public static final int intro3 = 2131231097;
    public static final int intro4 = 2131231098;
    public static final int intro5 = 2131231099;
    public static final int krishna1 = 2131231100;
    public static final int krishna2 = 2131231101;
    public static final int krishna3 = 2131231102;
    public static final int krishna4 = 2131231103;
    public static final int list_color_background = 2131231104;
    public static final int mtrl_snackbar_background = 2131231105;
    public static final int mtrl_tabs_default_indicator = 2131231106;
    public static final int navigation_empty_icon = 2131231107;
    public static final int notification_action_background = 2131231108;
    public static final int notification_bg = 2131231109;
    public static final int notification_bg_low = 2131231110;
    public static final int notification_bg_low_normal = 2131231111;
    public static final int notification_bg_low_pressed = 2131231112;
    public static final int notification_bg_normal = 2131231113;
    public static final int notification_bg_normal_pressed = 2131231114;
    public static final int notification_icon_background = 2131231115;
    public static final int notification_template_icon_bg = 2131231116;
    public static final int notification_template_icon_low_bg = 2131231117;
    public static final int notification_tile_bg = 2131231118;
    public static final int notify_panel_notification_icon_bg = 2131231119;
    public static final int obscura_splash = 2131231120;
    public static final int pentagon = 2131231130;
    public static final int rect_button_background = 2131231131;
    public static final int rectangle_dash_border = 2131231132;
    public static final int recycler_thumb_drawable = 2131231133;
    public static final int round_rect_black_background = 2131231134;
    public static final int scrollbar_thumb = 2131231137;
    public static final int scrollbar_track = 2131231138;
    public static final int seekbar_background = 2131231139;
    public static final int seekbar_dark = 2131231140;
    public static final int seekbar_progress = 2131231141;
    public static final int seekbar_unselected = 2131231142;
    /**
     * seekbarbackground (2131231143) comes after seekbar_unselected (2131231142) because '_' (code
     * 95) sorts before 'b' (code 98). Names that look alike can still land far from where a plain
     * dictionary order would put them.
     */
    public static final int seekbarbackground = 2131231143;
    public static final int shape = 2131231144;
    public static final int splash_bg = 2131231145;
    public static final int splash_home = 2131231146;
    public static final int stripe_horizontal_black = 2131231152;
    public static final int stripe_horizontal_white = 2131231153;
    public static final int stripe_vertical_black = 2131231154;
    public static final int stripe_vertical_white = 2131231155;
    public static final int test = 2131231156;
    public static final int tooltip_frame_dark = 2131231157;
    public static final int tooltip_frame_light = 2131231158;
    public static final int triangle = 2131231159;
    public static final int zigzag_horizontal_black = 2131231160;
    public static final int zigzag_horizontal_white = 2131231161;
    public static final int zigzag_vertical_black = 2131231162;
    /**
     * Last and largest id, 2131231163. Every value assigned in the static initializer below falls
     * inside the range that starts at 2131230727 on the first field.
     */
    public static final int zigzag_vertical_white = 2131231163;

    static {
        // Runs once, when the class is first actively used, for example on the first read of one
        // of these ten fields. Java requires each blank static final to be assigned exactly once
        // here. Leaving one out, or assigning one twice, fails compilation rather than leaving a
        // zero or overwriting a value at run time.
        gallery_camera = 2131230887;
        // 2131230888 directly follows gallery_camera's 2131230887. gray_circle then jumps to
        // 2131230891.
        gallery_place_holder = 2131230888;
        ic_circle = 2131230944;
        // 2131231016, which places ic_oval between ic_outline_info_24px and ic_overlay_black_24_px
        // in the rising sequence.
        ic_oval = 2131231016;
        ic_polygon = 2131231021;
        // 2131231022, one above ic_polygon's 2131231021 because "pol" sorts before "ran".
        ic_random = 2131231022;
        ic_rhombus = 2131231026;
        // 2131231067. ic_star gets the next number, 2131231068, since 'q' sorts before 't'.
        ic_square = 2131231067;
        ic_star = 2131231068;
        // 2131231074, the largest value assigned in this block. Until this line runs, no code can
        // observe any of the ten block-assigned fields, because each read waits for class
        // initialization to finish.
        ic_triangle = 2131231074;
    }
}
