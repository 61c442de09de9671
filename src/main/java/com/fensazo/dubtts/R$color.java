package com.fensazo.dubtts;

/**
 * Every field here is a resource id, not a color value. Resolve it through the app's Resources or
 * ContextCompat.getColor before using it as a color. Passing a field straight to a method that
 * expects an ARGB int compiles, but it paints whatever the id's bit pattern happens to mean as a
 * color.
 */
public final class R$color {
  /**
   * Each id packs three parts into one int. The top byte 0x7f is the application package, the next
   * byte 0x06 is the color type in this table, and the low 16 bits are the entry index. Here that
   * gives package 0x7f, type 0x06 and entry 0x0000, the first slot. No field is zero, and zero is
   * the platform's "no resource" value, so callers can keep 0 as a sentinel without clashing with
   * any entry.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060002;

  public static final int abc_btn_colored_text_material = 0x7f060003;

  public static final int abc_color_highlight_material = 0x7f060004;

  public static final int abc_decor_view_status_guard = 0x7f060005;

  public static final int abc_decor_view_status_guard_light = 0x7f060006;

  public static final int abc_hint_foreground_material_dark = 0x7f060007;

  public static final int abc_hint_foreground_material_light = 0x7f060008;

  public static final int abc_input_method_navigation_guard = 0x7f060009;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;

  public static final int abc_primary_text_material_dark = 0x7f06000c;

  public static final int abc_primary_text_material_light = 0x7f06000d;

  public static final int abc_search_url_text = 0x7f06000e;

  public static final int abc_search_url_text_normal = 0x7f06000f;

  public static final int abc_search_url_text_pressed = 0x7f060010;

  public static final int abc_search_url_text_selected = 0x7f060011;

  public static final int abc_secondary_text_material_dark = 0x7f060012;

  public static final int abc_secondary_text_material_light = 0x7f060013;

  public static final int abc_tint_btn_checkable = 0x7f060014;

  public static final int abc_tint_default = 0x7f060015;

  public static final int abc_tint_edittext = 0x7f060016;

  public static final int abc_tint_seek_thumb = 0x7f060017;

  public static final int abc_tint_spinner = 0x7f060018;

  public static final int abc_tint_switch_track = 0x7f060019;

  public static final int accent_material_dark = 0x7f06001a;

  public static final int accent_material_light = 0x7f06001b;

  /**
   * Entries whose names begin with a library prefix, such as abc_, androidx_, design_ and mtrl_,
   * share the same 0x7f06 range as the app's own colors. Their ids are merged into this one
   * numbering, which means they can also move when app colors are added.
   */
  public static final int androidx_core_ripple_material_light = 0x7f06001c;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f06001d;

  /**
   * app_background and app_background_color are separate entries whose ids differ by one. Choosing
   * between them picks a different resource, not a different form of the same one.
   */
  public static final int app_background = 0x7f06001e;

  public static final int app_background_color = 0x7f06001f;

  public static final int background_floating_material_dark = 0x7f060020;

  public static final int background_floating_material_light = 0x7f060021;

  public static final int background_material_dark = 0x7f060022;

  public static final int background_material_light = 0x7f060023;

  /**
   * Entries are numbered in ASCII order of their names, and upper case sorts before the
   * underscore. That is why bgGray, bgGreen and bgGreen2 come before bg_black. Adding a color
   * whose name falls earlier in that order can move every later id, so numeric values must not be
   * hardcoded, stored or sent anywhere that outlives one build.
   */
  public static final int bgGray = 0x7f060024;

  public static final int bgGreen = 0x7f060025;

  public static final int bgGreen2 = 0x7f060026;

  public static final int bg_black = 0x7f060027;

  public static final int bg_color = 0x7f060028;

  public static final int black = 0x7f060029;

  public static final int black_20 = 0x7f06002a;

  public static final int black_trans_0_1 = 0x7f06002b;

  public static final int black_trans_0_2 = 0x7f06002c;

  public static final int black_trans_0_3 = 0x7f06002d;

  public static final int black_trans_0_8 = 0x7f06002e;

  public static final int bottom_panel_bg = 0x7f06002f;

  public static final int bright_foreground_disabled_material_dark = 0x7f060030;

  public static final int bright_foreground_disabled_material_light = 0x7f060031;

  public static final int bright_foreground_inverse_material_dark = 0x7f060032;

