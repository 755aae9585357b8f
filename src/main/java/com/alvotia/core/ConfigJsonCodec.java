package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/** AlvotiaConfig as stored JSON; an absent flag stays null. */
public final class ConfigJsonCodec {
    private ConfigJsonCodec() {
    }

    public static JSONObject toJson(AlvotiaConfig config) throws AlvotiaParseException {
        try {
            return new JSONObject()
                    .put("app_id", config.appId)
                    .put("visits_enabled_by_default", config.visitsEnabledByDefault)
                    .put("screen_tracking_enabled", config.screenTrackingEnabled)
                    .put("privacy_consent_required", config.privacyConsentRequired)
                    .put("log_enabled", config.logEnabled)
                    .put("background_wakeup_enabled", config.backgroundWakeupEnabled)
                    .put("installed_apps_collection_enabled", config.installedAppsCollectionEnabled);
        } catch (JSONException e) {
            throw new AlvotiaParseException("Options not serializable: " + e.getMessage(), e);
        }
    }

    public static void readFromJson(AlvotiaConfig config, JSONObject json) throws AlvotiaParseException {
        config.appId = json.has("app_id") ? json.optString("app_id") : null;
        config.visitsEnabledByDefault = bool(json, "visits_enabled_by_default");
        config.screenTrackingEnabled = bool(json, "screen_tracking_enabled");
        config.privacyConsentRequired = bool(json, "privacy_consent_required");
        config.logEnabled = bool(json, "log_enabled");
        config.backgroundWakeupEnabled = bool(json, "background_wakeup_enabled");
        config.installedAppsCollectionEnabled = bool(json, "installed_apps_collection_enabled");
    }

    private static Boolean bool(JSONObject json, String key) throws AlvotiaParseException {
        if (!json.has(key)) {
            return null;
        }
        try {
            return json.getBoolean(key);
        } catch (JSONException e) {
            throw new AlvotiaParseException("Invalid " + key, e);
        }
    }
}
