/*
 * Reports which device signals are currently usable, as a list of SignalAvailability entries keyed
 * by fixed int ids. A Builder collects the context and four collaborators. The private constructor
 * turns the context into Wi-Fi, location and connectivity system services once. getAvailability
 * then runs each private check on every call, so results reflect the current permissions, radios
 * and stored data.
 */
package com.alvotia.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SignalCollector implements SignalAvailabilitySource {
    private final WifiManager wifiManager;
    private final LocationManager locationManager;
    private final ConnectivityManager connectivityManager;
    private final PermissionStatus permissions;
    private final DeviceDataSource dataSource;
    private final SettingsProvider settings;
    private final DeviceConfig deviceInfo;

    /**
     * AppContext.init runs before any system service is looked up. The Wi-Fi manager comes from
     * the application context, while the location and connectivity managers come from the context
     * as passed. build() does not check that the setters were called, but getAvailability reads
     * permissions, dataSource, settings and deviceInfo directly, so all of them must be set.
     */
    private SignalCollector(@NonNull Builder builder) {
        Context context = Builder.getContext(builder);
        AppContext.init(context);
        wifiManager = (WifiManager) Builder.getContext(builder).getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        locationManager = (LocationManager) Builder.getContext(builder).getSystemService(Context.LOCATION_SERVICE);
        connectivityManager = (ConnectivityManager) Builder.getContext(builder).getSystemService(Context.CONNECTIVITY_SERVICE);
        deviceInfo = Builder.getDeviceInfo(builder);
        permissions = Builder.getPermissions(builder);
        dataSource = Builder.getDataSource(builder);
        settings = Builder.getSettings(builder);
    }

    /**
     * Always adds ids 3, 2, 1, 4, 5 and 6 in that order. Id 7 is appended only when the settings
     * state holds a value. A result therefore has six or seven entries, and callers should look
     * entries up by id, not by position.
     */
    @NonNull
    @Override
    public List<SignalAvailability> getAvailability() {
        List<SignalAvailability> availableSignals = new ArrayList<>();
        availableSignals.add(new SignalAvailability(3, isWifiAvailable()));
        availableSignals.add(new SignalAvailability(2, hasLocationProvider()));
        availableSignals.add(new SignalAvailability(1, isNetworkConnected()));
        availableSignals.add(new SignalAvailability(4, isLocationAvailable()));
        availableSignals.add(new SignalAvailability(5, isEnabledByConfig()));
        availableSignals.add(new SignalAvailability(6, hasDeviceData()));
        addSettingsSignal(availableSignals);
        return availableSignals;
    }

    /**
     * Leaving the entry out when the state has no value keeps "unknown" distinct from an explicit
     * false.
     */
    private void addSettingsSignal(@NonNull List<SignalAvailability> availableSignals) {
        SettingState state = settings.getState();
        if (state.hasValue()) {
            availableSignals.add(new SignalAvailability(7, state.getValue()));
        }
    }

    /**
     * Short-circuit evaluation means isProviderEnabled is never called on a null manager. GPS
     * counts only with fine location permission, while the network provider accepts either fine or
     * coarse permission.
     */
    private boolean hasLocationProvider() {
        boolean hasLocationService = locationManager != null;
        // both providers are queried before combining the results
        boolean gpsAvailable = hasLocationService && permissions.hasFineLocation() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkAvailable = hasLocationService && isLocationAvailable() && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsAvailable || networkAvailable;
    }

    private boolean isLocationAvailable() {
        return permissions.hasFineLocation() || permissions.hasCoarseLocation();
    }

    /**
     * Both a missing latest record and a record whose value is null count as no data.
     */
    private boolean hasDeviceData() {
        DeviceData result = dataSource.getLatest();
        return result != null && result.getValue() != null;
    }

    /**
     * True when Wi-Fi is switched on. It is also true when Wi-Fi is off but background scanning is
     * permitted, supported on this OS level and switched on. The lint suppressions cover these
     * permission and API-level checks, which are done by hand.
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    private boolean isWifiAvailable() {
        return wifiManager != null && (wifiManager.isWifiEnabled() || (permissions.canScanWifi() && DeviceInfo.supportsScanAlwaysAvailable() && wifiManager.isScanAlwaysAvailable()));
    }

    /**
     * A missing connectivity service or no active network both give false. A network that is still
     * connecting counts as connected.
     */
    private boolean isNetworkConnected() {
        NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return info != null && info.isConnectedOrConnecting();
    }

    private boolean isEnabledByConfig() {
        return deviceInfo.isEnabled();
    }

    /**
     * Collects the constructor's inputs without validation. The static getters are how
     * SignalCollector's private constructor reads them.
     */
    public static class Builder {

        private Context context;
        private DeviceConfig deviceInfo;
        private PermissionStatus permissions;
        private DeviceDataSource dataSource;
        private SettingsProvider settings;

        @NonNull
        public Builder setContext(@NonNull Context context) {
            this.context = context;
            return this;
        }

        public static Context getContext(@NonNull Builder builder) {
            return builder.context;
        }

        @NonNull
        public Builder setDeviceInfo(@NonNull DeviceConfig deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        @NonNull
        public Builder setPermissions(@NonNull PermissionStatus permissions) {
            this.permissions = permissions;
            return this;
        }

        @NonNull
        public Builder setDataSource(@NonNull DeviceDataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        @NonNull
        public Builder setSettings(@NonNull SettingsProvider settings) {
            this.settings = settings;
            return this;
        }

        public static SettingsProvider getSettings(@NonNull Builder builder) {
            return builder.settings;
        }

        public static DeviceDataSource getDataSource(@NonNull Builder builder) {
            return builder.dataSource;
        }

        public static PermissionStatus getPermissions(@NonNull Builder builder) {
            return builder.permissions;
        }

        public static DeviceConfig getDeviceInfo(@NonNull Builder builder) {
            return builder.deviceInfo;
        }

        @NonNull
        public SignalCollector build() {
            return new SignalCollector(this);
        }

    }
}
