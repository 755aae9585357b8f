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

    public static final class navigation {
        public static int msa_transactions_graph=0x7f110000;
        public static int navigation_tab_graph=0x7f110001;
        public static int route_preferences_graph=0x7f110002;
        public static int spend_account_application_graph=0x7f110003;
        public static int spend_account_manager_graph=0x7f110004;
    }
    public static final class plurals {
        public static int code_sent=0x7f120002;
        public static int description_max_attempts=0x7f120004;
        public static int loads_found=0x7f120008;
        public static int purchases=0x7f12000a;
        public static int stops=0x7f12000b;
        public static int stops_found=0x7f12000c;
        public static int title_points_away_from_next_discount=0x7f12000d;
        public static int weigh_stations=0x7f12000f;
        public static int you_have_fuel_codes=0x7f120010;
        public static int you_will_earn_points=0x7f120011;
    }
    public static final class raw {
        public static int document_upload=0x7f130001;
        public static int dual_confetti=0x7f130002;
        public static int list_loader=0x7f13000b;
        public static int map_range=0x7f13000c;
        public static int muddy_coins=0x7f13000d;
        public static int onboarding_navigation_permission=0x7f13000e;
        public static int onboarding_welcome_screen=0x7f13000f;
        public static int pending_points=0x7f130010;
        public static int redeem_gift_box=0x7f130011;
        public static int success=0x7f130012;
        public static int three_dots=0x7f130013;
        public static int truck_stop_loader=0x7f130014;
    }
    public static final class string {
        public static int action_accept=0x7f14001b;
        public static int action_activate_card=0x7f14001c;
        public static int action_add=0x7f14001d;
        public static int action_add_a_credit_card=0x7f14001e;
        public static int action_add_a_debit_card=0x7f14001f;
        public static int action_add_another_owner=0x7f140020;
        public static int action_add_funds=0x7f140021;
        public static int action_add_payment=0x7f140022;
        public static int action_add_payment_method=0x7f140023;
        public static int action_add_stop=0x7f140024;
        public static int action_all_transactions=0x7f140025;
        public static int action_allow_access=0x7f140026;
        public static int action_already_have_account_login=0x7f140027;
        public static int action_apply=0x7f140028;
        public static int action_apply_filters=0x7f140029;
        public static int action_ask_question=0x7f14002a;
        public static int action_awesome_lets_go=0x7f14002b;
        public static int action_book_now=0x7f14002c;
        public static int action_both=0x7f14002d;
        public static int action_browse_loads=0x7f14002e;
        public static int action_call_customer_support=0x7f14002f;
        public static int action_call_me_instead=0x7f140030;
        public static int action_call_brarilia_support=0x7f140031;
        public static int action_call_now=0x7f140032;
        public static int action_call_to_book=0x7f140033;
        public static int action_call_us=0x7f140034;
        public static int action_call_us_all_caps=0x7f140035;
        public static int action_cancel=0x7f140036;
        public static int action_cancel_transaction=0x7f140037;
        public static int action_change=0x7f140038;
        public static int action_change_email=0x7f140039;
        public static int action_change_phone=0x7f14003a;
        public static int action_compare=0x7f14003b;
        public static int action_complete_business=0x7f14003c;
        public static int action_confirm=0x7f14003d;
        public static int action_continue=0x7f14003e;
        public static int action_continue_route=0x7f14003f;
        public static int action_continue_setup=0x7f140040;
        public static int action_copy=0x7f140041;
        public static int action_copy_code=0x7f140042;
        public static int action_create_account=0x7f140043;
        public static int action_decide_later=0x7f140044;
        public static int action_decline=0x7f140045;
        public static int action_delete=0x7f140046;
        public static int action_delete_my_account=0x7f140047;
        public static int action_did_not_receive_code=0x7f140048;
        public static int action_directions=0x7f140049;
        public static int action_dismiss=0x7f14004a;
        public static int action_do_this_later=0x7f14004b;
        public static int action_doesnt_apply=0x7f14004c;
        public static int action_done=0x7f14004d;
        public static int action_dont_delete=0x7f14004e;
        public static int action_dont_have_code=0x7f14004f;
        public static int action_edit=0x7f140050;
        public static int action_edit_carrier_info=0x7f140051;
        public static int action_edit_or_delete=0x7f140052;
        public static int action_edit_owner=0x7f140053;
        public static int action_edit_payments=0x7f140054;
        public static int action_email_now=0x7f140055;
        public static int action_email_receipt=0x7f140056;
        public static int action_email_to_book=0x7f140057;
        public static int action_enable_location=0x7f140058;
        public static int action_end=0x7f140059;
        public static int action_end_route=0x7f14005a;
        public static int action_favorite=0x7f14005b;
        public static int action_find_fuel=0x7f14005c;
        public static int action_find_loads=0x7f14005d;
        public static int action_find_my_first_stop=0x7f14005e;
        public static int action_finish_and_book=0x7f14005f;
        public static int action_finish_and_continue=0x7f140060;
        public static int action_finish_owner=0x7f140061;
        public static int action_forgot_password=0x7f140062;
        public static int action_frequently_asked_questions=0x7f140063;
        public static int action_get_directions=0x7f140064;
        public static int action_get_fuel=0x7f140065;
        public static int action_get_fuel_code=0x7f140066;
        public static int action_get_info=0x7f140067;
        public static int action_get_report=0x7f140068;
        public static int action_get_started=0x7f140069;
        public static int action_go=0x7f14006a;
        public static int action_go_to_settings=0x7f14006b;
        public static int action_got_it=0x7f14006c;
        public static int action_got_it_exclamation=0x7f14006d;
        public static int action_here_whats_next=0x7f14006e;
        public static int action_here_whats_next_dialog=0x7f14006f;
        public static int action_i_have_invite_code=0x7f140070;
        public static int action_ill_try_later=0x7f140071;
        public static int action_invite=0x7f140072;
        public static int action_invite_a_friend=0x7f140073;
        public static int action_invite_friends=0x7f140074;
        public static int action_learn_more=0x7f140075;
        public static int action_lets_get_started=0x7f140076;
        public static int action_lets_go=0x7f140077;
        public static int action_link=0x7f140078;
        public static int action_link_your_bank_account=0x7f140079;
        public static int action_live_chat=0x7f14007a;
        public static int action_lock_card=0x7f14007b;
        public static int action_login=0x7f14007c;
        public static int action_login_again=0x7f14007d;
        public static int action_login_now=0x7f14007e;
        public static int action_login_via_email_or_phone=0x7f14007f;
        public static int action_login_via_password=0x7f140080;
        public static int action_looks_good=0x7f140081;
        public static int action_manage_account=0x7f140082;
        public static int action_manage_drivers=0x7f140083;
        public static int action_more=0x7f140084;
        public static int action_more_info=0x7f140085;
        public static int action_msa_extra_owner_complete=0x7f140086;
        public static int action_msa_manage_account=0x7f140087;
        public static int action_next=0x7f140088;
        public static int action_no=0x7f140089;
        public static int action_no_thanks=0x7f14008a;
        public static int action_not_now=0x7f14008b;
        public static int action_not_right_now=0x7f14008c;
        public static int action_ok=0x7f14008d;
        public static int action_okay=0x7f14008e;
        public static int action_or_type_password=0x7f14008f;
        public static int action_pay_now=0x7f140090;
        public static int action_pay_with_brarilia=0x7f140091;
        public static int action_play_video=0x7f140092;
        public static int action_process_payment=0x7f140093;
        public static int action_quote=0x7f140094;
        public static int action_redeem=0x7f140095;
        public static int action_redeem_points=0x7f140096;
        public static int action_remind=0x7f140097;
        public static int action_remove=0x7f140098;
        public static int action_remove_account=0x7f140099;
        public static int action_remove_card=0x7f14009a;
        public static int action_request_account_deactivation=0x7f14009b;
        public static int action_resend=0x7f14009c;
        public static int action_resend_email=0x7f14009d;
        public static int action_resend_text=0x7f14009e;
        public static int action_reset=0x7f14009f;
        public static int action_reset_password=0x7f1400a0;
        public static int action_retry=0x7f1400a1;
        public static int action_retry_payment=0x7f1400a2;
        public static int action_reveal=0x7f1400a3;
        public static int action_save=0x7f1400a4;
        public static int action_search_new_one=0x7f1400a5;
        public static int action_see_details=0x7f1400a6;
        public static int action_send_login_link=0x7f1400a7;
        public static int action_send_new_login_link=0x7f1400a8;
        public static int action_set_as_primary=0x7f1400a9;
        public static int action_set_up_payment_method=0x7f1400aa;
        public static int action_share=0x7f1400ab;
        public static int action_share_code=0x7f1400ac;
        public static int action_share_my_location=0x7f1400ad;
        public static int action_show_less=0x7f1400ae;
        public static int action_show_more=0x7f1400af;
        public static int action_sign_out=0x7f1400b0;
        public static int action_sign_up=0x7f1400b1;
        public static int action_skip=0x7f1400b2;
        public static int action_skip_code=0x7f1400b3;
        public static int action_smart_card=0x7f1400b4;
        public static int action_start_route=0x7f1400b5;
        public static int action_start_saving=0x7f1400b6;
        public static int action_submit_application=0x7f1400b7;
        public static int action_submit_quote=0x7f1400b8;
        public static int action_tap_to_update=0x7f1400b9;
        public static int action_text_new_code=0x7f1400ba;
        public static int action_transfer=0x7f1400bb;
        public static int action_truck_route=0x7f1400bc;
        public static int action_try_again=0x7f1400bd;
        public static int action_turn_on=0x7f1400be;
        public static int action_unlock_account_now=0x7f1400bf;
        public static int action_unlock_card=0x7f1400c0;
        public static int action_unlock_deals=0x7f1400c1;
        public static int action_unlock_new_card=0x7f1400c2;
        public static int action_update_parking_status=0x7f1400c3;
        public static int action_update_status=0x7f1400c4;
        public static int action_use_another_app=0x7f1400c5;
        public static int action_use_different_payment_method=0x7f1400c6;
        public static int action_use_brarilia=0x7f1400c7;
        public static int action_verify=0x7f1400c8;
        public static int action_verify_bank_account=0x7f1400c9;
        public static int action_view=0x7f1400ca;
        public static int action_view_code=0x7f1400cb;
        public static int action_view_details=0x7f1400cc;
        public static int action_view_less=0x7f1400cd;
        public static int action_view_more=0x7f1400ce;
        public static int action_view_nearby=0x7f1400cf;
        public static int action_view_transactions=0x7f1400d0;
        public static int action_view_truck_stop=0x7f1400d1;
        public static int action_why_add_credit_card=0x7f1400d2;
        public static int action_yes=0x7f1400d3;
        public static int action_yes_notify_me=0x7f1400d4;
        public static int action_yes_redeem=0x7f1400d5;
        public static int add_stop=0x7f1400d6;
        public static int app_main_package=0x7f1400d9;
        public static int app_name=0x7f1400da;
        public static int best_fuel_stop_in_miles=0x7f1400e1;
        public static int booked_tab_description=0x7f1400e2;
        public static int braze_api_key=0x7f1400e8;
        public static int cents_per_gallon=0x7f1400f1;
        public static int checked=0x7f1400f5;
        public static int choose_how_to_pay_for_fuel=0x7f1400f6;
        public static int close_button=0x7f1400f8;
        public static int com_braze_api_key=0x7f1400fd;
        public static int com_braze_custom_endpoint=0x7f1400fe;
        public static int com_braze_default_notification_channel_name=0x7f1400ff;
        public static int com_braze_fallback_firebase_cloud_messaging_service_classpath=0x7f140100;
        public static int com_braze_firebase_cloud_messaging_sender_id=0x7f140103;
        public static int com_google_firebase_crashlytics_mapping_file_id=0x7f1400fb;
        public static int com_google_firebase_crashlytics_version_control_info=0x7f1400fc;
        public static int dashboard_salutation_afternoon=0x7f140136;
        public static int dashboard_salutation_evening=0x7f140137;
        public static int dashboard_salutation_morning=0x7f140138;
        public static int dashboard_salutation_night=0x7f140139;
        public static int default_web_client_id=0x7f14013e;
        public static int description_account_free_and_secure=0x7f14013f;
        public static int description_ach_eligible=0x7f140140;
        public static int description_application_denied=0x7f140141;
        public static int description_application_processing=0x7f140142;
        public static int description_application_under_review=0x7f140143;
        public static int description_background_location=0x7f140144;
        public static int description_booking_accepted=0x7f140145;
        public static int description_booking_received=0x7f140146;
        public static int description_call_required_to_book=0x7f140147;
        public static int description_card_disabled=0x7f140148;
        public static int description_card_enabled=0x7f140149;
        public static int description_change_payment_method=0x7f14014a;
        public static int description_checkout_location_required=0x7f14014b;
        public static int description_confirm_delete_account=0x7f14014c;
        public static int description_contact_fleet_manager=0x7f14014d;
        public static int description_cost_saver_route_tooltip=0x7f14014e;
        public static int description_couldnt_compelete_booking=0x7f14014f;
        public static int description_couldnt_send_quote=0x7f140150;
        public static int description_credit_instant_savings=0x7f140151;
        public static int description_debit_instant_savings=0x7f140152;
        public static int description_delete_success=0x7f140153;
        public static int description_denied_permissions_weight_stations=0x7f140154;
        public static int description_disable_card=0x7f140155;
        public static int description_discounts_value=0x7f140156;
        public static int description_double_your_security=0x7f140157;
        public static int description_email_required_to_book=0x7f140158;
        public static int description_empty_payment_methods=0x7f140159;
        public static int description_enable_card=0x7f14015a;
        public static int description_enter_card=0x7f14015b;
        public static int description_enter_vehicle=0x7f14015c;
        public static int description_existing_email_option=0x7f14015d;
        public static int description_failed_bank_account_verification=0x7f14015e;
        public static int description_free_truck_safe_navigation=0x7f14015f;
        public static int description_fuel_recommendation=0x7f140160;
        public static int description_goals_progress_complete=0x7f140161;
        public static int description_help_drivers_parking=0x7f140162;
        public static int description_invalid_card_number=0x7f140163;
        public static int description_invite_drivers=0x7f140164;
        public static int description_load_confirmed=0x7f140165;
        public static int description_location_required=0x7f140166;
        public static int description_lock_card=0x7f140167;
        public static int description_lock_in_discount=0x7f140168;
        public static int description_login_firewall_error=0x7f140169;
        public static int description_login_link=0x7f14016a;
        public static int description_login_link_expired=0x7f14016b;
        public static int description_login_without_password=0x7f14016c;
        public static int description_manual_pay=0x7f14016d;
        public static int description_map_location_required=0x7f14016e;
        public static int description_member_lock_card=0x7f14016f;
        public static int description_brarilia_assistant=0x7f140170;
        public static int description_navigation_educational=0x7f140171;
        public static int description_network_error=0x7f140172;
        public static int description_no_booked_loads=0x7f140173;
        public static int description_no_loads_found=0x7f140174;
        public static int description_no_quotes=0x7f140175;
        public static int description_notification_permission=0x7f140176;
        public static int description_notify_manager=0x7f140177;
        public static int description_open_email_app=0x7f140178;
        public static int description_open_text_app=0x7f140179;
        public static int description_optimize_my_route_tooltip=0x7f14017a;
        public static int description_owner_identity=0x7f14017b;
        public static int description_parking_info=0x7f14017c;
        public static int description_pause_member=0x7f14017d;
        public static int description_pending_bank_account_manual_verification=0x7f14017e;
        public static int description_pending_bank_account_verification=0x7f14017f;
        public static int description_primary_payment_method=0x7f140180;
        public static int description_quote_sent=0x7f140181;
        public static int description_referral=0x7f140182;
        public static int description_refund_request=0x7f140183;
        public static int description_remove_credit_card_warning=0x7f140184;
        public static int description_reset_password_email_sent=0x7f140185;
        public static int description_secure_your_account=0x7f140186;
        public static int description_see_more_about_truck_stop=0x7f140187;
        public static int description_set_up_payment_method=0x7f140188;
        public static int description_setup_required_to_book=0x7f140189;
        public static int description_setup_required_to_quote=0x7f14018a;
        public static int description_ssn4_format=0x7f14018b;
        public static int description_ssn_format=0x7f14018c;
        public static int description_ssn_validation_failed=0x7f14018d;
        public static int description_time_saver_route_tooltip=0x7f14018e;
        public static int description_unlock_card=0x7f14018f;
        public static int description_update_drivers_parking=0x7f140190;
        public static int description_update_drivers_parking_success=0x7f140191;
        public static int description_verify_sms=0x7f140192;
        public static int description_we_customize_the_map=0x7f140193;
        public static int description_we_need_you_to_authenticate=0x7f140194;
        public static int description_weigh_station_permission=0x7f140195;
        public static int description_welcome_to_brarilia=0x7f140196;
        public static int description_whats_a_mestimate=0x7f140197;
        public static int description_you_have_been_logged_out=0x7f140198;
        public static int description_you_will_be_notified=0x7f140199;
        public static int description_your_parking_update=0x7f14019a;
        public static int description_your_update_helps_drivers=0x7f14019b;
        public static int dismiss=0x7f14019d;
        public static int email_message_book_load=0x7f14019f;
        public static int email_subject_book_load=0x7f1401a0;
        public static int error_card_not_eligible_for_purchases=0x7f1401a2;
        public static int error_changing_password=0x7f1401a3;
        public static int error_confirm_password_incorrect=0x7f1401a4;
        public static int error_empty_driver_type=0x7f1401a5;
        public static int error_empty_email_address=0x7f1401a6;
        public static int error_empty_first_name=0x7f1401a7;
        public static int error_empty_last_name=0x7f1401a8;
        public static int error_empty_name=0x7f1401a9;
        public static int error_empty_password=0x7f1401aa;
        public static int error_enable_contacts_permission=0x7f1401ab;
        public static int error_fuel_recommendation_failed=0x7f1401ac;
        public static int error_invalid_value=0x7f1401ae;
        public static int error_msg_invalid_company_type=0x7f1401af;
        public static int error_msg_invalid_email_address=0x7f1401b1;
        public static int error_msg_valid_address=0x7f1401b4;
        public static int error_msg_valid_annual_revenue=0x7f1401b5;
        public static int error_msg_valid_city=0x7f1401b6;
        public static int error_msg_valid_dob=0x7f1401b7;
        public static int error_msg_valid_ein=0x7f1401b8;
        public static int error_msg_valid_first_name=0x7f1401b9;
        public static int error_msg_valid_last_name=0x7f1401ba;
        public static int error_msg_valid_legal_name=0x7f1401bb;
        public static int error_msg_valid_phone=0x7f1401bc;
        public static int error_msg_valid_postal_code=0x7f1401bd;
        public static int error_msg_valid_ssn=0x7f1401be;
        public static int error_msg_valid_ssn9=0x7f1401bf;
        public static int error_msg_valid_state=0x7f1401c0;
        public static int error_no_webview_installed=0x7f1401c1;
        public static int error_option_unavailable=0x7f1401c2;
        public static int error_reset_password_expired=0x7f1401c3;
        public static int error_session_expired=0x7f1401c4;
        public static int error_short_password=0x7f1401c5;
        public static int error_telephony_service=0x7f1401c6;
        public static int error_user_data=0x7f1401c7;
        public static int facebook_app_id=0x7f1401ff;
        public static int facebook_client_token=0x7f140200;
        public static int facebook_login_protocol_scheme=0x7f140201;
        public static int faq_charges_url=0x7f140205;
        public static int faq_flex=0x7f140206;
        public static int faq_msa_auto_pay_url=0x7f140207;
        public static int faq_msa_smart_card_url=0x7f140208;
        public static int faq_msa_url=0x7f140209;
        public static int faq_brarilia_card_url=0x7f14020a;
        public static int faq_payments_url=0x7f14020b;
        public static int faq_product_comparison_url=0x7f14020c;
        public static int faq_referral_url=0x7f14020d;
        public static int find_atm_url=0x7f14020f;
        public static int find_loads_tab_description=0x7f140210;
        public static int firebase_database_url=0x7f140211;
        public static int fleet_card_on_boarding_url=0x7f140212;
        public static int fuel_map_mode_tab=0x7f140213;
        public static int gcm_defaultSenderId=0x7f140214;
        public static int google_api_key=0x7f140215;
        public static int google_app_id=0x7f140216;
        public static int google_crash_reporting_api_key=0x7f140217;
        public static int google_maps_api_key=0x7f140218;
        public static int google_storage_bucket=0x7f140219;
        public static int hint_business_email=0x7f140221;
        public static int hint_card_line_two=0x7f140222;
        public static int hint_contacts_search=0x7f140223;
        public static int hint_current_confirm_new_password=0x7f140224;
        public static int hint_current_location=0x7f140225;
        public static int hint_current_new_password=0x7f140226;
        public static int hint_current_password=0x7f140227;
        public static int hint_destination=0x7f140228;
        public static int hint_display_name=0x7f140229;
        public static int hint_driver_range=0x7f14022a;
        public static int hint_driver_type=0x7f14022b;
        public static int hint_email=0x7f14022c;
        public static int hint_first_name=0x7f14022d;
        public static int hint_full_name=0x7f14022e;
        public static int hint_invite_code=0x7f14022f;
        public static int hint_last_name=0x7f140230;
        public static int hint_legal_business_name=0x7f140231;
        public static int hint_legal_first_name=0x7f140232;
        public static int hint_legal_last_name=0x7f140233;
        public static int hint_mobile_number=0x7f140234;
        public static int hint_password=0x7f140235;
        public static int hint_phone_number=0x7f140236;
        public static int hint_search_drivers=0x7f140237;
        public static int hint_search_for_address=0x7f140238;
        public static int holder_phone_number=0x7f140239;
        public static int intercom_api_key=0x7f140267;
        public static int intercom_app_id=0x7f140268;
        public static int load_route_description=0x7f14041f;
        public static int marketing_sms_permission=0x7f14046e;
        public static int max_attempts_reached=0x7f140485;
        public static int merchant_name=0x7f140487;
        public static int message_bad_login=0x7f140488;
        public static int message_card_ready_for_use=0x7f140489;
        public static int message_invite_code=0x7f14048a;
        public static int message_password_changed_successfully=0x7f14048b;
        public static int message_terms_and_conditions=0x7f14048c;
        public static int message_try_again_or_call_support=0x7f14048d;
        public static int mode_fuel=0x7f140490;
        public static int mode_park=0x7f140491;
        public static int mode_weigh=0x7f140492;
        public static int monthly_discounts_url=0x7f140493;
        public static int brarilia_assistant_number=0x7f1404d6;
        public static int brarilia_credits_available=0x7f1404d7;
        public static int navigation_background_service_restricted=0x7f1404dc;
        public static int navigation_location_permission_required=0x7f1404dd;
        public static int number_four=0x7f1404e3;
        public static int number_four_plus=0x7f1404e4;
        public static int number_one=0x7f1404e5;
        public static int number_three=0x7f1404e6;
        public static int number_two=0x7f1404e7;
        public static int number_zero=0x7f1404e8;
        public static int onesignal_notification_accent_color=0x7f1404e9;
        public static int park_map_mode_tab=0x7f1404ea;
        public static int parking_explainer_url=0x7f1404eb;
    }

    public static final class style {
        public static int AppTheme = 2132082699;
        public static int AppTheme_Activity_Translucent = 2132082700;
        public static int AppTheme_AppMenuText = 2132082701;
        public static int AppTheme_AutoCompleteInputOverlay_Light = 2132082702;
        public static int AppTheme_BottomSheet = 2132082703;
        public static int AppTheme_BottomSheetDialog = 2132082705;
        public static int AppTheme_BottomSheetDialog_CustomBg = 2132082706;
        public static int AppTheme_BottomSheetDialog_Transparent = 2132082707;
        public static int AppTheme_BottomSheet_Transparent = 2132082704;
        public static int AppTheme_Button = 2132082708;
        public static int AppTheme_Button_AlertDialog = 2132082709;
        public static int AppTheme_Button_AnnouncementAction = 2132082710;
        public static int AppTheme_Button_BottomSheetItem = 2132082711;
        public static int AppTheme_Button_L = 2132082712;
        public static int AppTheme_Button_L_Negative = 2132082713;
        public static int AppTheme_Button_L_Outline = 2132082714;
        public static int AppTheme_Button_L_Outline_Mono = 2132082715;
        public static int AppTheme_Button_L_Primary = 2132082716;
        public static int AppTheme_Button_L_Primary_Inverse = 2132082717;
        public static int AppTheme_Button_L_Secondary = 2132082718;
        public static int AppTheme_Button_L_Tertiary = 2132082719;
        public static int AppTheme_Button_L_Text = 2132082720;
        public static int AppTheme_Button_L_Text_Mono = 2132082721;
        public static int AppTheme_Button_L_Text_Negative = 2132082722;
        public static int AppTheme_Button_M = 2132082723;
        public static int AppTheme_Button_M_Outline = 2132082724;
        public static int AppTheme_Button_M_Outline_Mono = 2132082725;
        public static int AppTheme_Button_M_Primary = 2132082726;
        public static int AppTheme_Button_M_Tertiary = 2132082727;
        public static int AppTheme_Button_M_Text = 2132082728;
        public static int AppTheme_Button_M_Text_Mono = 2132082729;
        public static int AppTheme_Button_S = 2132082730;
        public static int AppTheme_Button_S_Mono = 2132082731;
        public static int AppTheme_Button_S_Outline = 2132082732;
        public static int AppTheme_Button_S_Outline_Mono = 2132082733;
        public static int AppTheme_Button_S_Primary = 2132082734;
        public static int AppTheme_Button_S_Tertiary = 2132082735;
        public static int AppTheme_Button_S_Text = 2132082736;
        public static int AppTheme_Button_S_Text_Negative = 2132082737;
        public static int AppTheme_CircularImageView_Outlined = 2132082738;
        public static int AppTheme_CircularImageView_Outlined_PaddingM = 2132082739;
        public static int AppTheme_CircularImageViewShapeAppearance = 2132082740;
        public static int AppTheme_Dialog = 2132082741;
        public static int AppTheme_DialogTheme = 2132082742;
        public static int AppTheme_FullScreen = 2132082743;
        public static int AppTheme_FullScreenDialog = 2132082744;
        public static int AppTheme_HeadingAlt = 2132082745;
        public static int AppTheme_HeadingAlt_2Xl = 2132082746;
        public static int AppTheme_HeadingAlt_2Xl_BrandContrastExtra = 2132082747;
        public static int AppTheme_HeadingAlt_2Xl_BrandPrimaryExtra = 2132082748;
        public static int AppTheme_HeadingAlt_2Xl_BrandTertiaryExtra = 2132082749;
        public static int AppTheme_HeadingAlt_3Xl = 2132082750;
        public static int AppTheme_HeadingAlt_3Xl_BrandPrimaryExtra = 2132082751;
        public static int AppTheme_HeadingAlt_4Xl = 2132082752;
        public static int AppTheme_HeadingAlt_5Xl = 2132082753;
        public static int AppTheme_HeadingAlt_L = 2132082754;
        public static int AppTheme_HeadingAlt_L_BrandPrimaryBold = 2132082755;
        public static int AppTheme_HeadingAlt_L_BrandPrimaryExtra = 2132082756;
        public static int AppTheme_HeadingAlt_L_BrandTertiaryExtra = 2132082757;
        public static int AppTheme_HeadingAlt_L_DefaultPrimaryBold = 2132082758;
        public static int AppTheme_HeadingAlt_L_DefaultPrimaryExtra = 2132082759;
        public static int AppTheme_HeadingAlt_L_DefaultTertiaryExtra = 2132082760;
        public static int AppTheme_HeadingAlt_M = 2132082761;
        public static int AppTheme_HeadingAlt_M_BrandPrimaryExtra = 2132082762;
        public static int AppTheme_HeadingAlt_M_BrandPrimaryInverseExtra = 2132082763;
        public static int AppTheme_HeadingAlt_M_BrandTertiaryExtra = 2132082764;
        public static int AppTheme_HeadingAlt_M_DefaultPrimary = 2132082765;
        public static int AppTheme_HeadingAlt_M_DefaultPrimaryBold = 2132082766;
        public static int AppTheme_HeadingAlt_M_Positive = 2132082767;
        public static int AppTheme_HeadingAlt_S = 2132082768;
        public static int AppTheme_HeadingAlt_S_BrandPrimaryBold = 2132082769;
        public static int AppTheme_HeadingAlt_S_BrandPrimaryExtra = 2132082770;
        public static int AppTheme_HeadingAlt_S_DefaultPrimaryBold = 2132082771;
        public static int AppTheme_HeadingAlt_S_DefaultPrimaryExtra = 2132082772;
        public static int AppTheme_HeadingAlt_S_InverseBold = 2132082773;
        public static int AppTheme_HeadingAlt_Xl = 2132082774;
        public static int AppTheme_HeadingAlt_Xl_BrandContrastExtra = 2132082775;
        public static int AppTheme_HeadingAlt_Xl_BrandPrimaryBold = 2132082776;
        public static int AppTheme_HeadingAlt_Xl_BrandPrimaryExtra = 2132082777;
        public static int AppTheme_HeadingAlt_Xl_PositiveBold = 2132082778;
        public static int AppTheme_HeadingDef = 2132082779;
        public static int AppTheme_HeadingDef_2Xl = 2132082780;
        public static int AppTheme_HeadingDef_2Xl_BrandPrimaryBold = 2132082781;
        public static int AppTheme_HeadingDef_L = 2132082782;
        public static int AppTheme_HeadingDef_L_BrandPrimaryBold = 2132082783;
        public static int AppTheme_HeadingDef_L_BrandPrimarySemi = 2132082784;
        public static int AppTheme_HeadingDef_L_DefaultPrimaryBold = 2132082785;
        public static int AppTheme_HeadingDef_L_DefaultPrimarySemi = 2132082786;
        public static int AppTheme_HeadingDef_M = 2132082787;
        public static int AppTheme_HeadingDef_M_BrandInversePrimarySemi = 2132082788;
        public static int AppTheme_HeadingDef_M_BrandPrimaryBold = 2132082789;
        public static int AppTheme_HeadingDef_M_DefaultPrimaryBold = 2132082790;
        public static int AppTheme_HeadingDef_M_DefaultSecondaryBold = 2132082791;
        public static int AppTheme_HeadingDef_M_LinkMutedSemi = 2132082792;
        public static int AppTheme_HeadingDef_S = 2132082793;
        public static int AppTheme_HeadingDef_S_BrandContrastBold = 2132082794;
        public static int AppTheme_HeadingDef_S_BrandPrimaryBold = 2132082795;
        public static int AppTheme_HeadingDef_S_DefaultPrimaryBold = 2132082796;
        public static int AppTheme_HeadingDef_S_DefaultPrimarySemi = 2132082797;
        public static int AppTheme_HeadingDef_S_LinkMutedBold = 2132082798;
        public static int AppTheme_HeadingDef_Xl = 2132082799;
        public static int AppTheme_IconButton = 2132082800;
        public static int AppTheme_IconButton_M = 2132082801;
        public static int AppTheme_IconButton_M_Circle = 2132082802;
        public static int AppTheme_IconButton_M_Circle_MonoSecondary = 2132082803;
        public static int AppTheme_IconButton_Map = 2132082804;
        public static int AppTheme_IconButton_Map_Circle = 2132082805;
        public static int AppTheme_IconButton_Map_CircleXl = 2132082806;
        public static int AppTheme_IconButton_Map_Floating = 2132082807;
        public static int AppTheme_ImageButton_Borderless = 2132082808;
        public static int AppTheme_ImageButton_Borderless_CancelEdit = 2132082809;
        public static int AppTheme_ImageButton_Borderless_CloseBanner = 2132082810;
        public static int AppTheme_ImageButton_Borderless_Navigation = 2132082811;
        public static int AppTheme_ImageButton_Borderless_Navigation_Back = 2132082812;
        public static int AppTheme_ImageButton_Borderless_Navigation_Back_Brand = 2132082813;
        public static int AppTheme_ImageButton_Borderless_Navigation_BackS = 2132082814;
        public static int AppTheme_ImageButton_Borderless_Navigation_Close = 2132082815;
        public static int AppTheme_ImageButton_Borderless_Navigation_CloseCircle = 2132082818;
        public static int AppTheme_ImageButton_Borderless_Navigation_CloseCircleXs = 2132082819;
        public static int AppTheme_ImageButton_Borderless_Navigation_Close_Secondary = 2132082816;
        public static int AppTheme_ImageButton_Borderless_Navigation_Close_Tertiary = 2132082817;
        public static int AppTheme_LinearProgressBar = 2132082820;
        public static int AppTheme_MaterialCalendar = 2132082821;
        public static int AppTheme_MdsTextInput = 2132082822;
        public static int AppTheme_MdsTextInput_CustomEndIcon = 2132082823;
        public static int AppTheme_ModeTabLayout = 2132082824;
        public static int AppTheme_ModeTabLayoutBase = 2132082825;
        public static int AppTheme_PaymentMethodOption = 2132082826;
        public static int AppTheme_ProgressBar_Circular = 2132082827;
        public static int AppTheme_ProgressBar_Circular_Mono = 2132082828;
        public static int AppTheme_ProgressBar_Horizontal = 2132082829;
        public static int AppTheme_RadioButton = 2132082830;
        public static int AppTheme_RoundedImageViewL = 2132082831;
        public static int AppTheme_RoundedImageViewM = 2132082832;
        public static int AppTheme_SavingsTabLayout = 2132082833;
        public static int AppTheme_SettingsOption = 2132082834;
        public static int AppTheme_SnackBar = 2132082835;
        public static int AppTheme_SnackBar_Button = 2132082836;
        public static int AppTheme_SnackBar_Text = 2132082837;
        public static int AppTheme_SplashScreen = 2132082838;
        public static int AppTheme_Switch = 2132082839;
        public static int AppTheme_TabLayout = 2132082840;
        public static int AppTheme_Text = 2132082841;
        public static int AppTheme_TextInput = 2132082949;
        public static int AppTheme_TextInputOverlay_Light = 2132082952;
        public static int AppTheme_TextInputOverlay_MdsLight = 2132082953;
        public static int AppTheme_TextInput_DropDownMenu = 2132082950;
        public static int AppTheme_TextInput_MdsDropDownMenu = 2132082951;
        public static int AppTheme_Text_2Xs = 2132082842;
        public static int AppTheme_Text_2Xs_BrandContrastBold = 2132082843;
        public static int AppTheme_Text_2Xs_BrandPrimaryBold = 2132082844;
        public static int AppTheme_Text_2Xs_BrandPrimarySemi = 2132082845;
        public static int AppTheme_Text_2Xs_BrandTertiaryBold = 2132082846;
        public static int AppTheme_Text_2Xs_ContrastDarkBold = 2132082847;
        public static int AppTheme_Text_2Xs_DefaultPrimary = 2132082848;
        public static int AppTheme_Text_2Xs_DefaultPrimaryBold = 2132082849;
        public static int AppTheme_Text_2Xs_DefaultPrimarySemi = 2132082850;
        public static int AppTheme_Text_2Xs_DefaultSecondary = 2132082851;
        public static int AppTheme_Text_2Xs_DefaultSecondarySemi = 2132082853;
        public static int AppTheme_Text_2Xs_DefaultSecondary_Caps = 2132082852;
        public static int AppTheme_Text_2Xs_DefaultTertiary = 2132082854;
        public static int AppTheme_Text_2Xs_InfoSecondaryBold = 2132082855;
        public static int AppTheme_Text_2Xs_MonoPrimary = 2132082856;
        public static int AppTheme_Text_3Xs = 2132082857;
        public static int AppTheme_Text_3Xs_Caps = 2132082858;
        public static int AppTheme_Text_3Xs_Caps_BrandPrimaryBold = 2132082859;
        public static int AppTheme_Text_3Xs_Caps_BrandTertiarySemi = 2132082860;
        public static int AppTheme_Text_3Xs_Caps_DefaultPrimaryBold = 2132082861;
        public static int AppTheme_Text_3Xs_Caps_DefaultTertiarySemi = 2132082862;
        public static int AppTheme_Text_3Xs_Caps_PositiveSecondaryBold = 2132082863;
        public static int AppTheme_Text_3Xs_DefaultTertiary = 2132082864;
        public static int AppTheme_Text_4Xs = 2132082865;
        public static int AppTheme_Text_4Xs_BrandContrastBold = 2132082866;
        public static int AppTheme_Text_4Xs_BrandContrastSemi = 2132082867;
        public static int AppTheme_Text_4Xs_DefaultPrimary = 2132082868;
        public static int AppTheme_Text_4Xs_DefaultPrimaryBold = 2132082869;
        public static int AppTheme_Text_4Xs_DefaultTertiary = 2132082870;
        public static int AppTheme_Text_CoralBlueSetupNumbers = 2132082871;
        public static int AppTheme_Text_CustomDialogDescription = 2132082872;
        public static int AppTheme_Text_CustomDialogTitle = 2132082873;
        public static int AppTheme_Text_CustomDialogTitleSmall = 2132082874;
        public static int AppTheme_Text_Dialog_Title = 2132082875;
        public static int AppTheme_Text_FullScreenDialogTitle = 2132082876;
        public static int AppTheme_Text_L = 2132082877;
        public static int AppTheme_Text_L_AvatarSemi = 2132082878;
        public static int AppTheme_Text_L_BrandPrimaryBold = 2132082879;
        public static int AppTheme_Text_L_BrandPrimarySemi = 2132082880;
        public static int AppTheme_Text_L_BrandTertiaryBold = 2132082881;
        public static int AppTheme_Text_L_ContrastDark = 2132082882;
        public static int AppTheme_Text_L_ContrastDarkBold = 2132082883;
        public static int AppTheme_Text_L_DefaultPrimary = 2132082884;
        public static int AppTheme_Text_L_DefaultPrimaryBold = 2132082885;
        public static int AppTheme_Text_L_DefaultPrimarySemi = 2132082886;
        public static int AppTheme_Text_L_DefaultSecondary = 2132082887;
        public static int AppTheme_Text_L_DefaultTertiarySemi = 2132082888;
        public static int AppTheme_Text_L_MonoPrimaryBold = 2132082889;
        public static int AppTheme_Text_M = 2132082890;
        public static int AppTheme_Text_M_BrandContrast = 2132082891;
        public static int AppTheme_Text_M_BrandContrastBold = 2132082892;
        public static int AppTheme_Text_M_BrandPrimaryBold = 2132082893;
        public static int AppTheme_Text_M_BrandPrimarySemi = 2132082894;
        public static int AppTheme_Text_M_BrandTertiaryBold = 2132082895;
        public static int AppTheme_Text_M_ContrastDarkBold = 2132082896;
        public static int AppTheme_Text_M_DefaultPrimary = 2132082897;
        public static int AppTheme_Text_M_DefaultPrimaryBold = 2132082898;
        public static int AppTheme_Text_M_DefaultPrimaryBold_Caps = 2132082899;
        public static int AppTheme_Text_M_DefaultPrimarySemi = 2132082900;
        public static int AppTheme_Text_M_DefaultSecondary = 2132082901;
        public static int AppTheme_Text_M_DefaultSecondaryBold = 2132082902;
        public static int AppTheme_Text_M_DefaultSecondarySemi = 2132082903;
        public static int AppTheme_Text_M_DefaultTertiary = 2132082904;
        public static int AppTheme_Text_M_DefaultTertiaryBold = 2132082905;
        public static int AppTheme_Text_M_DefaultTertiarySemi = 2132082906;
        public static int AppTheme_Text_M_LinkMutedBold = 2132082907;
        public static int AppTheme_Text_M_MonoPrimary = 2132082908;
        public static int AppTheme_Text_M_MonoPrimaryBold = 2132082909;
        public static int AppTheme_Text_Multiplier = 2132082910;
        public static int AppTheme_Text_MultiplierPoints = 2132082911;
        public static int AppTheme_Text_PrimaryFuelCode = 2132082912;
        public static int AppTheme_Text_Route = 2132082913;
        public static int AppTheme_Text_S = 2132082914;
        public static int AppTheme_Text_S_Avatar = 2132082915;
        public static int AppTheme_Text_S_BrandContrast = 2132082916;
        public static int AppTheme_Text_S_BrandContrastBold = 2132082917;
        public static int AppTheme_Text_S_BrandPrimaryBold = 2132082918;
        public static int AppTheme_Text_S_BrandPrimarySemi = 2132082919;
        public static int AppTheme_Text_S_BrandTertiaryBold = 2132082920;
        public static int AppTheme_Text_S_DefaultPrimary = 2132082921;
        public static int AppTheme_Text_S_DefaultPrimaryBold = 2132082922;
        public static int AppTheme_Text_S_DefaultPrimarySemi = 2132082923;
        public static int AppTheme_Text_S_DefaultSecondary = 2132082924;
        public static int AppTheme_Text_S_DefaultSecondaryBold = 2132082925;
        public static int AppTheme_Text_S_DefaultSecondaryBold_Caps = 2132082926;
        public static int AppTheme_Text_S_DefaultSecondarySemi = 2132082927;
        public static int AppTheme_Text_S_DefaultSecondarySemi_Caps = 2132082928;
        public static int AppTheme_Text_S_DefaultTertiary = 2132082929;
        public static int AppTheme_Text_S_LinkMutedBold = 2132082930;
        public static int AppTheme_Text_S_MonoPrimary = 2132082931;
        public static int AppTheme_Text_S_MonoPrimaryBold = 2132082932;
        public static int AppTheme_Text_S_MonoPrimarySemi = 2132082933;
        public static int AppTheme_Text_S_NegativePrimaryBold = 2132082934;
        public static int AppTheme_Text_Xs = 2132082935;
        public static int AppTheme_Text_Xs_BrandContrast = 2132082936;
        public static int AppTheme_Text_Xs_BrandPrimary = 2132082937;
        public static int AppTheme_Text_Xs_BrandTertiarySemi = 2132082938;
        public static int AppTheme_Text_Xs_DefaultPrimary = 2132082939;
        public static int AppTheme_Text_Xs_DefaultPrimaryBold = 2132082940;
        public static int AppTheme_Text_Xs_DefaultPrimarySemi = 2132082941;
        public static int AppTheme_Text_Xs_DefaultSecondary = 2132082942;
        public static int AppTheme_Text_Xs_DefaultSecondaryBold = 2132082944;
        public static int AppTheme_Text_Xs_DefaultSecondaryBold_Caps = 2132082945;
        public static int AppTheme_Text_Xs_DefaultSecondarySemi = 2132082946;
        public static int AppTheme_Text_Xs_DefaultSecondarySemi_Caps = 2132082947;
        public static int AppTheme_Text_Xs_DefaultSecondary_Caps = 2132082943;
        public static int AppTheme_Text_Xs_DefaultTertiary = 2132082948;
        public static int AppTheme_Toolbar = 2132082954;
        public static int AppTheme_Toolbar_Light = 2132082955;
        public static int AppTheme_Toolbar_TransparentNoTitle = 2132082956;
        public static int AppTheme_TransactionDetailItem = 2132082957;
        public static int AppTheme_TranslucentStatusBar = 2132082958;
        public static int AppTheme_TurnByTurnScreen = 2132082959;
        public static int AppThemeBase = 2132082960;
        public static int AppThemePlatform = 2132082961;
        public static int AppThemeV27 = 2132082962;
        public static int CustomCheckBox = 2132083415;
        public static int CustomRadioButton = 2132083416;
        public static int SlideFromBottomAnimation = 2132083679;
        public static int SlideFromEndAnimation = 2132083680;
        public static int SlideToBottomAnimation = 2132083682;
        public static int SlideToEndAnimation = 2132083683;
        public static int Stripe3DS2Button = 2132083696;
        public static int Stripe3DS2FooterChevron = 2132083700;
        public static int Stripe3DS2TextInputLayout = 2132083706;
        public static int Stripe3DS2Theme = 2132083708;
        public static int StripeDefaultTheme = 2132083722;
        public static int ThemeOverlay_App_BottomSheetDialog = 2132084004;
        public static int ThemeOverlay_App_RadioButton = 2132084005;
        public static int ThemeOverlay_App_Switch = 2132084006;
        public static int Theme_AppCompat_Light_ActionBar_FullScreen = 2132083910;
        public static int brariliaCalendarMonthNavigationButton = 2132084651;
        public static int brariliaCalendarYearNavigationButton = 2132084652;
    }

  public static final class transition {

    public static int slide_right = 2132213760;  // 0x7f170000
  }

  public static final class xml {

    public static int data_extraction_rules = 2132279297;  // 0x7f180001
    public static int provider_paths = 2132279306;  // 0x7f18000a
  }

  public static final class styleable {

    public static int[] DotsIndicatorView = {
        0x7f040218, 0x7f040219, 0x7f04021a, 0x7f04021b,
        0x7f04049a
    };
    public static int DotsIndicatorView_dotColor = 0x00000000;
    public static int DotsIndicatorView_dotCount = 0x00000001;
    public static int DotsIndicatorView_dotRadius = 0x00000002;
    public static int DotsIndicatorView_dotSpacing = 0x00000003;
    public static int DotsIndicatorView_orientation = 0x00000004;
    public static int[] DottedLineView = {
        0x7f040218, 0x7f04021a, 0x7f040447, 0x7f04049a
    };
    public static int DottedLineView_dotColor = 0x00000000;
    public static int DottedLineView_dotRadius = 0x00000001;
    public static int DottedLineView_minimumDotGap = 0x00000002;
    public static int DottedLineView_orientation = 0x00000003;
    public static int[] DynamicIconsGridView = {
        0x7f0402fd, 0x7f0402ff, 0x7f040425
    };
    public static int DynamicIconsGridView_iconSize = 0x00000000;
    public static int DynamicIconsGridView_iconSpacing = 0x00000001;
    public static int DynamicIconsGridView_maxRows = 0x00000002;
    public static int[] ExpandableTextView = {
        0x7f040429
    };
    public static int ExpandableTextView_max_collapsed_lines = 0x00000000;
    public static int[] GradientDashedLineView = {
        0x7f0401f3, 0x7f0401f4, 0x7f0403b9, 0x7f0403ba,
        0x7f04049a, 0x7f0405d2
    };
    public static int GradientDashedLineView_dashGap = 0x00000000;
    public static int GradientDashedLineView_dashLength = 0x00000001;
    public static int GradientDashedLineView_lineColorEnd = 0x00000002;
    public static int GradientDashedLineView_lineColorStart = 0x00000003;
    public static int GradientDashedLineView_orientation = 0x00000004;
    public static int GradientDashedLineView_strokeWidth = 0x00000005;
    public static int[] MonthlyDiscountArcView = {
        0x7f0403d6, 0x7f0405d3
    };
    public static int MonthlyDiscountArcView_margin = 0x00000000;
    public static int MonthlyDiscountArcView_stroke_width = 0x00000001;
    public static int[] PillView = {
        0x7f04006b, 0x7f0402f8, 0x7f0402fd, 0x7f040686,
        0x7f04068c, 0x7f04068d, 0x7f040692, 0x7f0406e5
    };
    public static int PillView_backgroundTintColor = 0x00000000;
    public static int PillView_icon = 0x00000001;
    public static int PillView_iconSize = 0x00000002;
    public static int PillView_title = 0x00000003;
    public static int PillView_titleMarginEnd = 0x00000004;
    public static int PillView_titleMarginStart = 0x00000005;
    public static int PillView_titleSize = 0x00000006;
    public static int PillView_verticalSpacing = 0x00000007;
    public static int[] ProductDealView = {
        0x7f0402ea, 0x7f040697, 0x7f040699
    };
    public static int ProductDealView_highlight_deal = 0x00000000;
    public static int ProductDealView_title_deal = 0x00000001;
    public static int ProductDealView_title_pay_by = 0x00000002;
    public static int[] RedeemButton = {
        0x7f040500, 0x7f040501
    };
    public static int RedeemButton_redeem_dollar = 0x00000000;
    public static int RedeemButton_redeem_points = 0x00000001;
    public static int[] RoundishImageView = {
        0x7f0401d3, 0x7f040523
    };
    public static int RoundishImageView_cornerRadius = 0x00000000;
    public static int RoundishImageView_roundedCorners = 0x00000001;
    public static int[] RoutePlannerView = {
        0x7f04002f, 0x7f040206, 0x7f040426, 0x7f040444,
        0x7f0405ae
    };
    public static int RoutePlannerView_addStopButtonText = 0x00000000;
    public static int RoutePlannerView_destinationHintText = 0x00000001;
    public static int RoutePlannerView_maxStops = 0x00000002;
    public static int RoutePlannerView_minStops = 0x00000003;
    public static int RoutePlannerView_startDestinationHintText = 0x00000004;
    public static int[] RoutePreferenceOptionView = {
        0x7f0402fe, 0x7f040304, 0x7f040698
    };
    public static int RoutePreferenceOptionView_iconSize_option = 0x00000000;
    public static int RoutePreferenceOptionView_icon_option = 0x00000001;
    public static int RoutePreferenceOptionView_title_option = 0x00000002;
    public static int[] SettingsButton = {
        0x7f04053e, 0x7f04053f
    };
    public static int SettingsButton_setting_title = 0x00000000;
    public static int SettingsButton_setting_value = 0x00000001;
  }
}
