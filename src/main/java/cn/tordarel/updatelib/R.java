package cn.tordarel.updatelib;

public final class R {
    public static final class anim {
        private anim() {
        }

        public static int anim_update_dialog_enter = 0x7f01001b;
        public static int anim_update_dialog_exit = 0x7f01001c;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 0x7f070052;
        public static int activity_vertical_margin = 0x7f070053;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int dialog_btn_bg = 0x7f0800bd;
        public static int drawable_bg_update_activity = 0x7f0800e4;

        public static int drawable_progress_notification = 0x7f0800fa;

        public static int ic_download_update_service = 0x7f08019e;

        public static int selector_btn_stop_download = 0x7f08035c;
        public static int selector_btn_update_dialog = 0x7f08035d;
    }

    public static final class id {
        private id() {
        }

        public static int btn_cancel_layout_activity_custom_update_dialog = 0x7f0a00cd;

        public static int btn_cancel_layout_update_dialog = 0x7f0a00ce;

        public static int btn_stop_download_layout_notification_update_progress = 0x7f0a00f3;

        public static int btn_update_layout_activity_custom_update_dialog = 0x7f0a00f8;

        public static int btn_update_layout_update_dialog = 0x7f0a00f9;

        public static int iv_left_icon_layout_notification_update_progress = 0x7f0a0286;

        public static int ll_button_wrapper_layout_activity_custom_update_dialog = 0x7f0a035d;

        public static int ll_button_wrapper_layout_update_dialog = 0x7f0a035e;

        public static int pb_progress_layout_notification_update_progress = 0x7f0a0433;

        public static int rl_content_wrapper = 0x7f0a04ad;

        public static int tv_tip_no_wifi_layout_activity_custom_update_dialog = 0x7f0a0743;

        public static int tv_tip_no_wifi_layout_update_dialog = 0x7f0a0744;

        public static int tv_title_layout_activity_custom_update_dialog = 0x7f0a0749;

        public static int tv_title_layout_notification_update_progress = 0x7f0a074f;

        public static int tv_title_layout_update_dialog = 0x7f0a0750;

        public static int tv_update_info_layout_activity_custom_update_dialog = 0x7f0a0759;

        public static int tv_update_info_layout_update_dialog = 0x7f0a075a;
    }

    public static final class layout {
        private layout() {
        }

        public static int layout_activity_custom_update_dialog = 0x7f0d0095;

        public static int layout_notification_update_progress = 0x7f0d00fe;

        public static int layout_update_dialog = 0x7f0d0112;
    }

    public static final class string {
        private string() {
        }


        public static int apk_md5_check_failed = 0x7f12006e;

        public static int check_update_error = 0x7f1200c2;

        public static int check_update_error_check_network = 0x7f1200c3;

        public static int file_not_exist = 0x7f120174;

        public static int has_cancel_download = 0x7f1201a0;

        public static int has_no_wifi = 0x7f1201a4;

        public static int is_newest_version = 0x7f1201e7;

        public static int not_now = 0x7f1202a6;

        public static int stop_download = 0x7f120391;

        public static int tip_background_downloading = 0x7f1203ae;

        public static int tip_is_upgrading = 0x7f1203b7;

        public static int title_notification_update = 0x7f1203da;

        public static int title_update_dialog = 0x7f1203dc;

        public static int update_apk_download = 0x7f120410;

        public static int update_now = 0x7f120417;
    }

    public static final class style {
        private style() {
        }

        public static int anim_update_dialog_activity = 0x7f1302fa;

        public static int style_update_activity_dialog = 0x7f13032f;

        public static int style_update_dialog = 0x7f130330;
    }
}
