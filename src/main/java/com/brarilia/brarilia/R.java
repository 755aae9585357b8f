package com.brarilia.brarilia;

public final class R {

    private R() {}

    public static final class anim {


        public static int slide_from_bottom = 0x7f01004b;


        public static int slide_in_left = 0x7f01004c;


        public static int slide_in_right = 0x7f01004d;


        public static int slide_out_left = 0x7f01004e;


        public static int slide_out_right = 0x7f01004f;


        public static int slide_to_bottom = 0x7f010050;
    }

    public static final class attr {


        public static int addStopButtonText = 0x7f04002f;


        public static int backgroundTintColor = 0x7f04006b;


        public static int circularImageViewOutlinedPaddingMStyle = 0x7f040118;


        public static int cornerRadius = 0x7f0401d3;


        public static int dashGap = 0x7f0401f3;


        public static int dashLength = 0x7f0401f4;


        public static int destinationHintText = 0x7f040206;


        public static int dotColor = 0x7f040218;


        public static int dotCount = 0x7f040219;


        public static int dotRadius = 0x7f04021a;


        public static int dotSpacing = 0x7f04021b;


        public static int highlight_deal = 0x7f0402ea;


        public static int icon = 0x7f0402f8;


        public static int iconSize = 0x7f0402fd;


        public static int iconSize_option = 0x7f0402fe;


        public static int iconSpacing = 0x7f0402ff;


        public static int icon_option = 0x7f040304;


        public static int lineColorEnd = 0x7f0403b9;


        public static int lineColorStart = 0x7f0403ba;


        public static int margin = 0x7f0403d6;


        public static int materialTextButtonMStyle = 0x7f040417;


        public static int maxRows = 0x7f040425;


        public static int maxStops = 0x7f040426;


        public static int max_collapsed_lines = 0x7f040429;


        public static int minStops = 0x7f040444;


        public static int minimumDotGap = 0x7f040447;


        public static int orientation = 0x7f04049a;


        public static int redeem_dollar = 0x7f040500;


        public static int redeem_points = 0x7f040501;


        public static int roundedCorners = 0x7f040523;


        public static int setting_title = 0x7f04053e;


        public static int setting_value = 0x7f04053f;


        public static int startDestinationHintText = 0x7f0405ae;


        public static int strokeWidth = 0x7f0405d2;


        public static int stroke_width = 0x7f0405d3;


        public static int title = 0x7f040686;


        public static int titleMarginEnd = 0x7f04068c;


        public static int titleMarginStart = 0x7f04068d;


        public static int titleSize = 0x7f040692;


        public static int title_deal = 0x7f040697;


        public static int title_option = 0x7f040698;


        public static int title_pay_by = 0x7f040699;


        public static int verticalSpacing = 0x7f0406e5;
    }

    public static final class bool {


        public static int com_braze_enable_location_collection = 0x7f050002;


        public static int com_braze_fallback_firebase_cloud_messaging_service_enabled = 0x7f050003;


        public static int com_braze_firebase_cloud_messaging_registration_enabled = 0x7f050004;


        public static int com_braze_handle_push_deep_links_automatically = 0x7f050005;
    }

    public static final class color {


        public static int booster_pill_bg = 0x7f060021;


        public static int colors_background_avatar_blue = 0x7f060042;


        public static int colors_background_avatar_gray = 0x7f060043;


        public static int colors_background_avatar_green = 0x7f060044;


        public static int colors_background_avatar_orange = 0x7f060045;


        public static int colors_background_avatar_pink = 0x7f060046;


        public static int colors_background_avatar_purple = 0x7f060047;


        public static int colors_background_avatar_red = 0x7f060048;


        public static int colors_background_avatar_yellow = 0x7f060049;


        public static int colors_background_brand_primary = 0x7f06004a;


        public static int colors_background_brand_primary_hover = 0x7f06004b;


        public static int colors_background_brand_primary_pressed = 0x7f06004c;


        public static int colors_background_brand_secondary = 0x7f06004d;


        public static int colors_background_brand_secondary_hover = 0x7f06004e;


        public static int colors_background_brand_secondary_pressed = 0x7f06004f;


        public static int colors_background_brand_subtle_primary = 0x7f060050;


        public static int colors_background_brand_subtle_primary_hover = 0x7f060051;


        public static int colors_background_brand_subtle_primary_pressed = 0x7f060052;


        public static int colors_background_brand_subtle_primary_selected = 0x7f060053;


