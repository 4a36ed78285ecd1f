/*
 * Holds a flat table of public static final int ids, one per named dimension entry, with no
 * methods and no other state. Most fields have a literal initializer and are compile-time
 * constants, so javac copies their numbers into any class that reads them. The rest are blank
 * finals filled by the static block at the end, so readers load them at run time after DimenIds is
 * initialized. Taken in declaration order, the ids rise strictly from 0x7f0602f8 to 0x7f06045b,
 * and each blank field's value fits between its neighbours, so no two fields share a value.
 */
package app.resources.dimen;

/**
 * Every field is static and none reads another, so the class works purely as a lookup table
 * reached as DimenIds.name. The two kinds of field react differently to change. A new number on a
 * literal line reaches other classes only after they are recompiled, because the old number was
 * inlined into them. A new number in the static block is seen by every reader the next time this
 * class is loaded.
 */
public final class DimenIds {

	/**
	 * This is the lowest id in the table. From here the abc_ entries climb by exactly one per line
	 * up to 0x7f060345 on abc_text_size_title_material_toolbar, so 78 fields hold 78 consecutive
	 * values.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f0602f8;
	public static final int abc_action_bar_content_inset_with_nav = 0x7f0602f9;
	public static final int abc_action_bar_default_height_material = 0x7f0602fa;
	public static final int abc_action_bar_default_padding_end_material = 0x7f0602fb;
	public static final int abc_action_bar_default_padding_start_material = 0x7f0602fc;
	public static final int abc_action_bar_elevation_material = 0x7f0602fd;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0602fe;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f0602ff;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f060300;
	public static final int abc_action_bar_stacked_max_height = 0x7f060301;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f060302;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f060303;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f060304;
	public static final int abc_action_button_min_height_material = 0x7f060305;
	public static final int abc_action_button_min_width_material = 0x7f060306;
	public static final int abc_action_button_min_width_overflow_material = 0x7f060307;
	public static final int abc_alert_dialog_button_bar_height = 0x7f060308;
	public static final int abc_alert_dialog_button_dimen = 0x7f060309;
	public static final int abc_button_inset_horizontal_material = 0x7f06030a;
	public static final int abc_button_inset_vertical_material = 0x7f06030b;
	public static final int abc_button_padding_horizontal_material = 0x7f06030c;
	public static final int abc_button_padding_vertical_material = 0x7f06030d;
	public static final int abc_cascading_menus_min_smallest_width = 0x7f06030e;
	public static final int abc_config_prefDialogWidth = 0x7f06030f;
	public static final int abc_control_corner_material = 0x7f060310;
	public static final int abc_control_inset_material = 0x7f060311;
	public static final int abc_control_padding_material = 0x7f060312;
	public static final int abc_dialog_corner_radius_material = 0x7f060313;
	public static final int abc_dialog_fixed_height_major = 0x7f060314;
	public static final int abc_dialog_fixed_height_minor = 0x7f060315;
	public static final int abc_dialog_fixed_width_major = 0x7f060316;
	public static final int abc_dialog_fixed_width_minor = 0x7f060317;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f060318;
	public static final int abc_dialog_list_padding_top_no_title = 0x7f060319;
	public static final int abc_dialog_min_width_major = 0x7f06031a;
	public static final int abc_dialog_min_width_minor = 0x7f06031b;
	public static final int abc_dialog_padding_material = 0x7f06031c;
	public static final int abc_dialog_padding_top_material = 0x7f06031d;
	public static final int abc_dialog_title_divider_material = 0x7f06031e;
	/**
	 * Like every field in the abc_ run, this is a constant expression, so it may serve as a switch
	 * case label or an annotation element value. Reading it from another class does not trigger
	 * initialization of DimenIds, since the number is already inlined there.
	 */
	public static final int abc_disabled_alpha_material_dark = 0x7f06031f;
	public static final int abc_disabled_alpha_material_light = 0x7f060320;
	public static final int abc_dropdownitem_icon_width = 0x7f060321;
	public static final int abc_dropdownitem_text_padding_left = 0x7f060322;
	public static final int abc_dropdownitem_text_padding_right = 0x7f060323;
	public static final int abc_edit_text_inset_bottom_material = 0x7f060324;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f060325;
	public static final int abc_edit_text_inset_top_material = 0x7f060326;
	public static final int abc_floating_window_z = 0x7f060327;
	public static final int abc_list_item_height_large_material = 0x7f060328;
	public static final int abc_list_item_height_material = 0x7f060329;
	public static final int abc_list_item_height_small_material = 0x7f06032a;
	public static final int abc_list_item_padding_horizontal_material = 0x7f06032b;
	public static final int abc_panel_menu_list_width = 0x7f06032c;
	public static final int abc_progress_bar_height_material = 0x7f06032d;
	public static final int abc_search_view_preferred_height = 0x7f06032e;
	public static final int abc_search_view_preferred_width = 0x7f06032f;
	public static final int abc_seekbar_track_background_height_material = 0x7f060330;
	public static final int abc_seekbar_track_progress_height_material = 0x7f060331;
	public static final int abc_select_dialog_padding_start_material = 0x7f060332;
	public static final int abc_switch_padding = 0x7f060333;
	public static final int abc_text_size_body_1_material = 0x7f060334;
	public static final int abc_text_size_body_2_material = 0x7f060335;
	public static final int abc_text_size_button_material = 0x7f060336;
	public static final int abc_text_size_caption_material = 0x7f060337;
	public static final int abc_text_size_display_1_material = 0x7f060338;
	public static final int abc_text_size_display_2_material = 0x7f060339;
	public static final int abc_text_size_display_3_material = 0x7f06033a;
	public static final int abc_text_size_display_4_material = 0x7f06033b;
	public static final int abc_text_size_headline_material = 0x7f06033c;
	public static final int abc_text_size_large_material = 0x7f06033d;
	public static final int abc_text_size_medium_material = 0x7f06033e;
	public static final int abc_text_size_menu_header_material = 0x7f06033f;
	public static final int abc_text_size_menu_material = 0x7f060340;
	public static final int abc_text_size_small_material = 0x7f060341;
	public static final int abc_text_size_subhead_material = 0x7f060342;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f060343;
	public static final int abc_text_size_title_material = 0x7f060344;
	public static final int abc_text_size_title_material_toolbar = 0x7f060345;
	/**
	 * Neighbouring ids do not always differ by one: this holds 0x7f060346 while the next holds
	 * 0x7f060349, a step of three. An id therefore cannot be computed by adding a position offset
	 * to another id; each one has to be read from its own field.
	 */
	public static final int action_bar_size = 0x7f060346;
	public static final int appcompat_dialog_background_inset = 0x7f060349;
	/**
	 * This follows another uneven step, from 0x7f060349 to 0x7f06034c. The cardview_ and compat_
	 * entries then resume single steps up to default_dimension.
	 */
	public static final int cardview_compat_inset_shadow = 0x7f06034c;
	public static final int cardview_default_elevation = 0x7f06034d;
	public static final int cardview_default_radius = 0x7f06034e;
	public static final int compat_button_inset_horizontal_material = 0x7f06034f;
	public static final int compat_button_inset_vertical_material = 0x7f060350;
	public static final int compat_button_padding_horizontal_material = 0x7f060351;
	public static final int compat_button_padding_vertical_material = 0x7f060352;
	public static final int compat_control_corner_material = 0x7f060353;
	public static final int compat_notification_large_icon_max_height = 0x7f060354;
	public static final int compat_notification_large_icon_max_width = 0x7f060355;
	/**
	 * This is the last literal before the first blank final. Its 0x7f060356 and the 0x7f06035a of
	 * design_bottom_navigation_active_text_size bracket the three ids the static block gives to
	 * the next three fields.
	 */
	public static final int default_dimension = 0x7f060356;
	/**
	 * With no initializer, this is a blank final that the static block must assign exactly once;
	 * javac rejects the class if that assignment is dropped or repeated. Because it is not a
	 * constant variable, it cannot be a switch case label or an annotation value. Reading it from
	 * another class first runs this class's initialization. Its value, 0x7f060357, fits between
	 * the literal lines around it.
	 */
	public static final int design_appbar_elevation;
	public static final int design_bottom_navigation_active_item_max_width;
	public static final int design_bottom_navigation_active_item_min_width;
	/**
	 * This field has a literal even though its neighbours are blank, so it stays an inlined
	 * compile-time constant. Whether a field is constant depends only on its own declaration.
	 */
	public static final int design_bottom_navigation_active_text_size = 0x7f06035a;
	public static final int design_bottom_navigation_elevation = 0x7f06035b;
	/**
	 * These are six blank finals in a row. The static block gives them 0x7f06035c through
	 * 0x7f060361 in the same order, filling the range between 0x7f06035b above and 0x7f060362
	 * below.
	 */
	public static final int design_bottom_navigation_height;
	public static final int design_bottom_navigation_icon_size;
	public static final int design_bottom_navigation_item_max_width;
	public static final int design_bottom_navigation_item_min_width;
	public static final int design_bottom_navigation_margin;
	public static final int design_bottom_navigation_shadow_height;
	public static final int design_bottom_navigation_text_size = 0x7f060362;
	public static final int design_bottom_sheet_elevation = 0x7f060363;
	public static final int design_bottom_sheet_modal_elevation = 0x7f060364;
	/**
	 * This blank final is set to 0x7f060365, between 0x7f060364 on the line before and 0x7f060366
	 * on the line after, so literal and runtime ids still form one ascending sequence.
	 */
	public static final int design_bottom_sheet_peek_height_min;
	public static final int design_fab_border_width = 0x7f060366;
	public static final int design_fab_elevation = 0x7f060367;
	public static final int design_fab_image_size = 0x7f060368;
	/**
	 * These two blank finals receive 0x7f060369 and 0x7f06036a. That keeps the seven ids from
	 * design_fab_border_width (0x7f060366) to design_fab_translation_z_pressed (0x7f06036c)
	 * consecutive, even though two of them are set only during class initialization.
	 */
	public static final int design_fab_size_mini;
	public static final int design_fab_size_normal;
	public static final int design_fab_translation_z_hovered_focused = 0x7f06036b;
	public static final int design_fab_translation_z_pressed = 0x7f06036c;
	public static final int design_navigation_elevation = 0x7f06036d;
	public static final int design_navigation_icon_padding = 0x7f06036e;
	/**
	 * This field (0x7f06036f) and design_navigation_separator_vertical_padding (0x7f060374) are
	 * the blank finals of the design_navigation_ run. In a switch over these ids, every other id
	 * in the run can label a case, but these two must be compared with an if, since a case label
	 * has to be a constant expression.
	 */
	public static final int design_navigation_icon_size;
	public static final int design_navigation_item_horizontal_padding = 0x7f060370;
	public static final int design_navigation_item_icon_padding = 0x7f060371;
	public static final int design_navigation_max_width = 0x7f060372;
	public static final int design_navigation_padding_bottom = 0x7f060373;
	public static final int design_navigation_separator_vertical_padding;
	public static final int design_snackbar_action_inline_max_width = 0x7f060375;
	public static final int design_snackbar_action_text_color_alpha = 0x7f060376;
	public static final int design_snackbar_background_corner_radius = 0x7f060377;
	public static final int design_snackbar_elevation = 0x7f060378;
	public static final int design_snackbar_extra_spacing_horizontal = 0x7f060379;
	public static final int design_snackbar_max_width = 0x7f06037a;
	public static final int design_snackbar_min_width = 0x7f06037b;
	public static final int design_snackbar_padding_horizontal = 0x7f06037c;
	/**
	 * Both vertical padding ids are blank finals, set to 0x7f06037d and 0x7f06037e. They sit
	 * between design_snackbar_padding_horizontal at 0x7f06037c and design_snackbar_text_size at
	 * 0x7f06037f.
	 */
	public static final int design_snackbar_padding_vertical;
	public static final int design_snackbar_padding_vertical_2lines;
	public static final int design_snackbar_text_size = 0x7f06037f;
	public static final int design_tab_max_width = 0x7f060380;
	public static final int design_tab_scrollable_min_width = 0x7f060381;
	public static final int design_tab_text_size = 0x7f060382;
	public static final int design_tab_text_size_2line = 0x7f060383;
	/**
	 * This blank final is given 0x7f060384. After the next two lines (0x7f060385 and 0x7f060386),
	 * the values jump to 0x7f06038a on fastscroll_default_thickness.
	 */
	public static final int design_textinput_caption_translate_y;
	public static final int disabled_alpha_material_dark = 0x7f060385;
	public static final int disabled_alpha_material_light = 0x7f060386;
	public static final int fastscroll_default_thickness = 0x7f06038a;
	public static final int fastscroll_margin = 0x7f06038b;
	public static final int fastscroll_minimum_range = 0x7f06038c;
	/**
	 * Although these fields are named for alpha, they are plain int ids in the same rising
	 * sequence, 0x7f06038d to 0x7f060393. No field in this class holds anything but such an id.
	 */
	public static final int highlight_alpha_material_colored = 0x7f06038d;
	public static final int highlight_alpha_material_dark = 0x7f06038e;
	public static final int highlight_alpha_material_light = 0x7f06038f;
	public static final int hint_alpha_material_dark = 0x7f060390;
	public static final int hint_alpha_material_light = 0x7f060391;
	public static final int hint_pressed_alpha_material_dark = 0x7f060392;
	public static final int hint_pressed_alpha_material_light = 0x7f060393;
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060394;
	public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060395;
	public static final int item_touch_helper_swipe_escape_velocity = 0x7f060396;
	public static final int material_emphasis_disabled = 0x7f060397;
	public static final int material_emphasis_high_type = 0x7f060398;
	public static final int material_emphasis_medium = 0x7f060399;
	public static final int material_text_view_test_line_height = 0x7f06039a;
	public static final int material_text_view_test_line_height_override = 0x7f06039b;
	public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f06039c;
	public static final int mtrl_alert_dialog_background_inset_end = 0x7f06039d;
	public static final int mtrl_alert_dialog_background_inset_start = 0x7f06039e;
	public static final int mtrl_alert_dialog_background_inset_top = 0x7f06039f;
	public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0603a0;
	/**
	 * The badge ids interleave the two kinds of field most tightly. Four blank finals take
	 * 0x7f0603a1 to 0x7f0603a4, then literal mtrl_badge_text_size takes 0x7f0603a5 and blank
	 * mtrl_badge_with_text_radius takes 0x7f0603a6. Next, the literal fabOffsetEndMode entry takes
	 * 0x7f0603a7 and blank mtrl_bottomappbar_fab_bottom_margin takes 0x7f0603a8. Read in
	 * declaration order, the values still rise by one per line.
	 */
	public static final int mtrl_badge_horizontal_edge_offset;
	public static final int mtrl_badge_long_text_horizontal_padding;
	public static final int mtrl_badge_radius;
	public static final int mtrl_badge_text_horizontal_edge_offset;
	public static final int mtrl_badge_text_size = 0x7f0603a5;
	public static final int mtrl_badge_with_text_radius;
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0603a7;
	public static final int mtrl_bottomappbar_fab_bottom_margin;
	public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0603a9;
	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0603aa;
	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0603ab;
	public static final int mtrl_bottomappbar_height = 0x7f0603ac;
	/**
	 * These are 22 literal constants, 0x7f0603ad through 0x7f0603c2, one apart with no blank
	 * finals, so every mtrl_btn_ id can label a switch case.
	 */
	public static final int mtrl_btn_corner_radius = 0x7f0603ad;
	public static final int mtrl_btn_dialog_btn_min_width = 0x7f0603ae;
	public static final int mtrl_btn_disabled_elevation = 0x7f0603af;
	public static final int mtrl_btn_disabled_z = 0x7f0603b0;
	public static final int mtrl_btn_elevation = 0x7f0603b1;
	public static final int mtrl_btn_focused_z = 0x7f0603b2;
	public static final int mtrl_btn_hovered_z = 0x7f0603b3;
	public static final int mtrl_btn_icon_btn_padding_left = 0x7f0603b4;
	public static final int mtrl_btn_icon_padding = 0x7f0603b5;
	public static final int mtrl_btn_inset = 0x7f0603b6;
	public static final int mtrl_btn_letter_spacing = 0x7f0603b7;
	public static final int mtrl_btn_padding_bottom = 0x7f0603b8;
	public static final int mtrl_btn_padding_left = 0x7f0603b9;
	public static final int mtrl_btn_padding_right = 0x7f0603ba;
	public static final int mtrl_btn_padding_top = 0x7f0603bb;
	public static final int mtrl_btn_pressed_z = 0x7f0603bc;
	public static final int mtrl_btn_stroke_size = 0x7f0603bd;
	public static final int mtrl_btn_text_btn_icon_padding = 0x7f0603be;
	public static final int mtrl_btn_text_btn_padding_left = 0x7f0603bf;
	public static final int mtrl_btn_text_btn_padding_right = 0x7f0603c0;
	public static final int mtrl_btn_text_size = 0x7f0603c1;
	public static final int mtrl_btn_z = 0x7f0603c2;
	/**
	 * The mtrl_calendar_ run covers 41 fields from 0x7f0603c3 to 0x7f0603eb in single steps. Its
	 * only blank final is mtrl_calendar_day_height.
	 */
	public static final int mtrl_calendar_action_height = 0x7f0603c3;
	public static final int mtrl_calendar_action_padding = 0x7f0603c4;
	public static final int mtrl_calendar_bottom_padding = 0x7f0603c5;
	public static final int mtrl_calendar_content_padding = 0x7f0603c6;
	public static final int mtrl_calendar_day_corner = 0x7f0603c7;
	/**
	 * This blank final is set to 0x7f0603c8, between mtrl_calendar_day_corner (0x7f0603c7) and
	 * mtrl_calendar_day_horizontal_padding (0x7f0603c9). Another class reading it gets the value
	 * from the static block, whereas a read of mtrl_calendar_day_width uses the number inlined
	 * when that class was compiled.
	 */
	public static final int mtrl_calendar_day_height;
	public static final int mtrl_calendar_day_horizontal_padding = 0x7f0603c9;
	public static final int mtrl_calendar_day_today_stroke = 0x7f0603ca;
	public static final int mtrl_calendar_day_vertical_padding = 0x7f0603cb;
	public static final int mtrl_calendar_day_width = 0x7f0603cc;
	public static final int mtrl_calendar_days_of_week_height = 0x7f0603cd;
	public static final int mtrl_calendar_dialog_background_inset = 0x7f0603ce;
	public static final int mtrl_calendar_header_content_padding = 0x7f0603cf;
	public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0603d0;
	public static final int mtrl_calendar_header_divider_thickness = 0x7f0603d1;
	public static final int mtrl_calendar_header_height = 0x7f0603d2;
	public static final int mtrl_calendar_header_height_fullscreen = 0x7f0603d3;
	public static final int mtrl_calendar_header_selection_line_height = 0x7f0603d4;
	public static final int mtrl_calendar_header_text_padding = 0x7f0603d5;
	public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0603d6;
	public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0603d7;
	public static final int mtrl_calendar_landscape_header_width = 0x7f0603d8;
	public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0603d9;
	public static final int mtrl_calendar_month_horizontal_padding = 0x7f0603da;
	public static final int mtrl_calendar_month_vertical_padding = 0x7f0603db;
	public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0603dc;
	public static final int mtrl_calendar_navigation_height = 0x7f0603dd;
	public static final int mtrl_calendar_navigation_top_padding = 0x7f0603de;
	public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0603df;
	public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0603e0;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0603e1;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0603e2;
	public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0603e3;
	public static final int mtrl_calendar_text_input_padding_top = 0x7f0603e4;
	public static final int mtrl_calendar_title_baseline_to_top = 0x7f0603e5;
	public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0603e6;
	public static final int mtrl_calendar_year_corner = 0x7f0603e7;
	public static final int mtrl_calendar_year_height = 0x7f0603e8;
	public static final int mtrl_calendar_year_horizontal_padding = 0x7f0603e9;
	public static final int mtrl_calendar_year_vertical_padding = 0x7f0603ea;
	public static final int mtrl_calendar_year_width = 0x7f0603eb;
	public static final int mtrl_card_checked_icon_margin = 0x7f0603ec;
	public static final int mtrl_card_checked_icon_size = 0x7f0603ed;
	public static final int mtrl_card_corner_radius = 0x7f0603ee;
	public static final int mtrl_card_dragged_z = 0x7f0603ef;
	public static final int mtrl_card_elevation = 0x7f0603f0;
	public static final int mtrl_card_spacing = 0x7f0603f1;
	public static final int mtrl_chip_pressed_translation_z = 0x7f0603f2;
	public static final int mtrl_chip_text_size = 0x7f0603f3;
	/**
	 * The first two fields here are blank finals given 0x7f0603f4 and 0x7f0603f5. The literal
	 * popup_vertical_offset holds 0x7f0603f6, and the blank popup_vertical_padding gets
	 * 0x7f0603f7.
	 */
	public static final int mtrl_edittext_rectangle_top_offset;
	public static final int mtrl_exposed_dropdown_menu_popup_elevation;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0603f6;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
	/**
	 * The mtrl_extended_fab_ entries are all literal and run one apart, from 0x7f0603f8 to
	 * 0x7f060408.
	 */
	public static final int mtrl_extended_fab_bottom_padding = 0x7f0603f8;
	public static final int mtrl_extended_fab_corner_radius = 0x7f0603f9;
	public static final int mtrl_extended_fab_disabled_elevation = 0x7f0603fa;
	public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0603fb;
	public static final int mtrl_extended_fab_elevation = 0x7f0603fc;
	public static final int mtrl_extended_fab_end_padding = 0x7f0603fd;
	public static final int mtrl_extended_fab_end_padding_icon = 0x7f0603fe;
	public static final int mtrl_extended_fab_icon_size = 0x7f0603ff;
	public static final int mtrl_extended_fab_icon_text_spacing = 0x7f060400;
	public static final int mtrl_extended_fab_min_height = 0x7f060401;
	public static final int mtrl_extended_fab_min_width = 0x7f060402;
	public static final int mtrl_extended_fab_start_padding = 0x7f060403;
	public static final int mtrl_extended_fab_start_padding_icon = 0x7f060404;
	public static final int mtrl_extended_fab_top_padding = 0x7f060405;
	public static final int mtrl_extended_fab_translation_z_base = 0x7f060406;
	public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f060407;
	public static final int mtrl_extended_fab_translation_z_pressed = 0x7f060408;
	public static final int mtrl_fab_elevation = 0x7f060409;
	/**
	 * This blank final is given 0x7f06040a, one above mtrl_fab_elevation and one below
	 * mtrl_fab_translation_z_hovered_focused.
	 */
	public static final int mtrl_fab_min_touch_target;
	public static final int mtrl_fab_translation_z_hovered_focused = 0x7f06040b;
	public static final int mtrl_fab_translation_z_pressed = 0x7f06040c;
	/**
	 * The high ripple ids take 0x7f06040d to 0x7f060410 and the low ones take 0x7f060412 to
	 * 0x7f060415. mtrl_large_touch_target sits at 0x7f060411 between them, so the two groups are
	 * not adjacent in value even though their names pair up.
	 */
	public static final int mtrl_high_ripple_default_alpha = 0x7f06040d;
	public static final int mtrl_high_ripple_focused_alpha = 0x7f06040e;
	public static final int mtrl_high_ripple_hovered_alpha = 0x7f06040f;
	public static final int mtrl_high_ripple_pressed_alpha = 0x7f060410;
	public static final int mtrl_large_touch_target = 0x7f060411;
	public static final int mtrl_low_ripple_default_alpha = 0x7f060412;
	public static final int mtrl_low_ripple_focused_alpha = 0x7f060413;
	public static final int mtrl_low_ripple_hovered_alpha = 0x7f060414;
	public static final int mtrl_low_ripple_pressed_alpha = 0x7f060415;
	/**
	 * This blank final is assigned 0x7f060416. It comes right after the low ripple ids and right
	 * before mtrl_navigation_elevation at 0x7f060417.
	 */
	public static final int mtrl_min_touch_target_size;
	public static final int mtrl_navigation_elevation = 0x7f060417;
	public static final int mtrl_navigation_item_horizontal_padding = 0x7f060418;
	public static final int mtrl_navigation_item_icon_padding = 0x7f060419;
	public static final int mtrl_navigation_item_icon_size = 0x7f06041a;
	public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f06041b;
	public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f06041c;
	public static final int mtrl_shape_corner_size_large_component = 0x7f06041d;
	public static final int mtrl_shape_corner_size_medium_component = 0x7f06041e;
	/**
	 * Of the three shape corner ids, only this small one is a blank final (0x7f06041f). The large
	 * and medium ones, at 0x7f06041d and 0x7f06041e, are inlined constants.
	 */
	public static final int mtrl_shape_corner_size_small_component;
	/**
	 * These are ten literal slider ids, 0x7f060420 to 0x7f060429, one apart.
	 */
	public static final int mtrl_slider_halo_radius = 0x7f060420;
	public static final int mtrl_slider_label_padding = 0x7f060421;
	public static final int mtrl_slider_label_radius = 0x7f060422;
	public static final int mtrl_slider_label_square_side = 0x7f060423;
	public static final int mtrl_slider_thumb_elevation = 0x7f060424;
	public static final int mtrl_slider_thumb_radius = 0x7f060425;
	public static final int mtrl_slider_track_height = 0x7f060426;
	public static final int mtrl_slider_track_side_padding = 0x7f060427;
	public static final int mtrl_slider_track_top = 0x7f060428;
	public static final int mtrl_slider_widget_height = 0x7f060429;
	public static final int mtrl_snackbar_action_text_color_alpha = 0x7f06042a;
	/**
	 * This blank final is assigned 0x7f06042b, between the literal snackbar alpha ids at
	 * 0x7f06042a and 0x7f06042c.
	 */
	public static final int mtrl_snackbar_background_corner_radius;
	public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f06042c;
	public static final int mtrl_snackbar_margin = 0x7f06042d;
	public static final int mtrl_switch_thumb_elevation = 0x7f06042e;
	public static final int mtrl_textinput_box_corner_radius_medium = 0x7f06042f;
	public static final int mtrl_textinput_box_corner_radius_small = 0x7f060430;
	/**
	 * These are four blank finals in a row. The static block gives them 0x7f060431 to 0x7f060434,
	 * continuing from 0x7f060430 above and leading into 0x7f060435 below.
	 */
	public static final int mtrl_textinput_box_label_cutout_padding;
	public static final int mtrl_textinput_box_stroke_width_default;
	public static final int mtrl_textinput_box_stroke_width_focused;
	public static final int mtrl_textinput_counter_margin_start;
	public static final int mtrl_textinput_end_icon_margin_start = 0x7f060435;
	public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f060436;
	public static final int mtrl_textinput_start_icon_margin_end = 0x7f060437;
	public static final int mtrl_toolbar_default_height = 0x7f060438;
	public static final int mtrl_tooltip_arrowSize = 0x7f060439;
	public static final int mtrl_tooltip_cornerSize = 0x7f06043a;
	public static final int mtrl_tooltip_minHeight = 0x7f06043b;
	public static final int mtrl_tooltip_minWidth = 0x7f06043c;
	public static final int mtrl_tooltip_padding = 0x7f06043d;
	public static final int mtrl_transition_shared_axis_slide_distance = 0x7f06043e;
	/**
	 * The notification_ ids are all literal and run one apart, from 0x7f06043f to 0x7f06044d.
	 */
	public static final int notification_action_icon_size = 0x7f06043f;
	public static final int notification_action_text_size = 0x7f060440;
	public static final int notification_big_circle_margin = 0x7f060441;
	public static final int notification_content_margin_start = 0x7f060442;
	public static final int notification_large_icon_height = 0x7f060443;
	public static final int notification_large_icon_width = 0x7f060444;
	public static final int notification_main_column_padding_top = 0x7f060445;
	public static final int notification_media_narrow_margin = 0x7f060446;
	public static final int notification_right_icon_size = 0x7f060447;
	public static final int notification_right_side_padding_top = 0x7f060448;
	public static final int notification_small_icon_background_padding = 0x7f060449;
	public static final int notification_small_icon_size_as_large = 0x7f06044a;
	public static final int notification_subtext_size = 0x7f06044b;
	public static final int notification_top_pad = 0x7f06044c;
	public static final int notification_top_pad_large_text = 0x7f06044d;
	/**
	 * The sequence jumps by six here, from 0x7f06044d to 0x7f060453, and then climbs by one
	 * through the tooltip_ entries.
	 */
	public static final int test_mtrl_calendar_day_cornerSize = 0x7f060453;
	public static final int tooltip_corner_radius = 0x7f060454;
	public static final int tooltip_horizontal_padding = 0x7f060455;
	public static final int tooltip_margin = 0x7f060456;
	public static final int tooltip_precise_anchor_extra_offset = 0x7f060457;
	public static final int tooltip_precise_anchor_threshold = 0x7f060458;
	public static final int tooltip_vertical_padding = 0x7f060459;
	public static final int tooltip_y_offset_non_touch = 0x7f06045a;
	/**
	 * This is the highest id, 0x7f06045b. Like every literal line, it already holds its value
	 * before the static block runs, because constant variables are initialized first during class
	 * initialization.
	 */
	public static final int tooltip_y_offset_touch = 0x7f06045b;

