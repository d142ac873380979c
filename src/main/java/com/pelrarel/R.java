package com.pelrarel;

public final class R {

    private R() {
        //Private no-op constructor
    }

    public static final class anim {
        public static final int slide_in_bottom;
        public static final int slide_in_left;
        public static final int slide_in_right;
        public static final int slide_in_top;
        public static final int slide_out_bottom;
        public static final int slide_out_left;
        public static final int slide_out_right;
        public static final int slide_out_top;

        static {
            slide_in_bottom = 2130771987;
            slide_in_left = 2130771988;
            slide_in_right = 2130771989;
            slide_in_top = 2130771990;
            slide_out_bottom = 2130771991;
            slide_out_left = 2130771992;
            slide_out_right = 2130771993;
            slide_out_top = 2130771994;
        }

        private anim() {}
    }

    public static final class attr {
        public static final int font = 2130903173;
        public static final int fontProviderAuthority = 2130903175;
        public static final int fontProviderCerts = 2130903176;
        public static final int fontProviderFetchStrategy = 2130903177;
        public static final int fontProviderFetchTimeout = 2130903178;
        public static final int fontProviderPackage = 2130903179;
        public static final int fontProviderQuery = 2130903180;
        public static final int fontStyle = 2130903181;
        public static final int fontWeight = 2130903182;

        private attr() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034217;
        public static final int notification_icon_bg_color = 2131034220;
        public static final int notification_material_background_media_default_color = 2131034221;
        public static final int primary_text_default_material_dark = 2131034226;
        public static final int ripple_material_light = 2131034236;
        public static final int secondary_text_default_material_dark = 2131034237;
        public static final int secondary_text_default_material_light = 2131034238;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099733;
        public static final int compat_button_inset_vertical_material = 2131099734;
        public static final int compat_button_padding_horizontal_material = 2131099735;
        public static final int compat_button_padding_vertical_material = 2131099736;
        public static final int compat_control_corner_material = 2131099737;
        public static final int notification_action_icon_size = 2131099801;
        public static final int notification_action_text_size = 2131099802;
        public static final int notification_big_circle_margin = 2131099803;
        public static final int notification_content_margin_start = 2131099804;
        public static final int notification_large_icon_height = 2131099805;
        public static final int notification_large_icon_width = 2131099806;
        public static final int notification_main_column_padding_top = 2131099807;
        public static final int notification_media_narrow_margin = 2131099808;
        public static final int notification_right_icon_size = 2131099809;
        public static final int notification_right_side_padding_top = 2131099810;
        public static final int notification_small_icon_background_padding = 2131099811;
        public static final int notification_small_icon_size_as_large = 2131099812;
        public static final int notification_subtext_size = 2131099813;
        public static final int notification_top_pad = 2131099814;
        public static final int notification_top_pad_large_text = 2131099815;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165415;
        public static final int notification_bg = 2131165416;
        public static final int notification_bg_low = 2131165417;
        public static final int notification_bg_low_normal = 2131165418;
        public static final int notification_bg_low_pressed = 2131165419;
        public static final int notification_bg_normal = 2131165420;
        public static final int notification_bg_normal_pressed = 2131165421;
        public static final int notification_icon_background = 2131165425;
        public static final int notification_template_icon_bg = 2131165426;
        public static final int notification_template_icon_low_bg = 2131165427;
        public static final int notification_tile_bg = 2131165428;
        public static final int notify_panel_notification_icon_bg = 2131165430;

        private drawable() {}
    }

    public static final class id {
        public static final int action0 = 2131361799;
        public static final int action_container = 2131361807;
        public static final int action_divider = 2131361809;
        public static final int action_image = 2131361810;
        public static final int action_text = 2131361816;
        public static final int actions = 2131361817;
        public static final int async = 2131361847;
        public static final int blocking = 2131361856;
        public static final int cancel_action = 2131361871;
        public static final int chronometer = 2131361877;
        public static final int end_padder = 2131361913;
        public static final int forever = 2131361923;
        public static final int icon = 2131361948;
        public static final int icon_group = 2131361949;
        public static final int info = 2131361960;
        public static final int italic = 2131361963;
        public static final int line1 = 2131361968;
        public static final int line3 = 2131361969;
        public static final int media_actions = 2131361972;
        public static final int normal = 2131361983;
        public static final int notification_background = 2131361984;
        public static final int notification_main_column = 2131361985;
        public static final int notification_main_column_container = 2131361986;
        public static final int right_icon = 2131362012;
        public static final int right_side = 2131362013;
        public static final int status_bar_latest_event_content = 2131362052;
        public static final int tag_transition_group = 2131362056;
        public static final int text = 2131362058;
        public static final int text2 = 2131362059;
        public static final int time = 2131362063;
        public static final int title = 2131362064;

        private id() {}
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427330;
        public static final int status_bar_notification_info_maxnum = 2131427345;

        private integer() {}
    }

    public static final class layout {
        public static final int notification_action = 2131492918;
        public static final int notification_action_tombstone = 2131492919;
        public static final int notification_media_action = 2131492922;
        public static final int notification_media_cancel_action = 2131492923;
        public static final int notification_template_big_media = 2131492925;
        public static final int notification_template_big_media_custom = 2131492926;
        public static final int notification_template_big_media_narrow = 2131492927;
        public static final int notification_template_big_media_narrow_custom = 2131492928;
        public static final int notification_template_custom_big = 2131492929;
        public static final int notification_template_icon_group = 2131492930;
        public static final int notification_template_lines_media = 2131492931;
        public static final int notification_template_media = 2131492932;
        public static final int notification_template_media_custom = 2131492933;
        public static final int notification_template_part_chronometer = 2131492934;
        public static final int notification_template_part_time = 2131492935;

        private layout() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131689630;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755275;
        public static final int TextAppearance_Compat_Notification_Info = 2131755276;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755277;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755278;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755279;
        public static final int TextAppearance_Compat_Notification_Media = 2131755280;
        public static final int TextAppearance_Compat_Notification_Time = 2131755281;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755282;
        public static final int TextAppearance_Compat_Notification_Title = 2131755283;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755284;
        public static final int TuneModalTheme;
        public static final int Widget_Compat_NotificationActionContainer = 2131755393;
        public static final int Widget_Compat_NotificationActionText = 2131755394;

        static {
            TuneModalTheme = 2131755319;
        }

        private style() {}
    }

    public static final class styleable {

        public static final int[] FontFamily = {2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130903173, 2130903181, 2130903182};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;

        private styleable() {}
    }
}