  public static final int bright_foreground_inverse_material_light = 0x7f060033;

  public static final int bright_foreground_material_dark = 0x7f060034;

  public static final int bright_foreground_material_light = 0x7f060035;

  public static final int button_material_dark = 0x7f060036;

  public static final int button_material_light = 0x7f060037;

  public static final int cardview_dark_background = 0x7f060038;

  public static final int cardview_light_background = 0x7f060039;

  public static final int cardview_shadow_end_color = 0x7f06003a;

  public static final int cardview_shadow_start_color = 0x7f06003b;

  public static final int checkbox_select = 0x7f06003c;

  public static final int checkbox_themeable_attribute_color = 0x7f06003d;

  /**
   * colorAccent, colorPrimary, colorPrimaryDark and colorWhite sit ahead of the color_ entries for
   * the same ASCII reason, since 'A', 'P' and 'W' all sort before '_'. Code that walks ids by
   * number sees them in this order, not in the order they are grouped by meaning.
   */
  public static final int colorAccent = 0x7f06003e;

  public static final int colorPrimary = 0x7f06003f;

  public static final int colorPrimaryDark = 0x7f060040;

  public static final int colorWhite = 0x7f060041;

  public static final int color_012 = 0x7f060042;

  public static final int color_0FDAA5 = 0x7f060043;

  public static final int color_191919 = 0x7f060044;

  public static final int color_1A1A1A = 0x7f060045;

  public static final int color_1A1A1A_alpha = 0x7f060046;

  public static final int color_249CFF = 0x7f060047;

  public static final int color_26C7F3 = 0x7f060048;

  public static final int color_272935 = 0x7f060049;

  public static final int color_313131 = 0x7f06004a;

  public static final int color_4d = 0x7f06004b;

  public static final int color_568 = 0x7f06004c;

  public static final int color_568_alpha = 0x7f06004d;

  public static final int color_666 = 0x7f06004e;

  public static final int color_673E00 = 0x7f06004f;

  public static final int color_6A4B06 = 0x7f060050;

  public static final int color_7F7F7F = 0x7f060051;

  public static final int color_80 = 0x7f060052;

  public static final int color_999 = 0x7f060053;

  public static final int color_9D6B20 = 0x7f060054;

  public static final int color_B3760B = 0x7f060055;

  public static final int color_B55422 = 0x7f060056;

  public static final int color_B97B0D = 0x7f060057;

  public static final int color_BA0800 = 0x7f060058;

  public static final int color_BFBFBF = 0x7f060059;

  public static final int color_C5A863 = 0x7f06005a;

  public static final int color_CACBCC = 0x7f06005b;

  public static final int color_D39E4D = 0x7f06005c;

  public static final int color_D6D6D6 = 0x7f06005d;

  public static final int color_D6D6D6_alpha = 0x7f06005e;

  public static final int color_DF4537 = 0x7f06005f;

  public static final int color_E1BD85 = 0x7f060060;

  public static final int color_E1BD85_alpha = 0x7f060061;

  public static final int color_E40F14 = 0x7f060062;

  public static final int color_E5E5E5 = 0x7f060063;

  public static final int color_EDEDED = 0x7f060064;

  public static final int color_F2BE4B = 0x7f060065;

  public static final int color_F2BE4B_alpha = 0x7f060066;

  public static final int color_F4B140 = 0x7f060067;

  public static final int color_F4B140_alpha = 0x7f060068;

  public static final int color_F55759 = 0x7f060069;

  public static final int color_F55759_alpha = 0x7f06006a;

  public static final int color_F5F5F5 = 0x7f06006b;

  public static final int color_F6F6F6 = 0x7f06006c;

  public static final int color_F7F8FA = 0x7f06006d;

  public static final int color_FC5038 = 0x7f06006e;

  public static final int color_FD4655 = 0x7f06006f;

  public static final int color_FEDD7C = 0x7f060070;

  public static final int color_FEE3B6 = 0x7f060071;

  public static final int color_FF2B2B = 0x7f060072;

  public static final int color_FF2D2D = 0x7f060073;

  public static final int color_FF6F61 = 0x7f060074;

  public static final int color_FF7900 = 0x7f060075;

  public static final int color_FF7E00 = 0x7f060076;

  public static final int color_FFB0A8 = 0x7f060077;

  public static final int color_FFBF5A = 0x7f060078;

