/*
 * Holds a flat table of named int constants that code elsewhere reads by field name, with no
 * methods, no mutable state and no required order of calls. Every field is public, static and
 * final with a literal value, so each read yields a fixed number known when the program is
 * compiled. Across the whole list the values rise strictly in declaration order but are not
 * contiguous, so the number for one field cannot be worked out from its neighbour. The class
 * cannot be subclassed or instantiated, so it serves only as a holder for these static reads.
 */
package com.google.android.material;

/**
 * Declared final and given only a private constructor, so the sole way to use this type is to read
 * its static fields by name, for example R$dimen.abc_switch_padding, which yields 2131165244.
 */
public final class R$dimen {
  /**
   * Each field is a constant variable (static, final, primitive, initialised with a literal), so
   * the Java compiler copies its value into every class that reads it. A class compiled against
   * 2131165184 keeps that number until it is itself recompiled, even if this line changes. Because
   * the values are compile-time constants they may also appear as switch case labels, where they
   * must stay distinct.
   */
  public static final int abc_action_bar_content_inset_material = 2131165184;

  /**
   * The next field holds 2131165187, not 2131165186, so the sequence has a hole right here: no
   * field in this class holds 2131165186. Code must not step from one field to the next by adding
   * 1.
   */
  public static final int abc_action_bar_content_inset_with_nav = 2131165185;

  public static final int abc_action_bar_default_height_material = 2131165187;

  public static final int abc_action_bar_default_padding_end_material = 2131165188;

  public static final int abc_action_bar_default_padding_start_material = 2131165189;

  public static final int abc_action_bar_elevation_material = 2131165190;

  public static final int abc_action_bar_icon_vertical_padding_material = 2131165191;

  public static final int abc_action_bar_overflow_padding_end_material = 2131165192;

  public static final int abc_action_bar_overflow_padding_start_material = 2131165193;

  public static final int abc_action_bar_stacked_max_height = 2131165194;

  public static final int abc_action_bar_stacked_tab_max_width = 2131165195;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;

  public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;

  public static final int abc_action_button_min_height_material = 2131165198;

  public static final int abc_action_button_min_width_material = 2131165199;

  public static final int abc_action_button_min_width_overflow_material = 2131165200;

  /**
   * All values are positive and below Integer.MAX_VALUE (2147483647); the largest is 2131166287 at
   * the end of the table. Plain int comparison and storage therefore never overflow.
   */
  public static final int abc_alert_dialog_button_bar_height = 2131165201;

  public static final int abc_alert_dialog_button_dimen = 2131165202;

  public static final int abc_button_inset_horizontal_material = 2131165203;

  public static final int abc_button_inset_vertical_material = 2131165204;

  public static final int abc_button_padding_horizontal_material = 2131165205;

  public static final int abc_button_padding_vertical_material = 2131165206;

  public static final int abc_cascading_menus_min_smallest_width = 2131165207;

  public static final int abc_config_prefDialogWidth = 2131165208;

  public static final int abc_control_corner_material = 2131165209;

  public static final int abc_control_inset_material = 2131165210;

  public static final int abc_control_padding_material = 2131165211;

  public static final int abc_dialog_corner_radius_material = 2131165212;

  public static final int abc_dialog_fixed_height_major = 2131165213;

  public static final int abc_dialog_fixed_height_minor = 2131165214;

  public static final int abc_dialog_fixed_width_major = 2131165215;

  public static final int abc_dialog_fixed_width_minor = 2131165216;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165217;

  public static final int abc_dialog_list_padding_top_no_title = 2131165218;

  public static final int abc_dialog_min_width_major = 2131165219;

  public static final int abc_dialog_min_width_minor = 2131165220;

  public static final int abc_dialog_padding_material = 2131165221;

  public static final int abc_dialog_padding_top_material = 2131165222;

  public static final int abc_dialog_title_divider_material = 2131165223;

  /**
   * The values here and the rest of the table rise by exactly 1 through to
   * abc_text_size_title_material_toolbar at 2131165262. Within such a run, declaration order and
   * numeric order match.
   */
  public static final int abc_disabled_alpha_material_dark = 2131165224;

  public static final int abc_disabled_alpha_material_light = 2131165225;

  public static final int abc_dropdownitem_icon_width = 2131165226;

