/*
 * Assembles a RequestParams object describing the app, SDK and device for each request, and
 * separately reports battery, airplane, roaming and power-save state as CapabilityFlags.
 * buildParams creates a new object and fillAllParams runs each fill step on it. The injected
 * providers supply time, density, configuration, installed packages and permission checks. The
 * Android ID, telephony and network details are included only when the config provider is enabled
 * or isVPNStatusAllowed is false. The context comes from ContextHolder, which the constructor
 * sets.
 */
package com.alvotia.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class RequestParamsProvider implements RequestParamsSource {

    private final ConfigProvider configProvider;
    private final DensityProvider deviceInfoProvider;
    private final String clientKey;
    private final Clock appInfoProvider;
    private final PermissionChecker permissionChecker;
    private final PackageInfoSource installedAppsProvider;

    /**
     * The AccessTag is unused, so this builds exactly as the private constructor does.
     */
    public RequestParamsProvider(Builder builder, AccessTag tag) {
        this(builder);
    }

    @Override
    public CapabilityFlags getCapabilityFlags() {
        // System state is read live on every call. CapabilityFlags takes battery level first, then
        // airplane, roaming and power-save, which is a different order from these locals.
        boolean powerSaveMode = SystemState.isPowerSaveMode(ContextHolder.get());
        boolean airplaneMode = SystemState.isAirplaneMode(ContextHolder.get());
        boolean roamingMode = SystemState.isRoaming(ContextHolder.get());
        int batteryLevel = SystemState.getBatteryLevel(ContextHolder.get());

        return new CapabilityFlags(batteryLevel, airplaneMode, roamingMode, powerSaveMode);
    }

    @Override
    public RequestParams getRequestParams() {
        // Passing true means the gated fields depend only on configProvider.isEnabled().
        return buildParams(true);
    }

    @Override
    public RequestParams buildParams(boolean isVPNStatusAllowed) {
        ArgumentChecks.trace("Get UserRequestParams");

        Context ctx = ContextHolder.get();

        RequestParams params = new RequestParams();

        fillAllParams(params, ctx, isVPNStatusAllowed);

        return params;
    }

    private void fillDeviceParams(RequestParams params, Context ctx, boolean isVPNStatusAllowed) {
        // The Android ID is skipped only when the config is disabled and VPN status is allowed.
        // The emulator flag is true only for an emulator with the config enabled, whatever the
        // flag says.
        if (configProvider.isEnabled() || !isVPNStatusAllowed)
            params.androidId = DeviceValues.getAndroidId(ctx);
        params.screenDensity = DeviceValues.getScreenDensity(ctx);
        params.clientKey = clientKey;
        params.emulator = DeviceValues.isEmulator(ctx) && configProvider.isEnabled();
    }

    private void fillAllParams(RequestParams params, Context ctx, boolean isVPNStatusAllowed) {
        fillAppIdentity(params);
        fillAppInfo(params);

        fillSessionId(params);
        fillPackageName(params, ctx);
        fillSdkVersion(params);
        applySdkDefaults(params);
        fillSdkIdentifiers(params);
        fillDeviceParams(params, ctx, isVPNStatusAllowed);

        fillConfigValues(params);
        // fillInstalledApps must run before fillFilteredPermissions, which walks the installed-app
        // list.
        fillInstalledApps(params);
        fillFilteredPermissions(params);
        fillTrackingId(params);
        // This uses the same gate as the Android ID in fillDeviceParams.
        if (configProvider.isEnabled() || !isVPNStatusAllowed) {
            fillTelephonyInfo(params, ctx);
            fillNetworkInfo(params, ctx);
        }
    }

    private void fillSessionId(RequestParams params) {
        params.sessionId = TimeRounding.nowRounded();
    }

    private void fillPackageName(RequestParams params, Context ctx) {
        params.packageName = ctx.getPackageName();
    }

    private void applySdkDefaults(RequestParams params) {
        params.platform = DeviceValues.SDK_PLATFORM;
        params.platformType = DeviceValues.SDK_FLAVOR;
    }

    private void fillAppIdentity(RequestParams params) {
        // uptime comes from elapsedRealtime and timestamp comes from now, both on the injected
        // Clock.
        params.uptime = appInfoProvider.elapsedRealtime();
    }

    private void fillSdkIdentifiers(RequestParams params) {
        params.buildModel = DeviceValues.BUILD_MODEL;
        params.buildManufacturer = DeviceValues.BUILD_MANUFACTURER;
        params.buildProduct = DeviceValues.BUILD_PRODUCT;
        params.density = deviceInfoProvider.getDensity();
    }

    private void fillSdkVersion(RequestParams params) {
        // These fixed values are sent with every request, so change the name and the code
        // together.
        params.sdkVersion = "6.33.1";
        params.sdkVersionCode = 63301;
    }

    private void fillTelephonyInfo(RequestParams params, Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        params.networkOperator = DeviceValues.getNetworkOperator(telephonyManager);
        params.simCountry = DeviceValues.getSimCountry(telephonyManager);
        params.phoneType = DeviceValues.getPhoneType(telephonyManager);
        params.simOperator = DeviceValues.getSimOperator(telephonyManager);
    }

    private void fillNetworkInfo(RequestParams params, Context context) {
        NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(context);

        // The fields stay unset when there is no active network or it is neither connected nor
        // connecting. The subtype is recorded only for TYPE_MOBILE, and both values are stored as
        // numbers converted to strings.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            params.networkType = String.valueOf(networkInfo.getType());
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                params.networkSubtype = String.valueOf(networkInfo.getSubtype());
            }
        }
    }

    private void fillConfigValues(RequestParams params) {
        params.sdkKey = configProvider.getSdkKey();
        params.projectId = configProvider.getProjectId();
    }

    private void fillInstalledApps(RequestParams params) {
        String[] packageNames = installedAppsProvider.getPackageNames();
        // The list is always set, and left empty when the provider returns null, so later steps
        // can iterate it.
        params.setInstalledApps(new ArrayList<String>());
        if (packageNames != null) {
            Collections.addAll(params.getInstalledApps(), packageNames);
        }
    }

    private void fillTrackingId(RequestParams params) {
        // Each request gets a new id from the shared IdGenerator.
        params.setTrackingId(IdGenerator.getInstance().nextId());
    }

    private void fillAppInfo(RequestParams params) {
        params.timestamp = appInfoProvider.now();
    }

    private void fillFilteredPermissions(RequestParams params) {
        // The set holds the installed package names for which permissionChecker.isGranted returns
        // true, and the HashSet drops duplicates.
        params.setFilteredPermissions(new HashSet<String>());
        if (params.getInstalledApps() != null) {
            for (String packageName : params.getInstalledApps()) {
                if (permissionChecker.isGranted(packageName)) {
                    params.getFilteredPermissions().add(packageName);
                }
            }
        }
    }

    private RequestParamsProvider(Builder builder) {
        // The builder's context is published to ContextHolder. Every other field takes the
        // builder's value, so it is null for any setter that was not called.
        ContextHolder.set(Builder.getContext(builder));
        clientKey = Builder.getClientKey(builder);
        appInfoProvider = Builder.getAppInfoProvider(builder);
        deviceInfoProvider = Builder.getDeviceInfoProvider(builder);
        configProvider = Builder.getConfigProvider(builder);
        permissionChecker = Builder.getPermissionChecker(builder);
        installedAppsProvider = Builder.getInstalledAppsProvider(builder);
    }

    public static class Builder {

        private Context context;
        private String clientKey;
        private Clock appInfoProvider;
        private DensityProvider deviceInfoProvider;
        private ConfigProvider configProvider;
        private PermissionChecker permissionChecker;
        private PackageInfoSource installedAppsProvider;

        public static Context getContext(Builder builder) { return builder.context; }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setClientKey(String key) {
            clientKey = key;
            return this;
        }

        public Builder setAppInfoProvider(Clock provider) {
            appInfoProvider = provider;
            return this;
        }

        public Builder setDeviceInfoProvider(DensityProvider provider) {
            deviceInfoProvider = provider;
            return this;
        }

        public Builder setConfigProvider(ConfigProvider provider) {
            configProvider = provider;
            return this;
        }

        public Builder setPermissionChecker(PermissionChecker checker) {
            permissionChecker = checker;
            return this;
        }

        public Builder setInstalledAppsProvider(PackageInfoSource provider) {
            installedAppsProvider = provider;
            return this;
        }

        public RequestParamsProvider build() { return new RequestParamsProvider(this); }

        public static ConfigProvider getConfigProvider(Builder builder) { return builder.configProvider; }

        public static DensityProvider getDeviceInfoProvider(Builder builder) { return builder.deviceInfoProvider; }

        public static Clock getAppInfoProvider(Builder builder) { return builder.appInfoProvider; }

        public static String getClientKey(Builder builder) { return builder.clientKey; }

        public static PackageInfoSource getInstalledAppsProvider(Builder builder) { return builder.installedAppsProvider; }

        public static PermissionChecker getPermissionChecker(Builder builder) { return builder.permissionChecker; }

    }

}
