package android.media.ViviTV;

public final class R {

    public static final class string {

        public static int purchase_no_them                       = 2131886859;
        public static int purchase_or_renew_vip                  = 2131886860;
        public static int purchase_pay_time                       = 2131886861;
        public static int purchase_pay_type                       = 2131886862;
        public static int purchase_setmeal                       = 2131886863;
        public static int purchase_type                          = 2131886864;
        public static int purchase_video                         = 2131886865;
        public static int purchase_vip                           = 2131886866;

        public static int query_like_status_failed               = 2131886867;
        public static int radio_broadcast                        = 2131886868;
        public static int reception_phone                        = 2131886869;
        public static int recommend_for_you                      = 2131886870;
        public static int record_actual                          = 2131886871;
        public static int record_cleared                         = 2131886872;
        public static int record_clearing                        = 2131886873;
        public static int recorded_broadcast                     = 2131886874;

        public static int refresh                                = 2131886875;
        public static int register                               = 2131886876;
        public static int register_nickname                      = 2131886877;
        public static int register_please_input_nickname         = 2131886878;
        public static int register_succeed                       = 2131886879;
        public static int registration_agreement                 = 2131886880;
        public static int registration_tips                      = 2131886881;
        public static int related_star                           = 2131886882;
        public static int relevant_stars                         = 2131886883;
        public static int reload                                 = 2131886884;
        public static int reload_live_data                       = 2131886885;
        public static int reminder_of_expiration_time            = 2131886886;
        public static int renew                                  = 2131886887;
        public static int renew_now                              = 2131886888;
        public static int replace                                = 2131886889;
        public static int resend_active_email                    = 2131886890;
        public static int reset_local_live_vod_pwd               = 2131886891;
        public static int residue                                = 2131886892;
        public static int resolution                             = 2131886893;
        public static int resver_holding_tip                     = 2131886894;
        public static int resver_pwd_hit                         = 2131886895;
        public static int resver_unlock_tip                      = 2131886896;

        public static int retry                                  = 2131886897;
        public static int room_account                           = 2131886898;
        public static int room_data                              = 2131886899;
        public static int room_phone                             = 2131886900;
        public static int saturday                               = 2131886901;
        public static int scan_qr_code_download_app              = 2131886902;
        public static int score                                  = 2131886903;
        public static int search                                 = 2131886904;
        public static int search_all                             = 2131886905;
        public static int search_allline                         = 2131886906;
        public static int search_empty_text                      = 2131886907;
        public static int search_history                         = 2131886908;
        public static int search_home                            = 2131886909;
        public static int search_home_layout                     = 2131886910;
        public static int search_hot                           = 2131886911;
        public static int search_keybord_hint                   = 2131886912;

