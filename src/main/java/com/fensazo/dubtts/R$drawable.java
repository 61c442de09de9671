package com.fensazo.dubtts;

/**
 * Holds one int constant per drawable resource. Each value is the ID that resource lookups such as
 * getDrawable(int) or setImageResource(int) take. Every field is static final and set from a
 * literal, so each is a compile-time constant. javac copies the number into every class that reads
 * it, and a class compiled against an older copy keeps the old number until it is recompiled as
 * well. Because they are constants, the fields can also serve as case labels in a switch.
 */
public final class R$drawable {
    /**
     * Each ID packs three parts as 0xPPTTEEEE. PP = 0x7f is the package byte of the application's
     * own resources, TT = 0x08 is the resource type that every field here shares, and EEEE is the
     * entry index within that type. With 0x7f in the top byte the sign bit stays clear, so every
     * value is a positive int. None of them is 0, which Android treats as "no resource".
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * Entries run one apart in code-point order of their names. An added name therefore lands
     * between two neighbours and every later entry moves up by one. For example, a name sorting
     * between abc_vector_test and add_icon would turn add_icon from 0x7f08005d into 0x7f08005e.
     * Keep stored or compared values to a single build, since a persisted copy can point at a
     * different drawable after the class is regenerated.
     */
    public static final int add_icon = 0x7f08005d;
    public static final int alipay = 0x7f08005e;
    public static final int authsdk_bg_loading_dialog = 0x7f08005f;
    public static final int authsdk_dialog_login_btn_bg = 0x7f080060;
    public static final int authsdk_dialog_shape_corner = 0x7f080061;
    public static final int avd_hide_password = 0x7f080062;
    public static final int avd_show_password = 0x7f080063;
    public static final int back = 0x7f080064;
    public static final int background_icon = 0x7f080065;
    public static final int bg = 0x7f080066;
    public static final int bg_191919_1_shape = 0x7f080067;
    public static final int bg_1a1a1a_1_shape = 0x7f080068;
    public static final int bg_1a1a1a_20_shape = 0x7f080069;
    public static final int bg_673e00_1_shape = 0x7f08006a;
    public static final int bg_673e00_3_stroke = 0x7f08006b;
    public static final int bg_adjust_seek_bar = 0x7f08006c;
    public static final int bg_cccccc_20_shape = 0x7f08006d;
    public static final int bg_d6d6d6_6_selector = 0x7f08006e;
    public static final int bg_dialog_bt_bai = 0x7f08006f;
    public static final int bg_dialog_bt_hon = 0x7f080070;
    public static final int bg_dialog_bt_hui = 0x7f080071;
    /**
     * A name that is a prefix of another sorts first, so bg_dialog_bt_hui (0x7f080071) comes
     * directly before bg_dialog_bt_hui_btn (0x7f080072).
     */
    public static final int bg_dialog_bt_hui_btn = 0x7f080072;
    public static final int bg_dialog_bt_lan = 0x7f080073;
    public static final int bg_dialog_bt_lv = 0x7f080074;
    public static final int bg_dialog_bt_sfd = 0x7f080075;
    public static final int bg_dialog_circle_hon = 0x7f080076;
    public static final int bg_dialog_left_white = 0x7f080077;
    public static final int bg_dialog_right_white = 0x7f080078;
    public static final int bg_dialog_white = 0x7f080079;
    public static final int bg_dialog_white_ssd = 0x7f08007a;
    public static final int bg_e5e5e5_10_stroke = 0x7f08007b;
    public static final int bg_f2be4b_3_selector = 0x7f08007c;
    public static final int bg_f4b140_6_selector = 0x7f08007d;
    public static final int bg_f55759_6_selector = 0x7f08007e;
    public static final int bg_f5f5f5_20_shape = 0x7f08007f;
    public static final int bg_f5f6f8_3_selector = 0x7f080080;
    public static final int bg_fc5151_20_stroke = 0x7f080081;
    public static final int bg_fedd7c_20_shape = 0x7f080082;
    public static final int bg_fee3b6_6_shape = 0x7f080083;
    public static final int bg_ffbf5a_oval_3_shape = 0x7f080084;
    public static final int bg_fff_bottom_6_shape = 0x7f080085;
    public static final int bg_ffffff_12_shape = 0x7f080086;
    /**
     * Digits and letters compare by code point too. bg_ffffff_5_selector precedes
     * bg_ffffff_5_shape because 'e' (0x65) is below 'h' (0x68). Likewise button_red_f4_5_shape
     * precedes button_red_f4_shape because '5' (0x35) is below 's' (0x73).
     */
    public static final int bg_ffffff_5_selector = 0x7f080087;
    public static final int bg_ffffff_5_shape = 0x7f080088;
    public static final int bg_ffffff_9_shape = 0x7f080089;
    public static final int bg_ffffff_oval_3_shape = 0x7f08008a;
    public static final int bg_gray_568_5_shape = 0x7f08008b;
    public static final int bg_input_invite_code_stroke = 0x7f08008c;
    public static final int bg_lan_10 = 0x7f08008d;
    public static final int bg_login_10 = 0x7f08008e;
    public static final int bg_maincolor_20_selector = 0x7f08008f;
    public static final int bg_maincolor_3_selector = 0x7f080090;
    public static final int bg_maincolor_6_selector = 0x7f080091;
    public static final int bg_mine_info_bottom = 0x7f080092;
    public static final int bg_red_to_white = 0x7f080093;
    public static final int bg_round_white = 0x7f080094;
    public static final int bg_sa_agree = 0x7f080095;
    public static final int bg_vip = 0x7f080096;
    public static final int bg_white_10 = 0x7f080097;
    public static final int bg_white_5_stroke = 0x7f080098;
    public static final int bill_icon2 = 0x7f080099;
    public static final int bill_no_data = 0x7f08009a;
    public static final int blue_bg_shape = 0x7f08009b;
    public static final int bottom_dialog_shape = 0x7f08009c;
    public static final int bottom_radiobutton_background = 0x7f08009d;
    public static final int bottom_right_shape = 0x7f08009e;
    public static final int browser_open = 0x7f08009f;
    public static final int btn_checkbox_checked_mtrl = 0x7f0800a0;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a1;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a2;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a3;
    public static final int btn_open_vip = 0x7f0800a4;
    public static final int btn_radio_off_mtrl = 0x7f0800a5;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a6;
    public static final int btn_radio_on_mtrl = 0x7f0800a7;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a8;
    public static final int btn_shadow_white = 0x7f0800a9;
    public static final int button_compose_shape = 0x7f0800aa;
    public static final int button_gray_999_shape = 0x7f0800ab;
    public static final int button_gray_dbe_shape = 0x7f0800ac;
    public static final int button_grey_shape = 0x7f0800ad;
    public static final int button_login_shape = 0x7f0800ae;
    public static final int button_red_f4_5_shape = 0x7f0800af;
    public static final int button_red_f4_shape = 0x7f0800b0;
    public static final int button_red_fe0_shape = 0x7f0800b1;
    public static final int button_shape = 0x7f0800b2;
    public static final int button_update_shape = 0x7f0800b3;
    public static final int button_white_5_shape = 0x7f0800b4;
    public static final int button_wx_login_shape = 0x7f0800b5;
    public static final int button_yellow_f94_5_shape = 0x7f0800b6;
    public static final int buy_icon2 = 0x7f0800b7;
    public static final int buygold_default_shape = 0x7f0800b8;
    public static final int buygold_select_shape = 0x7f0800b9;
    public static final int buygold_zhekou_shape = 0x7f0800ba;
    public static final int checkbox_selector = 0x7f0800bb;
    public static final int close = 0x7f0800bc;
    public static final int code = 0x7f0800bd;
    public static final int da_bottom_bg = 0x7f0800be;
    public static final int default_head = 0x7f0800bf;
    public static final int del = 0x7f0800c0;
    public static final int del_icon = 0x7f0800c1;
    public static final int design_bottom_navigation_item_background = 0x7f0800c2;
    public static final int design_fab_background = 0x7f0800c3;
    public static final int design_ic_visibility = 0x7f0800c4;
    public static final int design_ic_visibility_off = 0x7f0800c5;
    public static final int design_password_eye = 0x7f0800c6;
    public static final int design_snackbar_background = 0x7f0800c7;
    public static final int detail_play = 0x7f0800c8;
    public static final int detail_playing = 0x7f0800c9;
    public static final int dialog_bt_left_bg = 0x7f0800ca;
    public static final int dialog_bt_right_bg = 0x7f0800cb;
    public static final int dialog_show_tip = 0x7f0800cc;
    public static final int download_button_shape = 0x7f0800cd;
    public static final int download_phone = 0x7f0800ce;
    public static final int download_progress_bg = 0x7f0800cf;
    public static final int dubbing_bg_shape = 0x7f0800d0;
    public static final int dubbing_edit_shape = 0x7f0800d1;
    public static final int dubbing_number_shape = 0x7f0800d2;
    public static final int dubbing_player = 0x7f0800d3;
    public static final int dubbing_text_number_shape = 0x7f0800d4;
    /**
     * Worked example: 0x7f0800d5 splits into package 0x7f, type 0x08 and entry 0x00d5. That entry
     * is 213 in decimal, so example_1 is the 214th entry of this type when counting from 0.
     * example_2 follows at entry 0x00d6, which is 214.
     */
    public static final int example_1 = 0x7f0800d5;
    public static final int example_2 = 0x7f0800d6;
    public static final int export_mp3 = 0x7f0800d7;
    public static final int extend_mode_banner = 0x7f0800d8;
    public static final int extension = 0x7f0800d9;
    public static final int feed_item_bai = 0x7f0800da;
    public static final int feed_item_cheng = 0x7f0800db;
    public static final int feed_item_hon = 0x7f0800dc;
    public static final int feed_item_lan = 0x7f0800dd;
    public static final int feed_item_lv = 0x7f0800de;
    public static final int feed_type_selec_left = 0x7f0800df;
    public static final int feed_type_selec_rigth = 0x7f0800e0;
    public static final int feed_type_select = 0x7f0800e1;
    public static final int feed_type_unselect = 0x7f0800e2;
    public static final int feed_type_unselect_left = 0x7f0800e3;
    public static final int feed_type_unselect_right = 0x7f0800e4;
    public static final int feedback_icon = 0x7f0800e5;
    public static final int feedback_person_icon = 0x7f0800e6;
    public static final int gold = 0x7f0800e7;
    public static final int gold_coin_icon = 0x7f0800e8;
    public static final int gold_pay_icon = 0x7f0800e9;
    public static final int gt_bg_rect_white = 0x7f0800ea;
    public static final int gt_bg_update = 0x7f0800eb;
    public static final int hyzx_anniu = 0x7f0800ec;
    public static final int ic_arrow_drop_down_white_24dp = 0x7f0800ed;
    public static final int ic_check_white_18dp = 0x7f0800ee;
    public static final int ic_clock_black_24dp = 0x7f0800ef;
    public static final int ic_empty_dracula = 0x7f0800f0;
    public static final int ic_empty_zhihu = 0x7f0800f1;
    public static final int ic_gif = 0x7f0800f2;
    public static final int ic_keyboard_black_24dp = 0x7f0800f3;
    public static final int ic_launcher_background = 0x7f0800f4;
    public static final int ic_launcher_foreground = 0x7f0800f5;
    public static final int ic_mtrl_checked_circle = 0x7f0800f6;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800f7;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800f8;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800f9;
    public static final int ic_photo_camera_white_24dp = 0x7f0800fa;
    public static final int ic_play_circle_outline_white_48dp = 0x7f0800fb;
    public static final int ic_preview_radio_off = 0x7f0800fc;
    public static final int ic_preview_radio_on = 0x7f0800fd;
    public static final int icon_dubbing_play = 0x7f0800fe;
    public static final int icon_dubbing_playing = 0x7f0800ff;
    public static final int icon_free_export = 0x7f080100;
    public static final int icon_free_play = 0x7f080101;
    public static final int icon_free_speaker = 0x7f080102;
    public static final int icon_free_vip = 0x7f080103;
    public static final int icon_home_play = 0x7f080104;
    public static final int icon_home_playing = 0x7f080105;
    public static final int icon_hot = 0x7f080106;
    public static final int icon_huobao = 0x7f080107;
    public static final int icon_make_gold = 0x7f080108;
    public static final int icon_mine_vip = 0x7f080109;
    public static final int icon_pay_wechat = 0x7f08010a;
    public static final int icon_product_play = 0x7f08010b;
    public static final int icon_share_exten = 0x7f08010c;
    public static final int icon_vip_card = 0x7f08010d;
    public static final int icon_vip_gray = 0x7f08010e;
    public static final int icon_vip_light = 0x7f08010f;
    public static final int icon_works_more_down = 0x7f080110;
    public static final int icon_works_more_up = 0x7f080111;
    public static final int icon_xsjc = 0x7f080112;
    public static final int img_code_icon = 0x7f080113;
    public static final int img_del = 0x7f080114;
    public static final int input2_dialog_shape = 0x7f080115;
    public static final int input_dialog_edittext_shape = 0x7f080116;
    public static final int input_dialog_shape = 0x7f080117;
    public static final int invite_code_icon = 0x7f080118;
    public static final int jiaocheng_icon = 0x7f080119;
    public static final int left_white_icon = 0x7f08011a;
    public static final int linerlayout_water_selector = 0x7f08011b;
    public static final int link_copy = 0x7f08011c;
    public static final int live = 0x7f08011d;
    public static final int live_high = 0x7f08011e;
    public static final int loading = 0x7f08011f;
    public static final int local_login_icon = 0x7f080120;
    public static final int looping_icon = 0x7f080121;
    public static final int main_ic_favorite = 0x7f080122;
    public static final int main_ic_market = 0x7f080123;
    public static final int main_ic_me = 0x7f080124;
    public static final int make_gold_list_bg = 0x7f080125;
    public static final int material_cursor_drawable = 0x7f080126;
    public static final int material_ic_calendar_black_24dp = 0x7f080127;
    public static final int material_ic_clear_black_24dp = 0x7f080128;
    public static final int material_ic_edit_black_24dp = 0x7f080129;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08012a;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08012b;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08012c;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08012d;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08012e;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08012f;
    public static final int me_ic_camera = 0x7f080130;
    public static final int mi_login_icon = 0x7f080131;
    public static final int mine_bg = 0x7f080132;
    public static final int mtrl_dialog_background = 0x7f080133;
    public static final int mtrl_dropdown_arrow = 0x7f080134;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080135;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080136;
    public static final int mtrl_ic_cancel = 0x7f080137;
    public static final int mtrl_ic_error = 0x7f080138;
    public static final int mtrl_navigation_bar_item_background = 0x7f080139;
    public static final int mtrl_popupmenu_background = 0x7f08013a;
    public static final int mtrl_popupmenu_background_dark = 0x7f08013b;
    public static final int mtrl_tabs_default_indicator = 0x7f08013c;
    public static final int my_cursor = 0x7f08013d;
    public static final int navigation_empty_icon = 0x7f08013e;
    public static final int notification_action_background = 0x7f08013f;
    public static final int notification_bg = 0x7f080140;
    public static final int notification_bg_low = 0x7f080141;
    public static final int notification_bg_low_normal = 0x7f080142;
    public static final int notification_bg_low_pressed = 0x7f080143;
    public static final int notification_bg_normal = 0x7f080144;
    public static final int notification_bg_normal_pressed = 0x7f080145;
    public static final int notification_icon_background = 0x7f080146;
    public static final int notification_template_icon_bg = 0x7f080147;
    public static final int notification_template_icon_low_bg = 0x7f080148;
    public static final int notification_tile_bg = 0x7f080149;
    public static final int notify_panel_notification_icon_bg = 0x7f08014a;
    public static final int official_account_icon = 0x7f08014b;
    public static final int other_login_icon = 0x7f08014c;
    public static final int pay_ico_alipay = 0x7f08014d;
    public static final int pay_ico_weichat = 0x7f08014e;
    public static final int pay_select_icon = 0x7f08014f;
    public static final int pay_select_icon_2 = 0x7f080150;
    public static final int pay_unselect_icon = 0x7f080151;
    public static final int peiyin = 0x7f080152;
    public static final int phone = 0x7f080153;
    public static final int play = 0x7f080154;
    public static final int playing = 0x7f080155;
    public static final int progress_bar_rotate = 0x7f080156;
    public static final int qq = 0x7f080157;
    public static final int qrcode = 0x7f080158;
    public static final int rb_bottom = 0x7f080159;
    public static final int rb_gray_bottom = 0x7f08015a;
    public static final int rb_gray_top = 0x7f08015b;
    public static final int rb_open_vip_time = 0x7f08015c;
    public static final int rb_top = 0x7f08015d;
    public static final int recharge_image = 0x7f08015e;
    public static final int record_icon = 0x7f08015f;
    public static final int rect_bg_white = 0x7f080160;
    public static final int rect_bg_white_zs = 0x7f080161;
    public static final int rect_bottom_blue_right = 0x7f080162;
    public static final int rect_bottom_gray_left = 0x7f080163;
    public static final int rect_main_5dp = 0x7f080164;
    public static final int red_close = 0x7f080165;
    public static final int red_f51_bg_5_shape = 0x7f080166;
    public static final int reedit = 0x7f080167;
    public static final int right_icon = 0x7f080168;
    public static final int right_icon_2 = 0x7f080169;
    public static final int right_white_icon = 0x7f08016a;
    public static final int sample_footer_loading = 0x7f08016b;
    public static final int sample_footer_loading_progress = 0x7f08016c;
    public static final int sample_more_close = 0x7f08016d;
    public static final int sample_more_open = 0x7f08016e;
    public static final int sample_select_close = 0x7f08016f;
    public static final int sample_select_open = 0x7f080170;
    public static final int select_down = 0x7f080171;
    public static final int select_pic = 0x7f080172;
    public static final int select_up = 0x7f080173;
    public static final int selecter_dialog_2_bt_left_bg = 0x7f080174;
    public static final int selecter_dialog_2_bt_right_bg = 0x7f080175;
    public static final int selector_bt_commit = 0x7f080176;
    public static final int selector_navigation_make = 0x7f080177;
    public static final int selector_navigation_my = 0x7f080178;
    public static final int selector_navigation_product = 0x7f080179;
    public static final int selector_navigation_sample = 0x7f08017a;
    public static final int selector_open_vip_btn = 0x7f08017b;
    public static final int service_icon = 0x7f08017c;
    public static final int service_persion_icon = 0x7f08017d;
    public static final int setting_icon = 0x7f08017e;
    public static final int share = 0x7f08017f;
    public static final int share_bg_icon = 0x7f080180;
    public static final int share_extension_banner_1 = 0x7f080181;
    public static final int share_qq = 0x7f080182;
    public static final int share_wx = 0x7f080183;
    public static final int single_play_icon = 0x7f080184;
    public static final int speech_rate = 0x7f080185;
    public static final int su_back = 0x7f080186;
    public static final int su_tianjia = 0x7f080187;
    public static final int su_tianjia_new = 0x7f080188;
    public static final int su_weixuanzhong = 0x7f080189;
    public static final int su_xuanzhong = 0x7f08018a;
    public static final int success_icon = 0x7f08018b;
    public static final int task_for_gold_icon = 0x7f08018c;
    public static final int test_custom_background = 0x7f08018d;
    public static final int text_example = 0x7f08018e;
    public static final int tooltip_frame_dark = 0x7f08018f;
    public static final int tooltip_frame_light = 0x7f080190;
    public static final int txt_main_menu_selector = 0x7f080191;
    public static final int unlogin_head = 0x7f080192;
    public static final int upsdk_cancel_bg = 0x7f080193;
    public static final int upsdk_third_download_bg = 0x7f080194;
    /**
     * voice_left (0x7f080195) and voiceleft (0x7f080197) are separate resources with separate IDs,
     * not aliases. The same holds for voice_right (0x7f080196) and voiceright (0x7f080198). The
     * underscored pair sorts first because '_' (0x5F) is below both 'l' (0x6C) and 'r' (0x72).
     */
    public static final int voice_left = 0x7f080195;
    public static final int voice_right = 0x7f080196;
    public static final int voiceleft = 0x7f080197;
    public static final int voiceright = 0x7f080198;
    public static final int watch_video_icon = 0x7f080199;
    public static final int we_chat_login_icon = 0x7f08019a;
    public static final int webview_progress_style = 0x7f08019b;
    public static final int wechat = 0x7f08019c;
    public static final int works_del = 0x7f08019d;
    public static final int works_edit = 0x7f08019e;
    public static final int works_export_mp3 = 0x7f08019f;
    public static final int works_exports = 0x7f0801a0;
    public static final int works_looping = 0x7f0801a1;
    public static final int works_more_down = 0x7f0801a2;
    public static final int works_more_up = 0x7f0801a3;
    public static final int works_no_data = 0x7f0801a4;
    public static final int works_play = 0x7f0801a5;
    public static final int works_remark = 0x7f0801a6;
    public static final int wx_login = 0x7f0801a7;
    public static final int wx_login_icon = 0x7f0801a8;
    public static final int wxzkk = 0x7f0801a9;
    public static final int xhk = 0x7f0801aa;
    public static final int xiaokk = 0x7f0801ab;
    /**
     * This is the highest entry, 0x01ac. With the lowest at 0x0007, the span is 0x01ac - 0x0007 +
     * 1 = 428 - 7 + 1 = 422 entries, one for each field in this class with no gaps between them.
     */
    public static final int xzkk = 0x7f0801ac;

    /**
     * The private constructor, together with final on the class, stops instances and subclasses.
     * The class exists only as a holder for the constants.
     */
    private R$drawable() {
    }
}
