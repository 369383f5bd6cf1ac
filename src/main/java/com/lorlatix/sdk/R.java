package com.lorlatix.sdk;

public final class R {
    public static final class color {
        public static int zs_color_blue;
        public static int zs_color_gray;
        public static int zs_color_primary;
        static {
            zs_color_blue = 2131034341;
            zs_color_gray = 2131034342;
            zs_color_primary = 2131034343;
        }
    }

    public static final class drawable {
        public static int zs_dialog_privacy_bg;
        public static int zs_dialog_privacy_button;
        public static int zs_web_btn_bg;
        public static int zs_web_btn_close;
        public static int zs_web_btn_refresh;
        static {
            zs_dialog_privacy_bg = 2131165830;
            zs_dialog_privacy_button = 2131165831;
            zs_web_btn_bg = 2131165832;
            zs_web_btn_close = 2131165833;
            zs_web_btn_refresh = 2131165834;
        }
    }

    public static final class id {
        public static int btn_enter;
        public static int btn_exit;
        public static int layout_privacy_title;
        public static int text_privacy_title;
        public static int tv_note;
        public static int tv_privacy_tips;
        public static int web_view_container;
        static {
            btn_enter = 2131230800;
            btn_exit = 2131230801;
            layout_privacy_title = 2131230899;
            text_privacy_title = 2131231279;
            tv_note = 2131231767;
            tv_privacy_tips = 2131231771;
            web_view_container = 2131231785;
        }
    }

    public static final class layout {
        public static int zs_activity_privacy_policy;
        public static int zs_dialog_privacy;
        static {
            zs_activity_privacy_policy = 2131427649;
            zs_dialog_privacy = 2131427650;
        }
    }

    public static final class string {
        public static int zs_privacy_agree;
        public static int zs_privacy_exit;
        public static int zs_privacy_policy;
        public static int zs_privacy_tips;
        public static int zs_privacy_tips_key1;
        public static int zs_privacy_tips_key2;
        public static int zs_user_agreement;
        static {
            zs_privacy_agree = 2131624189;
            zs_privacy_exit = 2131624190;
            zs_privacy_policy = 2131624191;
            zs_privacy_tips = 2131624192;
            zs_privacy_tips_key1 = 2131624193;
            zs_privacy_tips_key2 = 2131624194;
            zs_user_agreement = 2131624195;
        }
    }

    public static final class style {
        public static int zs_privacy_themeDialog;
        static {
            zs_privacy_themeDialog = 2131689857;
        }
    }

    public static final class xml {
        public static int zs_network_security_config;
        static {
            zs_network_security_config = 2131820547;
        }
    }
}
