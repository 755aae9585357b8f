package com.brarilia.brarilia.domain;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int alvotia_installed_apps_collection_enabled = 2131034121;
        public static int alvotia_log_enabled = 2131034122;
        public static int alvotia_visits_enabled_by_default = 2131034123;

        private bool() {
        }
    }

    public static final class drawable {
        public static int ic_load_board = 2131231249;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 2132017370;
        public static int alvotia_app_id = 2132017727;

        private string() {
        }
    }
}