	// Assigned here so these ids are not compile-time constants
	static {
		// These 35 assignments run once, in this order, when DimenIds is initialized. None reads
		// another field, so their order does not affect any value. The compiler requires each
		// blank final to be assigned here exactly once, so dropping a line or repeating a field
		// fails to compile.
		design_appbar_elevation = 0x7f060357;
		design_bottom_navigation_active_item_max_width = 0x7f060358;
		design_bottom_navigation_active_item_min_width = 0x7f060359;
		design_bottom_navigation_height = 0x7f06035c;
		design_bottom_navigation_icon_size = 0x7f06035d;
		design_bottom_navigation_item_max_width = 0x7f06035e;
		design_bottom_navigation_item_min_width = 0x7f06035f;
		design_bottom_navigation_margin = 0x7f060360;
		design_bottom_navigation_shadow_height = 0x7f060361;
		design_bottom_sheet_peek_height_min = 0x7f060365;
		design_fab_size_mini = 0x7f060369;
		design_fab_size_normal = 0x7f06036a;
		design_navigation_icon_size = 0x7f06036f;
		design_navigation_separator_vertical_padding = 0x7f060374;
		design_snackbar_padding_vertical = 0x7f06037d;
		design_snackbar_padding_vertical_2lines = 0x7f06037e;
		design_textinput_caption_translate_y = 0x7f060384;
		// The mtrl_ assignments follow declaration order just as the design_ ones do. Until this
		// block finishes, every field assigned in it reads as 0, so a read through DimenIds from
		// an initializer placed above the block would get 0 instead of the id.
		mtrl_badge_horizontal_edge_offset = 0x7f0603a1;
		mtrl_badge_long_text_horizontal_padding = 0x7f0603a2;
		mtrl_badge_radius = 0x7f0603a3;
		mtrl_badge_text_horizontal_edge_offset = 0x7f0603a4;
		mtrl_badge_with_text_radius = 0x7f0603a6;
		mtrl_bottomappbar_fab_bottom_margin = 0x7f0603a8;
		mtrl_calendar_day_height = 0x7f0603c8;
		mtrl_edittext_rectangle_top_offset = 0x7f0603f4;
		mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0603f5;
		mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0603f7;
		mtrl_fab_min_touch_target = 0x7f06040a;
		mtrl_min_touch_target_size = 0x7f060416;
		mtrl_shape_corner_size_small_component = 0x7f06041f;
		mtrl_snackbar_background_corner_radius = 0x7f06042b;
		mtrl_textinput_box_label_cutout_padding = 0x7f060431;
		mtrl_textinput_box_stroke_width_default = 0x7f060432;
		mtrl_textinput_box_stroke_width_focused = 0x7f060433;
		mtrl_textinput_counter_margin_start = 0x7f060434;
	}
	
}