  public static final int color_FFC803 = 0x7f060079;

  public static final int color_FFFAE4 = 0x7f06007a;

  public static final int color_b3 = 0x7f06007b;

  public static final int color_bcd = 0x7f06007c;

  public static final int color_blue = 0x7f06007d;

  public static final int color_ccc = 0x7f06007e;

  public static final int color_e5 = 0x7f06007f;

  public static final int color_e6 = 0x7f060080;

  public static final int color_e8e5 = 0x7f060081;

  public static final int color_edit_selector = 0x7f060082;

  public static final int color_f0 = 0x7f060083;

  public static final int color_gray_0d1 = 0x7f060084;

  public static final int color_gray_869 = 0x7f060085;

  public static final int color_gray_dbe = 0x7f060086;

  public static final int color_line = 0x7f060087;

  public static final int color_red = 0x7f060088;

  public static final int color_red_f24 = 0x7f060089;

  public static final int color_red_f4 = 0x7f06008a;

  public static final int color_red_f51 = 0x7f06008b;

  public static final int color_red_f6 = 0x7f06008c;

  public static final int color_select = 0x7f06008d;

  public static final int color_select_button = 0x7f06008e;

  public static final int color_unselect_button = 0x7f06008f;

  public static final int color_wx_green = 0x7f060090;

  public static final int color_yellow = 0x7f060091;

  public static final int color_yellow_f90 = 0x7f060092;

  public static final int color_yellow_f94 = 0x7f060093;

  public static final int comm_layout_press = 0x7f060094;

  /**
   * The design_ entries begin here. They are numbered in the same sequence as the app's own
   * colors, so code must not assume any id boundary separates library colors from the app's.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f060095;

  public static final int design_box_stroke_color = 0x7f060096;

  public static final int design_dark_default_color_background = 0x7f060097;

  public static final int design_dark_default_color_error = 0x7f060098;

  public static final int design_dark_default_color_on_background = 0x7f060099;

  public static final int design_dark_default_color_on_error = 0x7f06009a;

  public static final int design_dark_default_color_on_primary = 0x7f06009b;

  public static final int design_dark_default_color_on_secondary = 0x7f06009c;

  public static final int design_dark_default_color_on_surface = 0x7f06009d;

  public static final int design_dark_default_color_primary = 0x7f06009e;

  public static final int design_dark_default_color_primary_dark = 0x7f06009f;

  public static final int design_dark_default_color_primary_variant = 0x7f0600a0;

  public static final int design_dark_default_color_secondary = 0x7f0600a1;

  public static final int design_dark_default_color_secondary_variant = 0x7f0600a2;

  public static final int design_dark_default_color_surface = 0x7f0600a3;

  public static final int design_default_color_background = 0x7f0600a4;

  public static final int design_default_color_error = 0x7f0600a5;

  public static final int design_default_color_on_background = 0x7f0600a6;

  public static final int design_default_color_on_error = 0x7f0600a7;

  public static final int design_default_color_on_primary = 0x7f0600a8;

  public static final int design_default_color_on_secondary = 0x7f0600a9;

  public static final int design_default_color_on_surface = 0x7f0600aa;

  public static final int design_default_color_primary = 0x7f0600ab;

  public static final int design_default_color_primary_dark = 0x7f0600ac;

  public static final int design_default_color_primary_variant = 0x7f0600ad;

  public static final int design_default_color_secondary = 0x7f0600ae;

  public static final int design_default_color_secondary_variant = 0x7f0600af;

  public static final int design_default_color_surface = 0x7f0600b0;

  public static final int design_error = 0x7f0600b1;

  public static final int design_fab_shadow_end_color = 0x7f0600b2;

  public static final int design_fab_shadow_mid_color = 0x7f0600b3;

  public static final int design_fab_shadow_start_color = 0x7f0600b4;

  public static final int design_fab_stroke_end_inner_color = 0x7f0600b5;

  public static final int design_fab_stroke_end_outer_color = 0x7f0600b6;

  public static final int design_fab_stroke_top_inner_color = 0x7f0600b7;

  public static final int design_fab_stroke_top_outer_color = 0x7f0600b8;

  public static final int design_icon_tint = 0x7f0600b9;

  public static final int design_snackbar_background_color = 0x7f0600ba;

  public static final int dim_foreground_disabled_material_dark = 0x7f0600bb;

  public static final int dim_foreground_disabled_material_light = 0x7f0600bc;

  public static final int dim_foreground_material_dark = 0x7f0600bd;

  public static final int dim_foreground_material_light = 0x7f0600be;

  public static final int dlg_marquee_word_bg = 0x7f0600bf;

  /**
   * The dracula_ block and the zhihu_ block near the end of the table use parallel names but get
   * unrelated ids. A value chosen in one block cannot be turned into its counterpart by adding a
   * fixed offset unless both name lists stay in step.
   */
  public static final int dracula_album_dropdown_count_text = 0x7f0600c0;

