package com.brarilia.brarilia.common;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int onboarding_savings_illustration = 2131231682;
        public static int onboarding_savings_illustration_variant1 = 2131231683;
        public static int onboarding_savings_illustration_variant2 = 2131231684;
        public static int onboarding_savings_illustration_variant3 = 2131231685;
    }

    public static final class string {
        public static int app_name = 2132017370;
        public static int reason_better_brarilia_price = 2132018472;
        public static int reason_better_other_app_price = 2132018473;
        public static int reason_change_of_plans = 2132018474;
        public static int reason_just_trying_it_out = 2132018475;
        public static int reason_other = 2132018476;
        public static int reason_other_store_problem = 2132018477;
        public static int reason_out_of_fuel = 2132018478;
        public static int reason_payment_problem = 2132018479;
        public static int reason_pump_issue = 2132018480;
        public static int title_across_the_country = 2132019080;
        public static int title_bank_account = 2132019131;
        public static int title_bank_account_description = 2132019132;
        public static int title_company_driver = 2132019192;
        public static int title_credit_card = 2132019215;
        public static int title_credit_card_description = 2132019216;
        public static int title_debit_card = 2132019228;
        public static int title_debit_card_description = 2132019229;
        public static int title_diesel_hotshot = 2132019238;
        public static int title_farmer = 2132019293;
        public static int title_fleet_manager = 2132019310;
        public static int title_google_pay = 2132019347;
        public static int title_independent_owner = 2132019364;
        public static int title_less_than_1000_miles = 2132019400;
        public static int title_less_than_500_miles = 2132019401;
        public static int title_min = 2132019448;
        public static int title_office_manager = 2132019541;
        public static int title_other = 2132019551;
        public static int title_owner_operator = 2132019556;
        public static int title_personal_diesel_vehicle = 2132019578;
        public static int title_range_local = 2132019623;
        public static int title_range_national = 2132019624;
        public static int title_range_regional = 2132019625;
        public static int title_range_unknown = 2132019626;
        public static int title_rver = 2132019685;
        public static int title_sec = 2132019693;
        public static int title_welcome_screen_description_variant_3 = 2132019843;
        public static int days_abbreviation = 2132017466;
        public static int hours_abbreviation = 2132017722;
        public static int minutes_abbreviation = 2132018319;
        public static int seconds_abbreviation = 2132018521;
    }

    public static final class plurals {
        public static int day_full = 2131886083;
        public static int hours_full = 2131886087;
    }
}
