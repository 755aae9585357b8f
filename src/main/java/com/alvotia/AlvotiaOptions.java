package com.alvotia;

/** What the app sets the SDK up with; unset flags take their defaults (all off). */
public class AlvotiaOptions {
    private final String appId;
    private final boolean visitsEnabledByDefault;
    private final boolean screenTrackingEnabled;
    private final boolean privacyConsentRequired;
    private final boolean logEnabled;
    private final boolean backgroundWakeupEnabled;
    private final boolean installedAppsCollectionEnabled;

    private AlvotiaOptions(Builder b) {
        appId = b.appId;
        visitsEnabledByDefault = b.visitsEnabledByDefault;
        screenTrackingEnabled = b.screenTrackingEnabled;
        privacyConsentRequired = b.privacyConsentRequired;
        logEnabled = b.logEnabled;
        backgroundWakeupEnabled = b.backgroundWakeupEnabled;
        installedAppsCollectionEnabled = b.installedAppsCollectionEnabled;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isVisitsEnabledByDefault() {
        return visitsEnabledByDefault;
    }

    public boolean isScreenTrackingEnabled() {
        return screenTrackingEnabled;
    }

    public boolean isPrivacyConsentRequired() {
        return privacyConsentRequired;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isBackgroundWakeupEnabled() {
        return backgroundWakeupEnabled;
    }

    public boolean isInstalledAppsCollectionEnabled() {
        return installedAppsCollectionEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AlvotiaOptions)) return false;
        AlvotiaOptions other = (AlvotiaOptions) o;
        return (appId == null ? other.appId == null : appId.equals(other.appId))
                && visitsEnabledByDefault == other.visitsEnabledByDefault
                && screenTrackingEnabled == other.screenTrackingEnabled
                && privacyConsentRequired == other.privacyConsentRequired
                && logEnabled == other.logEnabled
                && backgroundWakeupEnabled == other.backgroundWakeupEnabled
                && installedAppsCollectionEnabled == other.installedAppsCollectionEnabled;
    }

    @Override
    public int hashCode() {
        return appId == null ? 0 : appId.hashCode();
    }

    public static class Builder {
        private String appId;
        private boolean visitsEnabledByDefault;
        private boolean screenTrackingEnabled;
        private boolean privacyConsentRequired;
        private boolean logEnabled;
        private boolean backgroundWakeupEnabled;
        private boolean installedAppsCollectionEnabled;

        public Builder appId(String value) {
            appId = value;
            return this;
        }

        public Builder visitsEnabledByDefault(Boolean value) {
            visitsEnabledByDefault = value != null && value;
            return this;
        }

        public Builder screenTrackingEnabled(Boolean value) {
            screenTrackingEnabled = value != null && value;
            return this;
        }

        public Builder privacyConsentRequired(Boolean value) {
            privacyConsentRequired = value != null && value;
            return this;
        }

        public Builder logEnabled(Boolean value) {
            logEnabled = value != null && value;
            return this;
        }

        public Builder backgroundWakeupEnabled(Boolean value) {
            backgroundWakeupEnabled = value != null && value;
            return this;
        }

        public Builder installedAppsCollectionEnabled(Boolean value) {
            installedAppsCollectionEnabled = value != null && value;
            return this;
        }

        public AlvotiaOptions build() {
            return new AlvotiaOptions(this);
        }
    }
}
