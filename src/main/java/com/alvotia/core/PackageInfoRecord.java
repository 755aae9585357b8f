package com.alvotia.core;

import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import java.util.List;

/** What the SDK keeps of an installed package's PackageInfo. */
public class PackageInfoRecord {
    private final String packageName;
    private final String versionName;
    private final long versionCode;
    private final long firstInstallTime;
    private final long lastUpdateTime;
    private final boolean systemApp;
    private final boolean debuggable;
    private final int targetSdk;
    private final List<ActivityInfo> receivers;
    private final List<ServiceInfo> services;
    private final List<Signature> signatures;
    private final List<String> requestedPermissions;
    private final List<ActivityInfo> activities;
    private final String appLabel;
    private final Integer icon;
    private final Bundle metaData;
    private final String publicSourceDir;

    private PackageInfoRecord(Builder b) {
        packageName = b.packageName;
        versionName = b.versionName;
        versionCode = b.versionCode;
        firstInstallTime = b.firstInstallTime;
        lastUpdateTime = b.lastUpdateTime;
        systemApp = b.systemApp;
        debuggable = b.debuggable;
        targetSdk = b.targetSdk;
        receivers = b.receivers;
        services = b.services;
        signatures = b.signatures;
        requestedPermissions = b.requestedPermissions;
        activities = b.activities;
        appLabel = b.appLabel;
        icon = b.icon;
        metaData = b.metaData;
        publicSourceDir = b.publicSourceDir;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getPackageName() {
        return packageName;
    }

    public long getVersionCode() {
        return versionCode;
    }

    /** When the package was first installed (wall-clock ms). */
    public long getInstallTime() {
        return firstInstallTime;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public List<Signature> getSignatures() {
        return signatures;
    }

    public static class Builder {
        private String packageName;
        private String versionName;
        private long versionCode;
        private long firstInstallTime;
        private long lastUpdateTime;
        private boolean systemApp;
        private boolean debuggable;
        private int targetSdk;
        private List<ActivityInfo> receivers;
        private List<ServiceInfo> services;
        private List<Signature> signatures;
        private List<String> requestedPermissions;
        private List<ActivityInfo> activities;
        private String appLabel;
        private Integer icon;
        private Bundle metaData;
        private String publicSourceDir;

        public Builder setPackageName(String v) { packageName = v; return this; }
        public Builder setVersionName(String v) { versionName = v; return this; }
        public Builder setVersionCode(long v) { versionCode = v; return this; }
        public Builder setFirstInstallTime(long v) { firstInstallTime = v; return this; }
        public Builder setLastUpdateTime(long v) { lastUpdateTime = v; return this; }
        public Builder setSystemApp(boolean v) { systemApp = v; return this; }
        public Builder setDebuggable(boolean v) { debuggable = v; return this; }
        public Builder setTargetSdk(int v) { targetSdk = v; return this; }
        public Builder setReceivers(List<ActivityInfo> v) { receivers = v; return this; }
        public Builder setServices(List<ServiceInfo> v) { services = v; return this; }
        public Builder setSignatures(List<Signature> v) { signatures = v; return this; }
        public Builder setRequestedPermissions(List<String> v) { requestedPermissions = v; return this; }
        public Builder setActivities(List<ActivityInfo> v) { activities = v; return this; }
        public Builder setAppLabel(String v) { appLabel = v; return this; }
        public Builder setIcon(Integer v) { icon = v; return this; }
        public Builder setMetaData(Bundle v) { metaData = v; return this; }
        public Builder setPublicSourceDir(String v) { publicSourceDir = v; return this; }

        public PackageInfoRecord build() {
            return new PackageInfoRecord(this);
        }
    }
}
