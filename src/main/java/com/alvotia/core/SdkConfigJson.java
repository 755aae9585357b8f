/*
 * Converts an SdkConfig to and from an org.json JSONObject using seven fixed key constants. toJson
 * writes every field on each call. readFromJson changes an existing config in place and overwrites
 * only the fields whose keys are present. Both methods turn any JSONException into a
 * JsonFormatException that keeps the original exception as its cause, so callers handle a single
 * checked type.
 */
package com.alvotia.core;

import androidx.annotation.NonNull;
import androidx.work.impl.foreground.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkConfigJson {

    private final static String KEY_APP_ID = StringCipher.decode(
            new byte[] {}
    );

    private final static String KEY_VISITS_ENABLED = StringCipher.decode(
            new byte[] {}
    );

    private final static String KEY_SCREEN_TRACKING_ENABLED = StringCipher.decode(
            new byte[] {}
    );

    private final static String KEY_PRIVACY_CONSENT_REQUIRED = StringCipher.decode(
            new byte[] {}
    );

    private final static String KEY_LOG_ENABLED = StringCipher.decode(
            new byte[] {}
    );

    private final static String KEY_BACKGROUND_WAKEUP_ENABLED = StringCipher.decode(
            new byte[] {}
    );

    private final static String KEY_METRICS_ENABLED = StringCipher.decode(
            new byte[] {}
    );

    /**
     * Builds a new object on every call. With org.json, putting a null appId removes that key
     * rather than storing a JSON null. A later readFromJson therefore leaves the target's appId
     * unchanged.
     */
    @NonNull
    public static JSONObject toJson(@NonNull SdkConfig config) throws JsonFormatException {
        try {
            final JSONObject json = new JSONObject();
            json.put(KEY_APP_ID, config.appId);
            json.put(KEY_VISITS_ENABLED, config.visitsEnabledByDefault);
            json.put(KEY_SCREEN_TRACKING_ENABLED, config.screenTrackingEnabled);
            json.put(KEY_PRIVACY_CONSENT_REQUIRED, config.privacyConsentRequired);
            json.put(KEY_LOG_ENABLED, config.logEnabled);
            json.put(KEY_BACKGROUND_WAKEUP_ENABLED, config.backgroundWakeupEnabled);
            json.put(KEY_METRICS_ENABLED, config.metricsEnabled);
            return json;
        } catch (JSONException e) {
            throw new JsonFormatException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }
    }

    /**
     * JSONObject.isNull is true both for a missing key and for an explicit JSON null, so either
     * one keeps the config's current value. Fields are assigned in order and there is no rollback.
     * For example, if the log key holds a non-boolean, the app id, visits, screen-tracking and
     * consent fields are already overwritten when the exception is thrown.
     */
    public static void readFromJson(@NonNull SdkConfig config, @NonNull JSONObject json) throws JsonFormatException {
        try {
            if (!json.isNull(KEY_APP_ID)) {
                config.appId = json.getString(KEY_APP_ID);
            }
            if (!json.isNull(KEY_VISITS_ENABLED)) {
                config.visitsEnabledByDefault = json.getBoolean(KEY_VISITS_ENABLED);
            }
            if (!json.isNull(KEY_SCREEN_TRACKING_ENABLED)) {
                config.screenTrackingEnabled = json.getBoolean(KEY_SCREEN_TRACKING_ENABLED);
            }
            if (!json.isNull(KEY_PRIVACY_CONSENT_REQUIRED)) {
                config.privacyConsentRequired = json.getBoolean(KEY_PRIVACY_CONSENT_REQUIRED);
            }
            if (!json.isNull(KEY_LOG_ENABLED)) {
                config.logEnabled = json.getBoolean(KEY_LOG_ENABLED);
            }
            if (!json.isNull(KEY_BACKGROUND_WAKEUP_ENABLED)) {
                config.backgroundWakeupEnabled = json.getBoolean(KEY_BACKGROUND_WAKEUP_ENABLED);
            }
            if (!json.isNull(KEY_METRICS_ENABLED)) {
                config.metricsEnabled = json.getBoolean(KEY_METRICS_ENABLED);
            }
        } catch (JSONException e) {
            throw new JsonFormatException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
        }

    }
}