  public static final int abc_dropdownitem_text_padding_left = 2131165227;

  public static final int abc_dropdownitem_text_padding_right = 2131165228;

  public static final int abc_edit_text_inset_bottom_material = 2131165229;

  public static final int abc_edit_text_inset_horizontal_material = 2131165230;

  public static final int abc_edit_text_inset_top_material = 2131165231;

  public static final int abc_floating_window_z = 2131165232;

  public static final int abc_list_item_height_large_material = 2131165233;

  public static final int abc_list_item_height_material = 2131165234;

  public static final int abc_list_item_height_small_material = 2131165235;

  public static final int abc_list_item_padding_horizontal_material = 2131165236;

  public static final int abc_panel_menu_list_width = 2131165237;

  public static final int abc_progress_bar_height_material = 2131165238;

  public static final int abc_search_view_preferred_height = 2131165239;

  public static final int abc_search_view_preferred_width = 2131165240;

  public static final int abc_seekbar_track_background_height_material = 2131165241;

  public static final int abc_seekbar_track_progress_height_material = 2131165242;

  public static final int abc_select_dialog_padding_start_material = 2131165243;

  public static final int abc_switch_padding = 2131165244;

  public static final int abc_text_size_body_1_material = 2131165245;

  public static final int abc_text_size_body_2_material = 2131165246;

  public static final int abc_text_size_button_material = 2131165247;

  public static final int abc_text_size_caption_material = 2131165248;

  public static final int abc_text_size_display_1_material = 2131165249;

  public static final int abc_text_size_display_2_material = 2131165250;

  public static final int abc_text_size_display_3_material = 2131165251;

  public static final int abc_text_size_display_4_material = 2131165252;

  public static final int abc_text_size_headline_material = 2131165253;

  public static final int abc_text_size_large_material = 2131165254;

  public static final int abc_text_size_medium_material = 2131165255;

  public static final int abc_text_size_menu_header_material = 2131165256;

  public static final int abc_text_size_menu_material = 2131165257;

  public static final int abc_text_size_small_material = 2131165258;

  public static final int abc_text_size_subhead_material = 2131165259;

  public static final int abc_text_size_subtitle_material_toolbar = 2131165260;

  public static final int abc_text_size_title_material = 2131165261;

  public static final int abc_text_size_title_material_toolbar = 2131165262;

  /**
   * After 2131165263 the next value is 2131165272, so 2131165264 through 2131165271 (eight
   * numbers) belong to no field here.
   */
  public static final int action_bar_size = 2131165263;

  /**
   * The field below jumps from 2131165272 to 2131165461, leaving 188 numbers in between unassigned
   * in this class.
   */
  public static final int appcompat_dialog_background_inset = 2131165272;

  public static final int cardview_compat_inset_shadow = 2131165461;

  public static final int cardview_default_elevation = 2131165462;

  public static final int cardview_default_radius = 2131165463;

  /**
   * Follows 2131165463, leaving 2131165464 through 2131165480 (17 numbers) with no field. From
   * here the values run without a gap to disabled_alpha_material_light at 2131165536.
   */
  public static final int compat_button_inset_horizontal_material = 2131165481;

  public static final int compat_button_inset_vertical_material = 2131165482;

  public static final int compat_button_padding_horizontal_material = 2131165483;

  public static final int compat_button_padding_vertical_material = 2131165484;

  public static final int compat_control_corner_material = 2131165485;

  public static final int compat_notification_large_icon_max_height = 2131165486;

  public static final int compat_notification_large_icon_max_width = 2131165487;

  /**
   * The name is used as it stands. The code gives this field no special role; it is one more
   * constant in the ascending run.
   */
  public static final int default_dimension = 2131165488;

  public static final int design_appbar_elevation = 2131165489;

  public static final int design_bottom_navigation_active_item_max_width = 2131165490;

  public static final int design_bottom_navigation_active_item_min_width = 2131165491;

  public static final int design_bottom_navigation_active_text_size = 2131165492;

  public static final int design_bottom_navigation_elevation = 2131165493;

  public static final int design_bottom_navigation_height = 2131165494;

  public static final int design_bottom_navigation_icon_size = 2131165495;

  public static final int design_bottom_navigation_item_max_width = 2131165496;

  public static final int design_bottom_navigation_item_min_width = 2131165497;

