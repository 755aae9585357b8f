package com.alvotia.core;

import com.alvotia.AlvotiaOptions;

import java.util.Map;

import org.json.JSONObject;

public class AlvotiaConfig implements JsonConvertible {

    public String appId;
    public Boolean visitsEnabledByDefault;
    public Boolean screenTrackingEnabled;
    public Boolean privacyConsentRequired;
    public Boolean logEnabled;
    public Boolean backgroundWakeupEnabled;
    public Boolean installedAppsCollectionEnabled;

    public AlvotiaConfig() {
    }

    public AlvotiaOptions toAlvotiaOptions() {
        return new AlvotiaOptions.Builder()
                .appId(appId)
                .visitsEnabledByDefault(visitsEnabledByDefault)
                .screenTrackingEnabled(screenTrackingEnabled)
                .privacyConsentRequired(privacyConsentRequired)
                .logEnabled(logEnabled)
                .backgroundWakeupEnabled(backgroundWakeupEnabled)
                .installedAppsCollectionEnabled(installedAppsCollectionEnabled)
                .build();
    }


    public AlvotiaConfig(JSONObject json) throws AlvotiaParseException {
        this();
        fromJson(json);
    }

    public AlvotiaConfig(AlvotiaOptions options) {
        appId = options.getAppId();
        visitsEnabledByDefault = options.isVisitsEnabledByDefault();
        screenTrackingEnabled = options.isScreenTrackingEnabled();
        privacyConsentRequired = options.isPrivacyConsentRequired();
        logEnabled = options.isLogEnabled();
        backgroundWakeupEnabled = options.isBackgroundWakeupEnabled();
        installedAppsCollectionEnabled = options.isInstalledAppsCollectionEnabled();
    }

    @Override
    public void fromJson(JSONObject json) throws AlvotiaParseException {
        ConfigJsonCodec.readFromJson(this, json);
    }

    public AlvotiaConfig(Map<String, Object> map, boolean areLegacyKeysEnabled) {
        appId = MapUtils.getString(
                map,
                areLegacyKeysEnabled
                        ? "inloco_app_id"
                        : "alvotia_app_id"
        );
        visitsEnabledByDefault = MapUtils.getBoolean(
                map,
                areLegacyKeysEnabled
                        ? "inloco_visits_enabled_by_default"
                        : "alvotia_visits_enabled_by_default"
        );
        screenTrackingEnabled = MapUtils.getBoolean(
                map,
                areLegacyKeysEnabled
                        ? "inloco_screen_tracking_enabled"
                        : "alvotia_screen_tracking_enabled"
        );
        privacyConsentRequired = MapUtils.getBoolean(
                map,
                areLegacyKeysEnabled
                        ? "inloco_privacy_consent_required"
                        : "alvotia_privacy_consent_required"
        );
        logEnabled = MapUtils.getBoolean(
                map,
                areLegacyKeysEnabled
                        ? "inloco_log_enabled"
                        : "alvotia_log_enabled"
        );
        backgroundWakeupEnabled = MapUtils.getBoolean(
                map,
                areLegacyKeysEnabled
                        ? "inloco_background_wakeup_enabled"
                        : "alvotia_background_wakeup_enabled"
        );

        installedAppsCollectionEnabled = MapUtils.getBoolean(map, "alvotia_installed_apps_collection_enabled");
    }

    @Override
    public JSONObject toJson() throws AlvotiaParseException {
        return ConfigJsonCodec.toJson(this);
    }
}