        public static int colors_background_brand_subtle_primary_soft = 0x7f060054;


        public static int colors_background_brand_subtle_secondary = 0x7f060055;


        public static int colors_background_brand_subtle_secondary_hover = 0x7f060056;


        public static int colors_background_brand_subtle_secondary_pressed = 0x7f060057;


        public static int colors_background_brand_subtle_tertiary = 0x7f060058;


        public static int colors_background_brand_tertiary = 0x7f060059;


        public static int colors_background_brand_tertiary_hover = 0x7f06005a;


        public static int colors_background_default_disabled = 0x7f06005b;


        public static int colors_background_default_inverse_primary = 0x7f06005c;


        public static int colors_background_default_inverse_primary_hover = 0x7f06005d;


        public static int colors_background_default_primary = 0x7f06005e;


        public static int colors_background_default_secondary = 0x7f06005f;


        public static int colors_background_default_secondary_pressed = 0x7f060060;


        public static int colors_background_default_selected = 0x7f060061;


        public static int colors_background_default_tertiary = 0x7f060062;


        public static int colors_background_info_primary = 0x7f060063;


        public static int colors_background_info_secondary = 0x7f060064;


        public static int colors_background_info_tertiary = 0x7f060065;


        public static int colors_background_mono_primary = 0x7f060066;


        public static int colors_background_mono_primary_hover = 0x7f060067;


        public static int colors_background_mono_primary_pressed = 0x7f060068;


        public static int colors_background_mono_secondary = 0x7f060069;


        public static int colors_background_mono_secondary_pressed = 0x7f06006a;


        public static int colors_background_negative_primary = 0x7f06006b;


        public static int colors_background_negative_primary_hover = 0x7f06006c;


        public static int colors_background_negative_primary_pressed = 0x7f06006d;


        public static int colors_background_negative_secondary = 0x7f06006e;


        public static int colors_background_notice_primary = 0x7f06006f;


        public static int colors_background_notice_secondary = 0x7f060070;


        public static int colors_background_positive_primary = 0x7f060071;


        public static int colors_background_positive_secondary = 0x7f060072;


        public static int colors_background_warning_primary = 0x7f060073;


        public static int colors_background_warning_secondary = 0x7f060074;


        public static int colors_background_warning_tertiary = 0x7f060075;


        public static int colors_border_brand_focus = 0x7f060076;


        public static int colors_border_brand_primary = 0x7f060077;


        public static int colors_border_default_disabled = 0x7f060078;


        public static int colors_border_default_inverse = 0x7f060079;


        public static int colors_border_default_primary = 0x7f06007a;


        public static int colors_border_default_secondary = 0x7f06007b;


        public static int colors_border_default_tertiary = 0x7f06007c;


        public static int colors_border_info_primary = 0x7f06007d;


        public static int colors_border_info_secondary = 0x7f06007e;


        public static int colors_border_mono_primary = 0x7f06007f;


        public static int colors_border_mono_secondary = 0x7f060080;


        public static int colors_border_negative_primary = 0x7f060081;


        public static int colors_border_negative_secondary = 0x7f060082;


        public static int colors_border_notice_primary = 0x7f060083;


        public static int colors_border_notice_secondary = 0x7f060084;


        public static int colors_border_positive_primary = 0x7f060085;


        public static int colors_border_positive_secondary = 0x7f060086;


        public static int colors_border_warning_primary = 0x7f060087;


        public static int colors_border_warning_secondary = 0x7f060088;


        public static int colors_content_avatar_blue = 0x7f060089;


        public static int colors_content_avatar_gray = 0x7f06008a;


        public static int colors_content_avatar_green = 0x7f06008b;


        public static int colors_content_avatar_orange = 0x7f06008c;


        public static int colors_content_avatar_pink = 0x7f06008d;


        public static int colors_content_avatar_purple = 0x7f06008e;


        public static int colors_content_avatar_red = 0x7f06008f;


        public static int colors_content_avatar_yellow = 0x7f060090;


        public static int colors_content_brand_contrast = 0x7f060091;


        public static int colors_content_brand_primary = 0x7f060092;


        public static int colors_content_brand_secondary = 0x7f060093;


        public static int colors_content_brand_subtle_primary = 0x7f060094;


        public static int colors_content_brand_subtle_secondary = 0x7f060095;


        public static int colors_content_brand_subtle_tertiary = 0x7f060096;