        public static int select_from_album                       = 2131886915;
        public static int select_language                       = 2131886916;
        public static int send_code_again                               = 2131886918;
        public static int sermon                               = 2131886919;
        public static int server_address_saved                         = 2131886920;
        public static int service_contact_way                      = 2131886921;
        public static int set_about_layout1                      = 2131886922;
        public static int set_autoUseSrt                      = 2131886923;
        public static int set_auto_run                      = 2131886924;
        public static int set_autolive                      = 2131886925;
        public static int set_autolive_tv                      = 2131886926;
        public static int set_check_update                      = 2131886927;
        public static int set_defined_tv                      = 2131886928;
        public static int set_item_hk                      = 2131886929;
        public static int set_item_main                      = 2131886930;
        public static int set_item_status1                      = 2131886931;
        public static int set_item_unin                      = 2131886932;
        public static int set_item_wcdma                      = 2131886933;
        public static int set_jump                      = 2131886934;
        public static int set_jump_layout1                      = 2131886935;
        public static int set_jump_layout2                      = 2131886936;
        public static int set_jump_tv                      = 2131886937;
        public static int set_lr                      = 2131886938;
        public static int set_lr_tv                      = 2131886939;
        public static int set_renew                      = 2131886940;
        public static int set_renew_tv                      = 2131886941;
        public static int set_scalor                      = 2131886942;
        public static int set_server_address                      = 2131886943;
        public static int set_sharp                      = 2131886944;
        public static int set_subtitle                      = 2131886945;
        public static int set_ud                      = 2131886946;
        public static int set_ud_tv                      = 2131886947;
        public static int set_up_meal                      = 2131886948;
        public static int set_up_network                      = 2131886949;
        public static int set_vod_jump_end_et                      = 2131886950;
        public static int set_vod_jump_start_et                      = 2131886951;
        public static int settingPlay_autoDecode                      = 2131886952;
        public static int settingPlay_hardDecode                      = 2131886953;
        public static int settingPlay_list                      = 2131886954;
        public static int settingPlay_selectDecodeType                      = 2131886955;
        public static int settingPlay_serverDecode                      = 2131886956;
        public static int settingPlay_softDecode                      = 2131886957;
        public static int setting_channel_play_sound                      = 2131886958;
        public static int setting_clear_all_btn                      = 2131886959;
        public static int setting_clear_pic_btn                      = 2131886960;
        public static int setting_clear_pic_hint                      = 2131886961;
        public static int setting_main_layout1                      = 2131886962;
        public static int setting_net_layout1                      = 2131886963;
        public static int setting_net_select                      = 2131886964;
        public static int setting_search_again                      = 2131886965;
        public static int setting_speed_source                      = 2131886966;
        public static int setting_speed_tv                      = 2131886967;
        public static int setting_system_setting                      = 2131886968;
        public static int setting_weather_city                      = 2131886969;
        public static int setting_weather_provice                      = 2131886970;
        public static int settings                      = 2131886971;
        public static int settings_macAddress                      = 2131886972;
        public static int seven_day_review                      = 2131886973;
        public static int soft_time                      = 2131886975;
        public static int software_boot_live                      = 2131886976;
        public static int some_item_comes_from_space                      = 2131886977;
        public static int sorry_exit                      = 2131886978;
        public static int source_changed_and_update                      = 2131886979;
        public static int source_not_updated                      = 2131886980;
        public static int speed                      = 2131886981;
        public static int speed_splicing                      = 2131886982;
        public static int spell_check                      = 2131886983;
        public static int srt_set_pop_Subtitle            = 2131886984;
        public static int srt_set_pop_color               = 2131886985;
        public static int srt_set_pop_list                = 2131886986;
        public static int srt_set_pop_position            = 2131886987;
        public static int srt_set_pop_size                = 2131886988;
        public static int start_using                      = 2131886989;

        public static int status_online                      = 2131886991;
        public static int status_rest                      = 2131886992;

        public static int storage_failure_permissions                      = 2131886994;

        public static int subtitle                      = 2131886996;
        public static int subtitle_no_support                      = 2131886997;
        public static int subtitle_num                      = 2131886998;
        public static int success_fulrder_query                        = 2131886999;
        public static int suggest_choose_HD                      = 2131887000;
        public static int sunday                      = 2131887001;
        public static int switch_account                      = 2131887002;
        public static int switch_account_tip                      = 2131887003;
        public static int switch_language                      = 2131887004;
        public static int t9_keyboard                      = 2131887005;
        public static int tab_name_shopping                      = 2131887006;
        public static int take_a_look                      = 2131887007;
        public static int tech_support                      = 2131887008;
        public static int television_playback                      = 2131887009;
        public static int temp_download_app_removed                      = 2131887010;
        public static int testing                        = 2131887011;
        public static int text_tv_title_server_address_setting                        = 2131887012;
        public static int the_source                        = 2131887013;
        public static int this_video_can_not_play_try_others                        = 2131887014;
        public static int this_video_not_play                        = 2131887015;
        public static int thursday                        = 2131887016;
        public static int time_loading                        = 2131887017;
        public static int time_loading_failure                        = 2131887018;
        public static int time_loading_successful                        = 2131887019;
        public static int time_settings_refresh_failed                        = 2131887020;
        public static int tip_auto_play_set_when_error                        = 2131887021;

        public static int tip_can_not_connect_to_server                        = 2131887023;
        public static int tip_clear_search_history                        = 2131887024;
        public static int tip_clear_search_history_failed                        = 2131887025;
        public static int tip_cleared                        = 2131887026;
        public static int tip_confirm_back                        = 2131887027;
        public static int tip_duplicate_login                               = 2131887028;
        public static int tip_exit_live_shifting_oper                        = 2131887029;
        public static int tip_has_no_search_result                        = 2131887030;