  public static final int design_bottom_navigation_margin = 2131165498;

  public static final int design_bottom_navigation_shadow_height = 2131165499;

  public static final int design_bottom_navigation_text_size = 2131165500;

  public static final int design_bottom_sheet_elevation = 2131165501;

  public static final int design_bottom_sheet_modal_elevation = 2131165502;

  public static final int design_bottom_sheet_peek_height_min = 2131165503;

  public static final int design_fab_border_width = 2131165504;

  public static final int design_fab_elevation = 2131165505;

  public static final int design_fab_image_size = 2131165506;

  public static final int design_fab_size_mini = 2131165507;

  public static final int design_fab_size_normal = 2131165508;

  public static final int design_fab_translation_z_hovered_focused = 2131165509;

  public static final int design_fab_translation_z_pressed = 2131165510;

  public static final int design_navigation_elevation = 2131165511;

  public static final int design_navigation_icon_padding = 2131165512;

  public static final int design_navigation_icon_size = 2131165513;

  public static final int design_navigation_item_horizontal_padding = 2131165514;

  public static final int design_navigation_item_icon_padding = 2131165515;

  public static final int design_navigation_max_width = 2131165516;

  public static final int design_navigation_padding_bottom = 2131165517;

  public static final int design_navigation_separator_vertical_padding = 2131165518;

  public static final int design_snackbar_action_inline_max_width = 2131165519;

  /**
   * Despite the word alpha in its name, this field is typed int exactly like its neighbours, and
   * nothing in this class sets it apart from them.
   */
  public static final int design_snackbar_action_text_color_alpha = 2131165520;

  public static final int design_snackbar_background_corner_radius = 2131165521;

  public static final int design_snackbar_elevation = 2131165522;

  public static final int design_snackbar_extra_spacing_horizontal = 2131165523;

  public static final int design_snackbar_max_width = 2131165524;

  public static final int design_snackbar_min_width = 2131165525;

  public static final int design_snackbar_padding_horizontal = 2131165526;

  public static final int design_snackbar_padding_vertical = 2131165527;

  public static final int design_snackbar_padding_vertical_2lines = 2131165528;

  public static final int design_snackbar_text_size = 2131165529;

  public static final int design_tab_max_width = 2131165530;

  public static final int design_tab_scrollable_min_width = 2131165531;

  public static final int design_tab_text_size = 2131165532;

  public static final int design_tab_text_size_2line = 2131165533;

  public static final int design_textinput_caption_translate_y = 2131165534;

  public static final int disabled_alpha_material_dark = 2131165535;

  public static final int disabled_alpha_material_light = 2131165536;

  /**
   * Jumps from 2131165536 to 2131165930, the widest gap so far: 393 numbers between them have no
   * field in this class.
   */
  public static final int fastscroll_default_thickness = 2131165930;

  public static final int fastscroll_margin = 2131165931;

  public static final int fastscroll_minimum_range = 2131165932;

  public static final int highlight_alpha_material_colored = 2131165933;

  public static final int highlight_alpha_material_dark = 2131165934;

  public static final int highlight_alpha_material_light = 2131165935;

  public static final int hint_alpha_material_dark = 2131165936;

  public static final int hint_alpha_material_light = 2131165937;

  public static final int hint_pressed_alpha_material_dark = 2131165938;

  public static final int hint_pressed_alpha_material_light = 2131165939;

  /**
   * These three constants continue the run without a gap (2131165940 to 2131165942). After them
   * the next value is 2131165992, skipping 49 numbers.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165940;

  public static final int item_touch_helper_swipe_escape_max_velocity = 2131165941;

  public static final int item_touch_helper_swipe_escape_velocity = 2131165942;

  public static final int material_emphasis_disabled = 2131165992;

  public static final int material_emphasis_high_type = 2131165993;

  public static final int material_emphasis_medium = 2131165994;

  /**
   * Like every other field, this and the next entry are public, so any code can read them
   * regardless of the test in their names.
   */
  public static final int material_text_view_test_line_height = 2131165995;

  public static final int material_text_view_test_line_height_override = 2131165996;

