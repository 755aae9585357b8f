package zendesk.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968634;
        public static int font = 2130969268;
        public static int fontProviderAuthority = 2130969270;
        public static int fontProviderCerts = 2130969271;
        public static int fontProviderFetchStrategy = 2130969273;
        public static int fontProviderFetchTimeout = 2130969274;
        public static int fontProviderPackage = 2130969275;
        public static int fontProviderQuery = 2130969276;
        public static int fontStyle = 2130969278;
        public static int fontVariationSettings = 2130969279;
        public static int fontWeight = 2130969280;
        public static int ttcIndex = 2130970314;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100826;
        public static int notification_icon_bg_color = 2131100827;
        public static int ripple_material_light = 2131100985;
        public static int secondary_text_default_material_light = 2131100987;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165368;
        public static int compat_button_inset_vertical_material = 2131165369;
        public static int compat_button_padding_horizontal_material = 2131165370;
        public static int compat_button_padding_vertical_material = 2131165371;
        public static int compat_control_corner_material = 2131165372;
        public static int compat_notification_large_icon_max_height = 2131165373;
        public static int compat_notification_large_icon_max_width = 2131165374;
        public static int notification_action_icon_size = 2131166424;
        public static int notification_action_text_size = 2131166425;
        public static int notification_big_circle_margin = 2131166426;
        public static int notification_content_margin_start = 2131166427;
        public static int notification_large_icon_height = 2131166428;
        public static int notification_large_icon_width = 2131166429;
        public static int notification_main_column_padding_top = 2131166430;
        public static int notification_media_narrow_margin = 2131166431;
        public static int notification_right_icon_size = 2131166432;
        public static int notification_right_side_padding_top = 2131166433;
        public static int notification_small_icon_background_padding = 2131166434;
        public static int notification_small_icon_size_as_large = 2131166435;
        public static int notification_subtext_size = 2131166436;
        public static int notification_top_pad = 2131166437;
        public static int notification_top_pad_large_text = 2131166438;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231668;
        public static int notification_bg = 2131231669;
        public static int notification_bg_low = 2131231670;
        public static int notification_bg_low_normal = 2131231671;
        public static int notification_bg_low_pressed = 2131231672;
        public static int notification_bg_normal = 2131231673;
        public static int notification_bg_normal_pressed = 2131231674;
        public static int notification_icon_background = 2131231675;
        public static int notification_template_icon_bg = 2131231678;
        public static int notification_template_icon_low_bg = 2131231679;
        public static int notification_tile_bg = 2131231680;
        public static int notify_panel_notification_icon_bg = 2131231681;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361886;
        public static int action_divider = 2131361889;
        public static int action_image = 2131361894;
        public static int action_text = 2131361916;
        public static int actions = 2131361923;
        public static int async = 2131361986;
        public static int blocking = 2131362044;
        public static int chronometer = 2131362336;
        public static int forever = 2131362750;
        public static int icon = 2131362819;
        public static int icon_group = 2131362820;
        public static int info = 2131362926;
        public static int italic = 2131363034;
        public static int line1 = 2131363055;
        public static int line3 = 2131363056;
        public static int normal = 2131363253;
        public static int notification_background = 2131363259;
        public static int notification_main_column = 2131363261;
        public static int notification_main_column_container = 2131363262;
        public static int right_icon = 2131363501;
        public static int right_side = 2131363502;
        public static int tag_transition_group = 2131363814;
        public static int tag_unhandled_key_event_manager = 2131363815;
        public static int tag_unhandled_key_listeners = 2131363816;
        public static int text = 2131363820;
        public static int text2 = 2131363821;
        public static int time = 2131364342;
        public static int title = 2131364343;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427442;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131558830;
        public static int notification_action_tombstone = 2131558831;
        public static int notification_template_custom_big = 2131558838;
        public static int notification_template_icon_group = 2131558839;
        public static int notification_template_part_chronometer = 2131558843;
        public static int notification_template_part_time = 2131558844;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2132018588;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132083781;
        public static int TextAppearance_Compat_Notification_Info = 2132083782;
        public static int TextAppearance_Compat_Notification_Line2 = 2132083784;
        public static int TextAppearance_Compat_Notification_Time = 2132083787;
        public static int TextAppearance_Compat_Notification_Title = 2132083789;
        public static int Widget_Compat_NotificationActionContainer = 2132084221;
        public static int Widget_Compat_NotificationActionText = 2132084222;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968634, 2130969427};
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = new int[]{2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969268, 2130969278, 2130969279, 2130969280, 2130970314};
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = new int[]{16843173, 16844052};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        private styleable() {
        }
    }

    public static final class xml {
        public static int zendesk_user_attachments = 2132279308;

        private xml() {
        }
    }
}