        public static int tip_label_no_video_list                        = 2131887032;

        public static int tip_live_shifting_status                        = 2131887033;
        public static int tip_no_playback_cfg_url                        = 2131887034;
        public static int tip_no_shifting_config                        = 2131887035;
        public static int tip_order_state_update                        = 2131887036;
        public static int tip_permission_denied                        = 2131887037;
        public static int tip_please_fill_info_register                        = 2131887038;
        public static int tip_please_select_area                        = 2131887039;
        public static int tip_pwd_failed                        = 2131887040;
        public static int tip_pwd_success                        = 2131887041;
        public static int tip_register_failed                        = 2131887042;
        public static int tip_register_failed_with_error_code                        = 2131887043;
        public static int tip_register_success                               = 2131887044;
        public static int tip_test_connectivity_to_server                        = 2131887045;
        public static int tip_timeout_first_log                        = 2131887046;
        public static int tip_upload_head_failed                        = 2131887047;
        public static int tip_upload_head_success                        = 2131887048;
        public static int tip_url_invalid                        = 2131887049;
        public static int tip_video_broadcast_no_wifi                        = 2131887050;
        public static int tip_vip_live_channel                        = 2131887051;
        public static int tips                        = 2131887052;
        public static int tips_fetch_match_fail_with_code                        = 2131887053;
        public static int tips_has_no_channel_info                        = 2131887054;
        public static int tips_has_no_hour_info                        = 2131887055;
        public static int tips_has_no_match_url                        = 2131887056;
        public static int tips_has_no_playback_info_hour                        = 2131887057;

        public static int tips_playback_of_today_has_end                        = 2131887058;
        public static int tips_report_error_url_fail                        = 2131887059;
        public static int tips_usb_mounted                        = 2131887060;
        public static int title_acivity_epg_main                        = 2131887061;
        public static int title_app_recommend                        = 2131887062;
        public static int title_dialog_default                        = 2131887063;
        public static int title_has_no_wifi                        = 2131887064;
        public static int title_input_dlca_url                        = 2131887065;

        public static int title_type_details_default                        = 2131887067;

        public static int title_vip_video_dialog                        = 2131887069;

        public static int toast_authentication_not_needed        = 2131887070;
        public static int toast_exit_hint                 = 2131887071;
        public static int toast_language_restart             = 2131887072;

        public static int toast_live_list_unexsit        = 2131887073;
        public static int toast_live_list_unexsit_auto        = 2131887074;
        public static int toast_live_no_fav        = 2131887075;
        public static int toast_net_disconnect_hint                        = 2131887076;
        public static int toast_nextset_hint                        = 2131887077;
        public static int toast_request_page_data_err        = 2131887078;
        public static int toast_set_live_renew_ok                        = 2131887079;
        public static int toast_set_login_hint                        = 2131887080;
        public static int total                        = 2131887081;
        public static int total_channel                        = 2131887082;
        public static int total_depart                        = 2131887083;
        public static int total_part                        = 2131887084;
        public static int total_prefix                        = 2131887085;
        public static int total_records                        = 2131887086;
        public static int total_records2                        = 2131887087;
        public static int total_resource_count                        = 2131887088;
        public static int traffic_jam                        = 2131887089;

        public static int try_again                        = 2131887091;
        public static int try_see_time                        = 2131887092;
        public static int try_to_see_reminder_of_expiration_time                        = 2131887093;
        public static int tuesday                        = 2131887094;
        public static int tv_show                        = 2131887095;
        public static int txtOtherSet                        = 2131887096;
        public static int txtPlayFirstItem                        = 2131887097;
        public static int txtRecordClear                        = 2131887098;
        public static int txtServerList                        = 2131887099;
        public static int txtServerSelect                        = 2131887100;
        public static int txtSpeedTest                        = 2131887101;
        public static int txtWeatherSetting                        = 2131887102;
        public static int type_details_menu_hint                        = 2131887103;
        public static int type_details_menu_tosearch                        = 2131887104;
        public static int type_details_sum                        = 2131887105;
        public static int ui_stumble                        = 2131887106;
        public static int under_key                        = 2131887107;
        public static int unexpected_network                        = 2131887108;
        public static int unexpected_network_try                        = 2131887109;