  public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f0600c1;

  public static final int dracula_album_dropdown_title_text = 0x7f0600c2;

  public static final int dracula_album_empty_view = 0x7f0600c3;

  public static final int dracula_album_popup_bg = 0x7f0600c4;

  public static final int dracula_bottom_toolbar_apply = 0x7f0600c5;

  public static final int dracula_bottom_toolbar_apply_text = 0x7f0600c6;

  public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f0600c7;

  public static final int dracula_bottom_toolbar_bg = 0x7f0600c8;

  public static final int dracula_bottom_toolbar_preview = 0x7f0600c9;

  public static final int dracula_bottom_toolbar_preview_text = 0x7f0600ca;

  public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f0600cb;

  public static final int dracula_capture = 0x7f0600cc;

  /**
   * Mixed case inside a name, as in checkCircle_backgroundColor, is kept exactly. References must
   * match the case to resolve to this id.
   */
  public static final int dracula_item_checkCircle_backgroundColor = 0x7f0600cd;

  public static final int dracula_item_checkCircle_borderColor = 0x7f0600ce;

  public static final int dracula_item_placeholder = 0x7f0600cf;

  public static final int dracula_page_bg = 0x7f0600d0;

  public static final int dracula_preview_bottom_toolbar_apply = 0x7f0600d1;

  public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f0600d2;

  public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f0600d3;

  public static final int dracula_preview_bottom_toolbar_back_text = 0x7f0600d4;

  public static final int dracula_primary = 0x7f0600d5;

  public static final int dracula_primary_dark = 0x7f0600d6;

  public static final int edit_stroke_color = 0x7f0600d7;

  public static final int edit_text_color = 0x7f0600d8;

  public static final int emui_color_gray_1 = 0x7f0600d9;

  public static final int emui_color_gray_10 = 0x7f0600da;

  public static final int emui_color_gray_7 = 0x7f0600db;

  public static final int error_color_material_dark = 0x7f0600dc;

  public static final int error_color_material_light = 0x7f0600dd;

  public static final int fensexqTextColor = 0x7f0600de;

  public static final int foreground_material_dark = 0x7f0600df;

  public static final int foreground_material_light = 0x7f0600e0;

  public static final int gray = 0x7f0600e1;

  public static final int gt_bg_common = 0x7f0600e2;

  public static final int gt_bg_edit_color = 0x7f0600e3;

  public static final int gt_bg_reply_color = 0x7f0600e4;

  public static final int gt_check_color = 0x7f0600e5;

  public static final int gt_main_color = 0x7f0600e6;

  public static final int gt_progress_color = 0x7f0600e7;

  public static final int gt_progress_reached_color = 0x7f0600e8;

  public static final int gt_progress_text_color = 0x7f0600e9;

  public static final int gt_progress_unreached_color = 0x7f0600ea;

  public static final int gt_text_btn_color = 0x7f0600eb;

  public static final int gt_text_color1 = 0x7f0600ec;

  public static final int gt_text_color2 = 0x7f0600ed;

  public static final int gt_title_bg_color = 0x7f0600ee;

  public static final int gt_title_txt_color = 0x7f0600ef;

  public static final int highlighted_text_material_dark = 0x7f0600f0;

  public static final int highlighted_text_material_light = 0x7f0600f1;

  public static final int houbTextColor = 0x7f0600f2;

  public static final int hui = 0x7f0600f3;

  public static final int jiaoyinColor = 0x7f0600f4;

  public static final int jiaoyinTextColor = 0x7f0600f5;

  public static final int lan = 0x7f0600f6;

  public static final int lightGrey = 0x7f0600f7;

  public static final int line_color = 0x7f0600f8;