        public static int colors_content_brand_tertiary = 0x7f060097;


        public static int colors_content_default_disabled = 0x7f060098;


        public static int colors_content_default_inverse_primary = 0x7f060099;


        public static int colors_content_default_inverse_secondary = 0x7f06009a;


        public static int colors_content_default_inverse_tertiary = 0x7f06009b;


        public static int colors_content_default_primary = 0x7f06009c;


        public static int colors_content_default_secondary = 0x7f06009d;


        public static int colors_content_default_tertiary = 0x7f06009e;


        public static int colors_content_info_primary = 0x7f06009f;


        public static int colors_content_info_secondary = 0x7f0600a0;


        public static int colors_content_link_disabled = 0x7f0600a1;


        public static int colors_content_link_hover = 0x7f0600a2;


        public static int colors_content_link_muted = 0x7f0600a3;


        public static int colors_content_link_primary = 0x7f0600a4;


        public static int colors_content_mono_info = 0x7f0600a5;


        public static int colors_content_mono_negative = 0x7f0600a6;


        public static int colors_content_mono_notice = 0x7f0600a7;


        public static int colors_content_mono_positive = 0x7f0600a8;


        public static int colors_content_mono_primary = 0x7f0600a9;


        public static int colors_content_mono_secondary = 0x7f0600aa;


        public static int colors_content_mono_warning = 0x7f0600ab;


        public static int colors_content_negative_contrast = 0x7f0600ac;


        public static int colors_content_negative_primary = 0x7f0600ad;


        public static int colors_content_negative_primary_hover = 0x7f0600ae;


        public static int colors_content_negative_secondary = 0x7f0600af;


        public static int colors_content_notice_primary = 0x7f0600b0;


        public static int colors_content_notice_secondary = 0x7f0600b1;


        public static int colors_content_positive_primary = 0x7f0600b2;


        public static int colors_content_positive_primary_hover = 0x7f0600b3;


        public static int colors_content_positive_secondary = 0x7f0600b4;


        public static int colors_content_warning_primary = 0x7f0600b5;


        public static int colors_content_warning_primary_hover = 0x7f0600b6;


        public static int colors_content_warning_secondary = 0x7f0600b7;


        public static int colors_overlay_default_primary = 0x7f0600b8;


        public static int colors_overlay_default_primary_inverse = 0x7f0600b9;


        public static int colors_overlay_glass_inverse = 0x7f0600ba;


        public static int colors_overlay_glass_primary = 0x7f0600bb;


        public static int colors_overlay_gradient_primary_end = 0x7f0600bc;


        public static int colors_overlay_gradient_primary_start = 0x7f0600bd;


        public static int colors_static_contrast_dark = 0x7f0600be;


        public static int colors_static_contrast_light = 0x7f0600bf;


        public static int com_braze_content_card_background = 0x7f0600c4;


        public static int com_braze_content_card_empty_text_color = 0x7f0600c7;


        public static int com_braze_content_cards_description = 0x7f0600ca;


        public static int com_braze_content_cards_display_background_color = 0x7f0600cb;


        public static int com_braze_content_cards_title = 0x7f0600d0;


        public static int discount_indigo = 0x7f060129;


        public static int discount_light_indigo = 0x7f06012a;


        public static int old_green_100_40pct = 0x7f06049d;


        public static int old_green_700 = 0x7f06049e;


        public static int old_red_200_40pct = 0x7f06049f;


        public static int old_yellow_100_40pct = 0x7f0604a0;


        public static int old_yellow_900 = 0x7f0604a1;


        public static int parking_full = 0x7f0604a2;


        public static int parking_full_bg = 0x7f0604a3;


        public static int parking_info_bg = 0x7f0604a4;


        public static int parking_lots = 0x7f0604a5;


        public static int parking_lots_bg = 0x7f0604a6;


        public static int parking_pin_full = 0x7f0604a7;


        public static int parking_pin_full_outline = 0x7f0604a8;


        public static int parking_pin_lots = 0x7f0604a9;


        public static int parking_pin_lots_outline = 0x7f0604aa;


        public static int parking_pin_no_data = 0x7f0604ab;


        public static int parking_pin_no_data_outline = 0x7f0604ac;


        public static int parking_pin_some = 0x7f0604ad;


        public static int parking_pin_some_outline = 0x7f0604ae;


        public static int parking_some = 0x7f0604af;


        public static int parking_some_bg = 0x7f0604b0;