  /**
   * The next value jumps from 2131165996 to 2131166033, leaving 36 numbers unassigned here. From
   * there the values run without a gap up to 2131166210.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 2131166033;

  public static final int mtrl_alert_dialog_background_inset_end = 2131166034;

  public static final int mtrl_alert_dialog_background_inset_start = 2131166035;

  public static final int mtrl_alert_dialog_background_inset_top = 2131166036;

  public static final int mtrl_alert_dialog_picker_background_inset = 2131166037;

  public static final int mtrl_badge_horizontal_edge_offset = 2131166038;

  public static final int mtrl_badge_long_text_horizontal_padding = 2131166039;

  public static final int mtrl_badge_radius = 2131166040;

  public static final int mtrl_badge_text_horizontal_edge_offset = 2131166041;

  public static final int mtrl_badge_text_size = 2131166042;

  public static final int mtrl_badge_with_text_radius = 2131166043;

  /**
   * Mixed-case names such as this one, or mtrl_tooltip_arrowSize further down, are ordinary Java
   * identifiers; referencing code must match the case exactly. Renaming any field breaks
   * compilation of every class that reads it.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166044;

  public static final int mtrl_bottomappbar_fab_bottom_margin = 2131166045;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166046;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166047;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166048;

  public static final int mtrl_bottomappbar_height = 2131166049;

  public static final int mtrl_btn_corner_radius = 2131166050;

  public static final int mtrl_btn_dialog_btn_min_width = 2131166051;

  public static final int mtrl_btn_disabled_elevation = 2131166052;

  public static final int mtrl_btn_disabled_z = 2131166053;

  public static final int mtrl_btn_elevation = 2131166054;

  public static final int mtrl_btn_focused_z = 2131166055;

  public static final int mtrl_btn_hovered_z = 2131166056;

  public static final int mtrl_btn_icon_btn_padding_left = 2131166057;

  public static final int mtrl_btn_icon_padding = 2131166058;

  public static final int mtrl_btn_inset = 2131166059;

  public static final int mtrl_btn_letter_spacing = 2131166060;

  public static final int mtrl_btn_padding_bottom = 2131166061;

  public static final int mtrl_btn_padding_left = 2131166062;

  public static final int mtrl_btn_padding_right = 2131166063;

  public static final int mtrl_btn_padding_top = 2131166064;

  public static final int mtrl_btn_pressed_z = 2131166065;

  public static final int mtrl_btn_stroke_size = 2131166066;

  public static final int mtrl_btn_text_btn_icon_padding = 2131166067;

  public static final int mtrl_btn_text_btn_padding_left = 2131166068;

  public static final int mtrl_btn_text_btn_padding_right = 2131166069;

  public static final int mtrl_btn_text_size = 2131166070;

  public static final int mtrl_btn_z = 2131166071;

  /**
   * The calendar constants continue the unbroken run that began at 2131166033. Inserting a field
   * in the middle with a new value would have to keep the ascending order that the rest of the
   * table follows.
   */
  public static final int mtrl_calendar_action_height = 2131166072;

  public static final int mtrl_calendar_action_padding = 2131166073;

  public static final int mtrl_calendar_bottom_padding = 2131166074;

  public static final int mtrl_calendar_content_padding = 2131166075;

  public static final int mtrl_calendar_day_corner = 2131166076;

  public static final int mtrl_calendar_day_height = 2131166077;

  public static final int mtrl_calendar_day_horizontal_padding = 2131166078;

  public static final int mtrl_calendar_day_today_stroke = 2131166079;

  public static final int mtrl_calendar_day_vertical_padding = 2131166080;

  public static final int mtrl_calendar_day_width = 2131166081;

  public static final int mtrl_calendar_days_of_week_height = 2131166082;

  public static final int mtrl_calendar_dialog_background_inset = 2131166083;

  public static final int mtrl_calendar_header_content_padding = 2131166084;

  public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166085;

  public static final int mtrl_calendar_header_divider_thickness = 2131166086;

  public static final int mtrl_calendar_header_height = 2131166087;

  public static final int mtrl_calendar_header_height_fullscreen = 2131166088;

  public static final int mtrl_calendar_header_selection_line_height = 2131166089;

  public static final int mtrl_calendar_header_text_padding = 2131166090;

  public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166091;

  public static final int mtrl_calendar_header_toggle_margin_top = 2131166092;

  public static final int mtrl_calendar_landscape_header_width = 2131166093;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166094;

  public static final int mtrl_calendar_month_horizontal_padding = 2131166095;