  /**
   * main_Color, main_Color1 and main_color are three separate entries with three separate ids,
   * because resource names and Java names are both case sensitive. Changing the color behind one
   * of them leaves the others as they were. Check which spelling a layout or class refers to
   * before editing.
   */
  public static final int main_Color = 0x7f0600f9;

  public static final int main_Color1 = 0x7f0600fa;

  /**
   * This is the lower-case main_color. Its id differs from main_Color two entries above, so one
   * cannot be swapped for the other without changing which color is shown.
   */
  public static final int main_color = 0x7f0600fb;

  public static final int main_color_alpha = 0x7f0600fc;

  public static final int main_default_color = 0x7f0600fd;

  public static final int main_text_color = 0x7f0600fe;

  public static final int majiangTextGreen = 0x7f0600ff;

  public static final int marquee_btn_blue_color = 0x7f060100;

  public static final int marquee_btn_blue_press_color = 0x7f060101;

  public static final int marquee_setting_solid_color = 0x7f060102;

  public static final int material_blue_grey_800 = 0x7f060103;

  public static final int material_blue_grey_900 = 0x7f060104;

  public static final int material_blue_grey_950 = 0x7f060105;

  public static final int material_cursor_color = 0x7f060106;

  public static final int material_deep_teal_200 = 0x7f060107;

  public static final int material_deep_teal_500 = 0x7f060108;

  public static final int material_grey_100 = 0x7f060109;

  public static final int material_grey_300 = 0x7f06010a;

  public static final int material_grey_50 = 0x7f06010b;

  public static final int material_grey_600 = 0x7f06010c;

  public static final int material_grey_800 = 0x7f06010d;

  public static final int material_grey_850 = 0x7f06010e;

  public static final int material_grey_900 = 0x7f06010f;

  public static final int material_on_background_disabled = 0x7f060110;

  public static final int material_on_background_emphasis_high_type = 0x7f060111;

  public static final int material_on_background_emphasis_medium = 0x7f060112;

  public static final int material_on_primary_disabled = 0x7f060113;

  public static final int material_on_primary_emphasis_high_type = 0x7f060114;

  public static final int material_on_primary_emphasis_medium = 0x7f060115;

  public static final int material_on_surface_disabled = 0x7f060116;

  public static final int material_on_surface_emphasis_high_type = 0x7f060117;

  public static final int material_on_surface_emphasis_medium = 0x7f060118;

  public static final int material_on_surface_stroke = 0x7f060119;

  public static final int material_slider_active_tick_marks_color = 0x7f06011a;

  public static final int material_slider_active_track_color = 0x7f06011b;

  public static final int material_slider_halo_color = 0x7f06011c;

  public static final int material_slider_inactive_tick_marks_color = 0x7f06011d;

  public static final int material_slider_inactive_track_color = 0x7f06011e;

  public static final int material_slider_thumb_color = 0x7f06011f;

  public static final int material_timepicker_button_background = 0x7f060120;

  public static final int material_timepicker_button_stroke = 0x7f060121;

  public static final int material_timepicker_clock_text_color = 0x7f060122;

  public static final int material_timepicker_clockface = 0x7f060123;

  public static final int material_timepicker_modebutton_tint = 0x7f060124;