        public static int pin_normal_outline = 0x7f0604b7;


        public static int pin_selected_bg = 0x7f0604b8;


        public static int primitives_colors_blue_100 = 0x7f0604d9;


        public static int primitives_colors_blue_200 = 0x7f0604da;


        public static int primitives_colors_blue_300 = 0x7f0604db;


        public static int primitives_colors_blue_400 = 0x7f0604dc;


        public static int primitives_colors_blue_500 = 0x7f0604dd;


        public static int primitives_colors_blue_600 = 0x7f0604de;


        public static int primitives_colors_blue_700 = 0x7f0604df;


        public static int primitives_colors_blue_75 = 0x7f0604e0;


        public static int primitives_colors_blue_800 = 0x7f0604e1;


        public static int primitives_colors_blue_900 = 0x7f0604e2;


        public static int primitives_colors_green_100 = 0x7f0604e3;


        public static int primitives_colors_green_200 = 0x7f0604e4;


        public static int primitives_colors_green_300 = 0x7f0604e5;


        public static int primitives_colors_green_400 = 0x7f0604e6;


        public static int primitives_colors_green_500 = 0x7f0604e7;


        public static int primitives_colors_green_600 = 0x7f0604e8;


        public static int primitives_colors_green_700 = 0x7f0604e9;


        public static int primitives_colors_green_75 = 0x7f0604ea;


        public static int primitives_colors_green_800 = 0x7f0604eb;


        public static int primitives_colors_green_900 = 0x7f0604ec;


        public static int primitives_colors_neutral_0 = 0x7f0604ed;


        public static int primitives_colors_neutral_0_10 = 0x7f0604ee;


        public static int primitives_colors_neutral_0_20 = 0x7f0604ef;


        public static int primitives_colors_neutral_0_30 = 0x7f0604f0;


        public static int primitives_colors_neutral_0_5 = 0x7f0604f1;


        public static int primitives_colors_neutral_0_50 = 0x7f0604f2;


        public static int primitives_colors_neutral_0_80 = 0x7f0604f3;


        public static int primitives_colors_neutral_0_85 = 0x7f0604f4;


        public static int primitives_colors_neutral_100 = 0x7f0604f5;


        public static int primitives_colors_neutral_1000 = 0x7f0604f6;


        public static int primitives_colors_neutral_1000_50 = 0x7f0604f7;


        public static int primitives_colors_neutral_200 = 0x7f0604f8;


        public static int primitives_colors_neutral_300 = 0x7f0604f9;


        public static int primitives_colors_neutral_400 = 0x7f0604fa;


        public static int primitives_colors_neutral_500 = 0x7f0604fb;


        public static int primitives_colors_neutral_600 = 0x7f0604fc;


        public static int primitives_colors_neutral_700 = 0x7f0604fd;


        public static int primitives_colors_neutral_800 = 0x7f0604fe;


        public static int primitives_colors_neutral_900 = 0x7f0604ff;


        public static int primitives_colors_neutral_900_10 = 0x7f060500;


        public static int primitives_colors_neutral_900_20 = 0x7f060501;


        public static int primitives_colors_neutral_900_30 = 0x7f060502;


        public static int primitives_colors_neutral_900_5 = 0x7f060503;


        public static int primitives_colors_neutral_900_50 = 0x7f060504;


        public static int primitives_colors_neutral_900_80 = 0x7f060505;


        public static int primitives_colors_neutral_900_85 = 0x7f060506;


        public static int primitives_colors_orange_100 = 0x7f060507;


        public static int primitives_colors_orange_200 = 0x7f060508;


        public static int primitives_colors_orange_300 = 0x7f060509;


        public static int primitives_colors_orange_400 = 0x7f06050a;


        public static int primitives_colors_orange_500 = 0x7f06050b;


        public static int primitives_colors_orange_600 = 0x7f06050c;


        public static int primitives_colors_orange_700 = 0x7f06050d;


        public static int primitives_colors_orange_800 = 0x7f06050e;


        public static int primitives_colors_orange_900 = 0x7f06050f;


        public static int primitives_colors_pink_100 = 0x7f060510;


        public static int primitives_colors_pink_200 = 0x7f060511;


        public static int primitives_colors_pink_300 = 0x7f060512;


        public static int primitives_colors_pink_400 = 0x7f060513;


        public static int primitives_colors_pink_500 = 0x7f060514;