        public static int uninstall                        = 2131887110;

        public static int uninstall_app                        = 2131887111;
        public static int uninstall_app_fmt                        = 2131887112;
        public static int uninstall_mode_disabled                        = 2131887113;
        public static int uninstall_mode_enabled                        = 2131887114;
        public static int uninstall_tip_prefix                        = 2131887115;
        public static int unit_hour                        = 2131887116;
        public static int unit_minute                        = 2131887117;
        public static int unit_second                        = 2131887118;
        public static int update                        = 2131887119;

        public static int update_complete                               = 2131887121;
        public static int update_dialog_cancle                        = 2131887122;
        public static int update_dialog_comfire                        = 2131887123;
        public static int update_dialog_forgive                        = 2131887124;
        public static int update_dialog_proline                        = 2131887125;
        public static int update_dialog_title                        = 2131887126;

        public static int update_pwd                        = 2131887128;
        public static int update_to_drama_series                        = 2131887129;
        public static int updating                        = 2131887130;
        public static int urgent_notice                        = 2131887131;
        public static int usa_tv                        = 2131887132;
        public static int user_accountName                        = 2131887133;
        public static int user_accountNameHint                        = 2131887134;
        public static int user_accountPassword                        = 2131887135;
        public static int user_accountPasswordHint                        = 2131887136;
        public static int user_confirm_password                        = 2131887137;
        public static int user_confirm_password_hint                        = 2131887138;
        public static int user_email                        = 2131887139;
        public static int user_email_hint                        = 2131887140;
        public static int user_exist                        = 2131887141;

        public static int user_forget_pwd                        = 2131887142;
        public static int user_login                        = 2131887143;
        public static int user_name_logout                        = 2131887144;
        public static int user_register                        = 2131887145;
        public static int user_register_address                        = 2131887146;
        public static int user_register_area                        = 2131887147;
        public static int user_register_register                        = 2131887148;
        public static int user_register_user_name                        = 2131887149;
        public static int user_set_main_back_tv                        = 2131887150;
        public static int user_status_blocked                        = 2131887151;
        public static int username_pwd_not_match                        = 2131887152;
        public static int validation_error                        = 2131887153;
        public static int validation_fails                        = 2131887154;
        public static int verification_code                        = 2131887155;
        public static int verify                        = 2131887156;
        public static int verify_account                        = 2131887157;
        public static int verify_code_is_invalid                        = 2131887158;
        public static int version                        = 2131887159;
        public static int version_number                        = 2131887160;
        public static int version_update                        = 2131887161;
        public static int vetv_live                        = 2131887162;
        public static int video_audio_not_sync                        = 2131887163;
        public static int video_default_quality                        = 2131887164;
        public static int video_quality                               = 2131887165;
        public static int video_speed                               = 2131887166;
        public static int video_sum                               = 2131887167;
        public static int video_type                               = 2131887168;
        public static int viewing_restrictions                        = 2131887169;
        public static int violet                               = 2131887170;
        public static int vod_language_no_more                        = 2131887171;
        public static int vod_language_select_prefix                        = 2131887172;
        public static int vod_mode_normal                        = 2131887173;
        public static int vod_play_speed                        = 2131887174;
        public static int vod_player_speed_wenzi                        = 2131887175;
        public static int volume                        = 2131887176;
        public static int wednesday                        = 2131887177;
        public static int white                        = 2131887178;
        public static int wifi_hotspot                        = 2131887179;
        public static int wifi_pwd                        = 2131887180;
        public static int will_do_shutdown_operation                        = 2131887181;
        public static int wx_pay                        = 2131887182;
        public static int wxpay_scan                        = 2131887183;
        public static int yellow                        = 2131887184;
        public static int youtube_app_not_install                        = 2131887185;
        public static int youtube_not_install_can_not_play                        = 2131887186;

        private string() {}
    }

    public static final class style {