  public static final int mtrl_calendar_month_vertical_padding = 2131166096;

  public static final int mtrl_calendar_navigation_bottom_padding = 2131166097;

  public static final int mtrl_calendar_navigation_height = 2131166098;

  public static final int mtrl_calendar_navigation_top_padding = 2131166099;

  public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166100;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166101;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166102;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166103;

  public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166104;

  public static final int mtrl_calendar_text_input_padding_top = 2131166105;

  public static final int mtrl_calendar_title_baseline_to_top = 2131166106;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166107;

  public static final int mtrl_calendar_year_corner = 2131166108;

  public static final int mtrl_calendar_year_height = 2131166109;

  public static final int mtrl_calendar_year_horizontal_padding = 2131166110;

  public static final int mtrl_calendar_year_vertical_padding = 2131166111;

  public static final int mtrl_calendar_year_width = 2131166112;

  public static final int mtrl_card_checked_icon_margin = 2131166113;

  public static final int mtrl_card_checked_icon_size = 2131166114;

  public static final int mtrl_card_corner_radius = 2131166115;

  public static final int mtrl_card_dragged_z = 2131166116;

  public static final int mtrl_card_elevation = 2131166117;

  public static final int mtrl_card_spacing = 2131166118;

  public static final int mtrl_chip_pressed_translation_z = 2131166119;

  public static final int mtrl_chip_text_size = 2131166120;

  public static final int mtrl_edittext_rectangle_top_offset = 2131166121;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166122;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166123;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166124;

  public static final int mtrl_extended_fab_bottom_padding = 2131166125;

  public static final int mtrl_extended_fab_corner_radius = 2131166126;

  public static final int mtrl_extended_fab_disabled_elevation = 2131166127;

  public static final int mtrl_extended_fab_disabled_translation_z = 2131166128;

  public static final int mtrl_extended_fab_elevation = 2131166129;

  public static final int mtrl_extended_fab_end_padding = 2131166130;

  public static final int mtrl_extended_fab_end_padding_icon = 2131166131;

  public static final int mtrl_extended_fab_icon_size = 2131166132;

  public static final int mtrl_extended_fab_icon_text_spacing = 2131166133;

  public static final int mtrl_extended_fab_min_height = 2131166134;

  public static final int mtrl_extended_fab_min_width = 2131166135;

  public static final int mtrl_extended_fab_start_padding = 2131166136;

  public static final int mtrl_extended_fab_start_padding_icon = 2131166137;

  public static final int mtrl_extended_fab_top_padding = 2131166138;

  public static final int mtrl_extended_fab_translation_z_base = 2131166139;

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166140;

  public static final int mtrl_extended_fab_translation_z_pressed = 2131166141;

  public static final int mtrl_fab_elevation = 2131166142;

  public static final int mtrl_fab_min_touch_target = 2131166143;

  public static final int mtrl_fab_translation_z_hovered_focused = 2131166144;

  public static final int mtrl_fab_translation_z_pressed = 2131166145;

  /**
   * These ripple entries are ints like the rest, whatever kind of quantity their names suggest.
   */
  public static final int mtrl_high_ripple_default_alpha = 2131166146;

  public static final int mtrl_high_ripple_focused_alpha = 2131166147;

  public static final int mtrl_high_ripple_hovered_alpha = 2131166148;

  public static final int mtrl_high_ripple_pressed_alpha = 2131166149;

  public static final int mtrl_large_touch_target = 2131166150;

  public static final int mtrl_low_ripple_default_alpha = 2131166151;

  public static final int mtrl_low_ripple_focused_alpha = 2131166152;

  public static final int mtrl_low_ripple_hovered_alpha = 2131166153;

  public static final int mtrl_low_ripple_pressed_alpha = 2131166154;

  public static final int mtrl_min_touch_target_size = 2131166155;

  public static final int mtrl_navigation_elevation = 2131166156;

  public static final int mtrl_navigation_item_horizontal_padding = 2131166157;

  public static final int mtrl_navigation_item_icon_padding = 2131166158;

  public static final int mtrl_navigation_item_icon_size = 2131166159;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166160;

  public static final int mtrl_navigation_item_shape_vertical_margin = 2131166161;

  public static final int mtrl_shape_corner_size_large_component = 2131166162;

  public static final int mtrl_shape_corner_size_medium_component = 2131166163;