        public static int primitives_colors_pink_600 = 0x7f060515;


        public static int primitives_colors_pink_700 = 0x7f060516;


        public static int primitives_colors_pink_800 = 0x7f060517;


        public static int primitives_colors_pink_900 = 0x7f060518;


        public static int primitives_colors_purple_100 = 0x7f060519;


        public static int primitives_colors_purple_200 = 0x7f06051a;


        public static int primitives_colors_purple_300 = 0x7f06051b;


        public static int primitives_colors_purple_400 = 0x7f06051c;


        public static int primitives_colors_purple_500 = 0x7f06051d;


        public static int primitives_colors_purple_600 = 0x7f06051e;


        public static int primitives_colors_purple_700 = 0x7f06051f;


        public static int primitives_colors_purple_75 = 0x7f060520;


        public static int primitives_colors_purple_800 = 0x7f060521;


        public static int primitives_colors_purple_900 = 0x7f060522;


        public static int primitives_colors_red_100 = 0x7f060523;


        public static int primitives_colors_red_200 = 0x7f060524;


        public static int primitives_colors_red_300 = 0x7f060525;


        public static int primitives_colors_red_400 = 0x7f060526;


        public static int primitives_colors_red_500 = 0x7f060527;


        public static int primitives_colors_red_600 = 0x7f060528;


        public static int primitives_colors_red_700 = 0x7f060529;


        public static int primitives_colors_red_75 = 0x7f06052a;


        public static int primitives_colors_red_800 = 0x7f06052b;


        public static int primitives_colors_red_900 = 0x7f06052c;


        public static int primitives_colors_yellow_100 = 0x7f06052d;


        public static int primitives_colors_yellow_200 = 0x7f06052e;


        public static int primitives_colors_yellow_300 = 0x7f06052f;


        public static int primitives_colors_yellow_400 = 0x7f060530;


        public static int primitives_colors_yellow_50 = 0x7f060531;


        public static int primitives_colors_yellow_500 = 0x7f060532;


        public static int primitives_colors_yellow_600 = 0x7f060533;


        public static int primitives_colors_yellow_700 = 0x7f060534;


        public static int primitives_colors_yellow_75 = 0x7f060535;


        public static int primitives_colors_yellow_800 = 0x7f060536;


        public static int primitives_colors_yellow_900 = 0x7f060537;


        public static int select_text_input_helper_color = 0x7f06053e;


        public static int select_text_input_hint_color = 0x7f06053f;


        public static int selector_button_map = 0x7f060540;


        public static int selector_button_mono = 0x7f060541;


        public static int selector_button_mono_secondary = 0x7f060542;


        public static int selector_button_outline = 0x7f060543;


        public static int selector_button_outline_mono = 0x7f060544;


        public static int selector_button_outline_mono_border = 0x7f060545;


        public static int selector_button_outline_mono_text = 0x7f060546;


        public static int selector_button_primary = 0x7f060547;


        public static int selector_button_secondary = 0x7f060548;


        public static int selector_button_tertiary = 0x7f060549;


        public static int selector_button_text = 0x7f06054a;


        public static int selector_edit_text = 0x7f06054b;


        public static int selector_edit_text_mds = 0x7f06054c;


        public static int selector_referral_source = 0x7f06054d;


        public static int selector_stripe_input = 0x7f06054e;


        public static int snackbar_warning = 0x7f060551;


        public static int tbt_geofence_destination = 0x7f0605a5;


        public static int tbt_geofence_route_start = 0x7f0605a6;


        public static int tbt_geofence_route_stop = 0x7f0605a7;


        public static int tbt_geofence_step = 0x7f0605a8;


        public static int tbt_geofence_step_end = 0x7f0605a9;


        public static int tbt_geofence_step_segment = 0x7f0605aa;


        public static int tbt_geofence_step_start = 0x7f0605ab;


        public static int tbt_geofence_step_trigger = 0x7f0605ac;


        public static int tbt_route_line = 0x7f0605ad;


        public static int tbt_route_outline = 0x7f0605ae;


        public static int weigh_station_closed = 0x7f0605c0;


        public static int weigh_station_closed_bg = 0x7f0605c1;


        public static int weigh_station_monitored = 0x7f0605c2;


        public static int weigh_station_monitored_bg = 0x7f0605c3;


        public static int weigh_station_open = 0x7f0605c4;


        public static int weigh_station_open_bg = 0x7f0605c5;
    }
}