        public static int AppBaseTheme                                   = 2131951624;
        public static int AppTheme                                       = 2131951625;
        public static int CustomDialog                                   = 2131951847;
        public static int LoadingAnimDialog_translucent                  = 2131951859;
        public static int MyDialog                                       = 2131951878;
        public static int OttTheme                                       = 2131951879;
        public static int OttTheme_Base                                  = 2131951880;
        public static int OttTheme_Base_Normal                           = 2131951881;
        public static int Player_buf_pro                                 = 2131951896;
        public static int TextOnMainLayout                               = 2131952035;
        public static int TextOnMainLayout_new                           = 2131952036;
        public static int TitleButton                                    = 2131952164;
        public static int activity_login_style_edit_text_setting_fragment = 2131952376;
        public static int activity_login_style_text_view_setting_fragment_subtitle = 2131952377;
        public static int live_channelList_animation                     = 2131952379;
        public static int ott_theme                                      = 2131952380;
        public static int popmenu_app_entry                              = 2131952382;
        public static int search_keybord_bottombtn                       = 2131952383;
        public static int search_keybord_full                            = 2131952384;
        public static int search_keybord_full_v2                         = 2131952385;
        public static int search_keybord_full_vetv                       = 2131952386;
        public static int search_keybord_t9                              = 2131952387;
        public static int search_keybord_t9_v2                           = 2131952388;
        public static int search_top                                     = 2131952389;
        public static int style_activity_trans                           = 2131952390;
        public static int style_animation_enter_exit_from_right          = 2131952391;
        public static int style_animation_key_selection_window           = 2131952392;
        public static int style_button_default_with_border               = 2131952393;
        public static int style_button_my_fav_fragment                   = 2131952394;
        public static int style_button_setting_fragment                  = 2131952395;
        public static int style_button_video_intro_v2                    = 2131952396;
        public static int style_current_condition_text_view              = 2131952397;
        public static int style_default_view                             = 2131952398;
        public static int style_edit_text_setting_fragment               = 2131952399;
        public static int style_home_top_text_view                       = 2131952400;
        public static int style_horizontal_line                          = 2131952401;
        public static int style_icon_user_info_left                      = 2131952402;
        public static int style_keyboard_line_full                       = 2131952403;
        public static int style_layout_setting_options                   = 2131952404;
        public static int style_league_table_row_text                    = 2131952405;
        public static int style_league_table_row_text_points             = 2131952406;
        public static int style_login_btn                                = 2131952407;
        public static int style_login_edit_inner                         = 2131952408;
        public static int style_login_edit_outer                         = 2131952409;
        public static int style_login_text                               = 2131952410;
        public static int style_match_details_match_item_text            = 2131952411;
        public static int style_match_goal_item_recycler_view            = 2131952412;
        public static int style_radio_button_condition_item              = 2131952413;
        public static int style_radio_button_condition_item_light_bg     = 2131952414;
        public static int style_radio_button_left_category_item          = 2131952415;
        public static int style_radio_button_match_details               = 2131952416;
        public static int style_rb_video_details_left_tab                = 2131952417;
        public static int style_register_edit                            = 2131952418;
        public static int style_register_text                            = 2131952419;
        public static int style_send_verify_code_btn                     = 2131952420;
        public static int style_setting_item                             = 2131952421;
        public static int style_text_match_details_goal_card             = 2131952422;
        public static int style_text_view_feedback                       = 2131952423;
        public static int style_text_view_setting_fragment               = 2131952424;
        public static int style_text_view_setting_fragment_subtitle      = 2131952425;
        public static int style_title_bar_bottom_divider                 = 2131952426;
        public static int style_title_bar_center_title                   = 2131952427;
        public static int style_title_bar_container                      = 2131952428;
        public static int style_title_bar_left_btn                       = 2131952429;
        public static int style_title_bar_left_btn_base                  = 2131952430;
        public static int style_user_btn                                 = 2131952433;
        public static int style_user_text                                = 2131952434;
        public static int style_video_info_grade_hole                    = 2131952435;
        public static int videoDetails_btn                               = 2131952436;

        private style() {}
    }