  /**
   * The mtrl_ entries follow the material_ ones purely by name order. Their ids carry no grouping
   * beyond that order.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f060125;

  public static final int mtrl_btn_ripple_color = 0x7f060126;

  public static final int mtrl_btn_stroke_color_selector = 0x7f060127;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060128;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060129;

  public static final int mtrl_btn_text_color_disabled = 0x7f06012a;

  public static final int mtrl_btn_text_color_selector = 0x7f06012b;

  public static final int mtrl_btn_transparent_bg_color = 0x7f06012c;

  public static final int mtrl_calendar_item_stroke_color = 0x7f06012d;

  public static final int mtrl_calendar_selected_range = 0x7f06012e;

  public static final int mtrl_card_view_foreground = 0x7f06012f;

  public static final int mtrl_card_view_ripple = 0x7f060130;

  public static final int mtrl_chip_background_color = 0x7f060131;

  public static final int mtrl_chip_close_icon_tint = 0x7f060132;

  public static final int mtrl_chip_surface_color = 0x7f060133;

  public static final int mtrl_chip_text_color = 0x7f060134;

  public static final int mtrl_choice_chip_background_color = 0x7f060135;

  public static final int mtrl_choice_chip_ripple_color = 0x7f060136;

  public static final int mtrl_choice_chip_text_color = 0x7f060137;

  public static final int mtrl_error = 0x7f060138;

  public static final int mtrl_fab_bg_color_selector = 0x7f060139;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f06013a;

  public static final int mtrl_fab_ripple_color = 0x7f06013b;

  public static final int mtrl_filled_background_color = 0x7f06013c;

  public static final int mtrl_filled_icon_tint = 0x7f06013d;

  public static final int mtrl_filled_stroke_color = 0x7f06013e;

  public static final int mtrl_indicator_text_color = 0x7f06013f;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f060140;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060141;

  public static final int mtrl_navigation_bar_item_tint = 0x7f060142;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f060143;

  public static final int mtrl_navigation_item_background_color = 0x7f060144;

  public static final int mtrl_navigation_item_icon_tint = 0x7f060145;

  public static final int mtrl_navigation_item_text_color = 0x7f060146;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060147;

  public static final int mtrl_on_surface_ripple_color = 0x7f060148;

  public static final int mtrl_outlined_icon_tint = 0x7f060149;

  public static final int mtrl_outlined_stroke_color = 0x7f06014a;

  public static final int mtrl_popupmenu_overlay_color = 0x7f06014b;

  public static final int mtrl_scrim_color = 0x7f06014c;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f06014d;

  public static final int mtrl_tabs_icon_color_selector = 0x7f06014e;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06014f;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060150;

  public static final int mtrl_tabs_ripple_color = 0x7f060151;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060152;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060153;

  public static final int mtrl_textinput_disabled_color = 0x7f060154;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060155;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060156;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060157;

  public static final int myBg = 0x7f060158;

  public static final int myPrimaryColor = 0x7f060159;

  public static final int myPrimaryDarkColor = 0x7f06015a;

  public static final int newbg = 0x7f06015b;

  public static final int newbg2 = 0x7f06015c;

  public static final int norm_grey = 0x7f06015d;

  public static final int notification_action_color_filter = 0x7f06015e;

  public static final int notification_icon_bg_color = 0x7f06015f;

  public static final int preview_bottom_size = 0x7f060160;

  public static final int preview_bottom_toolbar_bg = 0x7f060161;

  public static final int primary_dark_material_dark = 0x7f060162;

  public static final int primary_dark_material_light = 0x7f060163;

  public static final int primary_material_dark = 0x7f060164;

  public static final int primary_material_light = 0x7f060165;

  public static final int primary_text_default_material_dark = 0x7f060166;

  public static final int primary_text_default_material_light = 0x7f060167;

  public static final int primary_text_disabled_material_dark = 0x7f060168;

  public static final int primary_text_disabled_material_light = 0x7f060169;

  public static final int pw_bg_color = 0x7f06016a;

  public static final int radiobutton_themeable_attribute_color = 0x7f06016b;

  public static final int ripple_material_dark = 0x7f06016c;

  public static final int ripple_material_light = 0x7f06016d;

  public static final int secondary_text_default_material_dark = 0x7f06016e;

  public static final int secondary_text_default_material_light = 0x7f06016f;

  public static final int secondary_text_disabled_material_dark = 0x7f060170;

  public static final int secondary_text_disabled_material_light = 0x7f060171;

  public static final int selector_navigation = 0x7f060172;

  public static final int shdsn_gray = 0x7f060173;

  public static final int switch_thumb_disabled_material_dark = 0x7f060174;

  public static final int switch_thumb_disabled_material_light = 0x7f060175;

  public static final int switch_thumb_material_dark = 0x7f060176;

  public static final int switch_thumb_material_light = 0x7f060177;

  public static final int switch_thumb_normal_material_dark = 0x7f060178;

  public static final int switch_thumb_normal_material_light = 0x7f060179;

  public static final int test_mtrl_calendar_day = 0x7f06017a;

  public static final int test_mtrl_calendar_day_selected = 0x7f06017b;

  public static final int tex_select = 0x7f06017c;

  public static final int textBlack = 0x7f06017d;

  public static final int textColor1 = 0x7f06017e;

  public static final int textColorGreen = 0x7f06017f;

  public static final int textPrimary = 0x7f060180;

  public static final int textSecond = 0x7f060181;

  public static final int text_add_reply_color = 0x7f060182;

  public static final int text_add_reply_enabled_color = 0x7f060183;

  public static final int text_bg_gray = 0x7f060184;

  public static final int text_blue_color = 0x7f060185;

  public static final int text_color_gray = 0x7f060186;

  public static final int text_color_gray_middle = 0x7f060187;

  public static final int text_color_green = 0x7f060188;

  public static final int text_color_white = 0x7f060189;

  public static final int text_hint_color = 0x7f06018a;

  public static final int themeColor = 0x7f06018b;

  public static final int tip_red = 0x7f06018c;

  /**
   * tool_bar_color and toolbar_color are distinct entries with adjacent ids. A view that reads one
   * is unaffected by changes to the other.
   */
  public static final int tool_bar_color = 0x7f06018d;