  public static final int mtrl_shape_corner_size_small_component = 2131166164;

  public static final int mtrl_slider_halo_radius = 2131166165;

  public static final int mtrl_slider_label_padding = 2131166166;

  public static final int mtrl_slider_label_radius = 2131166167;

  public static final int mtrl_slider_label_square_side = 2131166168;

  public static final int mtrl_slider_thumb_elevation = 2131166169;

  public static final int mtrl_slider_thumb_radius = 2131166170;

  public static final int mtrl_slider_track_height = 2131166171;

  public static final int mtrl_slider_track_side_padding = 2131166172;

  public static final int mtrl_slider_track_top = 2131166173;

  public static final int mtrl_slider_widget_height = 2131166174;

  public static final int mtrl_snackbar_action_text_color_alpha = 2131166175;

  public static final int mtrl_snackbar_background_corner_radius = 2131166176;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166177;

  public static final int mtrl_snackbar_margin = 2131166178;

  public static final int mtrl_switch_thumb_elevation = 2131166179;

  public static final int mtrl_textinput_box_corner_radius_medium = 2131166180;

  public static final int mtrl_textinput_box_corner_radius_small = 2131166181;

  public static final int mtrl_textinput_box_label_cutout_padding = 2131166182;

  public static final int mtrl_textinput_box_stroke_width_default = 2131166183;

  public static final int mtrl_textinput_box_stroke_width_focused = 2131166184;

  public static final int mtrl_textinput_counter_margin_start = 2131166185;

  public static final int mtrl_textinput_end_icon_margin_start = 2131166186;

  public static final int mtrl_textinput_outline_box_expanded_padding = 2131166187;

  public static final int mtrl_textinput_start_icon_margin_end = 2131166188;

  public static final int mtrl_toolbar_default_height = 2131166189;

  public static final int mtrl_tooltip_arrowSize = 2131166190;

  public static final int mtrl_tooltip_cornerSize = 2131166191;

  public static final int mtrl_tooltip_minHeight = 2131166192;

  public static final int mtrl_tooltip_minWidth = 2131166193;

  public static final int mtrl_tooltip_padding = 2131166194;

  public static final int mtrl_transition_shared_axis_slide_distance = 2131166195;

  /**
   * The notification entries close the long unbroken run at 2131166210. After that the table jumps
   * to 2131166277.
   */
  public static final int notification_action_icon_size = 2131166196;

  public static final int notification_action_text_size = 2131166197;

  public static final int notification_big_circle_margin = 2131166198;

  public static final int notification_content_margin_start = 2131166199;

  public static final int notification_large_icon_height = 2131166200;

  public static final int notification_large_icon_width = 2131166201;

  public static final int notification_main_column_padding_top = 2131166202;

  public static final int notification_media_narrow_margin = 2131166203;

  public static final int notification_right_icon_size = 2131166204;

  public static final int notification_right_side_padding_top = 2131166205;

  public static final int notification_small_icon_background_padding = 2131166206;

  public static final int notification_small_icon_size_as_large = 2131166207;

  public static final int notification_subtext_size = 2131166208;

  public static final int notification_top_pad = 2131166209;

  public static final int notification_top_pad_large_text = 2131166210;

  /**
   * Between 2131166210 and this value, 66 numbers have no field here.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 2131166277;

  /**
   * Starts at 2131166280, leaving 2131166278 and 2131166279 unassigned. The tooltip entries then
   * run without a gap to 2131166287, the largest value in the class.
   */
  public static final int tooltip_corner_radius = 2131166280;

  public static final int tooltip_horizontal_padding = 2131166281;

  public static final int tooltip_margin = 2131166282;

  public static final int tooltip_precise_anchor_extra_offset = 2131166283;

  public static final int tooltip_precise_anchor_threshold = 2131166284;

  public static final int tooltip_vertical_padding = 2131166285;

  public static final int tooltip_y_offset_non_touch = 2131166286;

  /**
   * Last and largest constant; any new entry meant to follow the ascending order would need a
   * value above 2131166287.
   */
  public static final int tooltip_y_offset_touch = 2131166287;

  /**
   * The private, empty constructor stops any code outside this class from creating an instance.
   * Together with the final modifier this leaves static field reads as the only use of the type.
   */
  private R$dimen() {}
}