    public static final class styleable {
        public static int[] CircleImageView = {
                2130968718,
                2130968719,
                2130968792,
                2130968793,
                2130968794,
                2130968795
        };
        public static int CircleImageView_border_color               = 0;
        public static int CircleImageView_border_width               = 1;
        public static int CircleImageView_civ_border_color           = 2;
        public static int CircleImageView_civ_border_overlay         = 3;
        public static int CircleImageView_civ_border_width           = 4;
        public static int CircleImageView_civ_circle_background_color= 5;
        public static int[] CircleProgressView = {
                2130968963,
                2130968964,
                2130968965,
                2130968966,
                2130968967,
                2130968968,
                2130968969,
                2130968970,
                2130968971,
                2130968972,
                2130968973,
                2130968974,
                2130968975,
                2130968976,
                2130968977,
                2130968978,
                2130968979,
                2130968980,
                2130968981,
                2130968982,
                2130968983,
                2130968984,
                2130968985
        };
        public static int CircleProgressView_cpvBlockAngle           = 0;
        public static int CircleProgressView_cpvCapRound             = 1;
        public static int CircleProgressView_cpvCirclePadding        = 2;
        public static int CircleProgressView_cpvDuration             = 3;
        public static int CircleProgressView_cpvLabelPaddingBottom   = 4;
        public static int CircleProgressView_cpvLabelPaddingLeft     = 5;
        public static int CircleProgressView_cpvLabelPaddingRight    = 6;
        public static int CircleProgressView_cpvLabelPaddingTop      = 7;
        public static int CircleProgressView_cpvLabelText            = 8;
        public static int CircleProgressView_cpvLabelTextColor       = 9;
        public static int CircleProgressView_cpvLabelTextSize        = 10;
        public static int CircleProgressView_cpvMax                  = 11;
        public static int CircleProgressView_cpvNormalColor          = 12;
        public static int CircleProgressView_cpvProgress             = 13;
        public static int CircleProgressView_cpvProgressColor        = 14;
        public static int CircleProgressView_cpvShowLabel            = 15;
        public static int CircleProgressView_cpvShowTick             = 16;
        public static int CircleProgressView_cpvStartAngle           = 17;
        public static int CircleProgressView_cpvStrokeWidth          = 18;
        public static int CircleProgressView_cpvSweepAngle           = 19;
        public static int CircleProgressView_cpvTickOffsetAngle      = 20;
        public static int CircleProgressView_cpvTickSplitAngle       = 21;
        public static int CircleProgressView_cpvTurn                 = 22;
        public static int[] FlowLayout = {
                16842927,
                2130969217,
                2130969303
        };
        public static int[] FlowLayout_Layout = {
                16842931
        };
        public static int FlowLayout_android_gravity                 = 0;
        public static int FlowLayout_itemSpacing                     = 1;
        public static int FlowLayout_Layout_android_layout_gravity   = 0;
        public static int FlowLayout_lineSpacing                     = 2;
        public static int[] MyGallery = {
                16842828
        };
        public static int MyGallery_android_galleryItemBackground    = 0;
        public static int[] RoundedImageView = {
                16843037,
                2130969529,
                2130969530,
                2130969531,
                2130969532,
                2130969533,
                2130969534,
                2130969535,
                2130969536,
                2130969537,
                2130969538,
                2130969539,
                2130969540,
                2130969824
        };
        public static int RoundedImageView_android_scaleType          = 0;
        public static int RoundedImageView_riv_border_color           = 1;
        public static int RoundedImageView_riv_border_width           = 2;
        public static int RoundedImageView_riv_corner_radius          = 3;
        public static int RoundedImageView_riv_corner_radius_bottom_left  = 4;
        public static int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static int RoundedImageView_riv_corner_radius_top_left     = 6;
        public static int RoundedImageView_riv_corner_radius_top_right    = 7;
        public static int RoundedImageView_riv_mutate_background          = 8;
        public static int RoundedImageView_riv_oval                       = 9;
        public static int RoundedImageView_riv_tile_mode                  = 10;
        public static int RoundedImageView_riv_tile_mode_x                = 11;
        public static int RoundedImageView_riv_tile_mode_y                = 12;
        public static int RoundedImageView_whr                            = 13;
        public static int[] fixedWHRadioImageView = {
                2130969518
        };
        public static int fixedWHRadioImageView_ratio                = 0;
        public static int[] fwhrl = {
                2130969541
        };
        public static int fwhrl_rlRatio                              = 0;
        public static int[] prrv = {
                2130969510
        };
        public static int prrv_prrv_orientation                      = 0;

        private styleable() {}
    }

    public static final class xml {

        public static int network_security_config               = 2132082690;

        public static int provider_paths                        = 2132082691;
        public static int searchable                            = 2132082692;

        private xml() {}
    }
}