  /**
   * Sorted after tool_bar_color because 'b' comes after '_' in ASCII. This is a separate id even
   * though the name differs only by the underscore.
   */
  public static final int toolbar_color = 0x7f06018e;

  public static final int tooltip_background_dark = 0x7f06018f;

  public static final int tooltip_background_light = 0x7f060190;

  /**
   * The transparent entry holds the nonzero id of a color resource. It does not hold the color
   * value itself. Using the id where an ARGB int is expected does not give full transparency, so
   * it must be resolved like every other field here.
   */
  public static final int transparent = 0x7f060191;

  public static final int upsdk_blue_text_007dff = 0x7f060192;

  public static final int upsdk_category_button_select_pressed = 0x7f060193;

  public static final int upsdk_white = 0x7f060194;

  public static final int vip_press_color = 0x7f060195;

  public static final int vip_sale_color = 0x7f060196;

  public static final int white = 0x7f060197;

  public static final int white_20 = 0x7f060198;

  public static final int white_60 = 0x7f060199;

  public static final int white_trans_0_1 = 0x7f06019a;

  public static final int white_trans_0_2 = 0x7f06019b;

  public static final int white_trans_0_3 = 0x7f06019c;

  public static final int white_trans_0_6 = 0x7f06019d;

  public static final int white_trans_0_8 = 0x7f06019e;

  public static final int xiaolaoshuTextColor = 0x7f06019f;

  /**
   * The zhihu_ block has zhihu_check_original_radio_disable, which has no dracula_ counterpart.
   * From here on the two blocks no longer line up one for one, so any offset between matching
   * names is not constant across the blocks.
   */
  public static final int zhihu_album_dropdown_count_text = 0x7f0601a0;

  public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f0601a1;

  public static final int zhihu_album_dropdown_title_text = 0x7f0601a2;

  public static final int zhihu_album_empty_view = 0x7f0601a3;

  public static final int zhihu_album_popup_bg = 0x7f0601a4;

  public static final int zhihu_bottom_toolbar_apply = 0x7f0601a5;

  public static final int zhihu_bottom_toolbar_apply_text = 0x7f0601a6;

  public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f0601a7;

  public static final int zhihu_bottom_toolbar_bg = 0x7f0601a8;

  public static final int zhihu_bottom_toolbar_preview = 0x7f0601a9;

  public static final int zhihu_bottom_toolbar_preview_text = 0x7f0601aa;

  public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f0601ab;

  public static final int zhihu_capture = 0x7f0601ac;

  public static final int zhihu_check_original_radio_disable = 0x7f0601ad;

  public static final int zhihu_item_checkCircle_backgroundColor = 0x7f0601ae;

  public static final int zhihu_item_checkCircle_borderColor = 0x7f0601af;

  public static final int zhihu_item_placeholder = 0x7f0601b0;

  public static final int zhihu_page_bg = 0x7f0601b1;

  public static final int zhihu_preview_bottom_toolbar_apply = 0x7f0601b2;

  public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f0601b3;

  public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f0601b4;

  public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f0601b5;

  public static final int zhihu_primary = 0x7f0601b6;

  /**
   * This is the last entry, at index 0x01b7, which is 439. Entries therefore run from 0x0000 to
   * 0x01b7, 440 ids in all. A loop or table sized from these ids must allow for that whole range.
   */
  public static final int zhihu_primary_dark = 0x7f0601b7;

  /**
   * The constructor is private and the class is final, so no instance or subclass can exist.
   * Everything is reached through the static fields. The fields are static final int constants, so
   * the compiler copies their values into every class that uses them. Any class compiled against
   * an older copy keeps the old numbers until it is rebuilt.
   */
  private R$color() {
  }
}
