package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TelemetryPayload extends CommonEventBase {

    private final TelemetryData dataSource;
    private final Long timestamp;

    public TelemetryPayload(Builder builder) {
        super(builder);
        dataSource = Builder.getDataSource(builder);
        timestamp = Builder.getTimestamp(builder);
    }

    @Override
    public String getEndpoint() {
        return DeviceType.TELEMETRY;
    }

    @Override
    public Map<String, Serializable> toMap() {
        final Map<String, Serializable> values = new HashMap<>();

        values.putAll(DeviceMapper.toMap(dataSource.getDevice()));
        values.putAll(BatteryMapper.toMap(dataSource.getBattery()));
        values.putAll(NetworkMapper.toMap(dataSource.getNetwork()));
        values.putAll(WifiMapper.toMap(dataSource.getWifi()));
        values.putAll(CellMapper.toMap(dataSource.getCell()));
        values.putAll(LocationMapper.toMap(dataSource.getLocation()));
        values.putAll(SignalParamsMapper.toMap(dataSource.getSignalParams()));
        values.putAll(SensorMapper.toMap(dataSource.getSensors()));
        values.putAll(DisplayMapper.toMap(dataSource.getDisplay()));
        values.putAll(StorageMapper.toMap(dataSource.getStorage()));
        values.putAll(LocaleMapper.toMap(dataSource.getLocale()));
        values.putAll(AppsMapper.toMap(dataSource.getApps()));
        values.putAll(SecurityMapper.toMap(dataSource.getSecurity()));
        values.putAll(BluetoothMapper.toMap(dataSource.getBluetooth()));
        MapUtils.put(values, InstallKeys.INSTALL_ID, dataSource.getInstallId());
        MapUtils.put(values, SessionKeys.SESSION_ID, dataSource.getSessionId());
        MapUtils.put(values, AccountKeys.ACCOUNTS, ListMapper.toMapList(dataSource.getAccounts()));
        MapUtils.put(values, TimeKeys.COLLECTED_AT, dataSource.getCollectedAt());
        MapUtils.put(values, TimezoneKeys.TIMEZONE, dataSource.getTimezone());
        MapUtils.put(values, UptimeKeys.UPTIME, dataSource.getUptime());
        MapUtils.put(values, TimeKeys.TIMESTAMP, timestamp);
        MapUtils.put(values, PermissionKeys.PERMISSIONS, PermissionMapper.map(dataSource.getPermissions()));
        MapUtils.put(values, SdkKeys.SDK_VERSION, dataSource.getSdkVersion());
        MapUtils.put(values, BuildKeys.MANUFACTURER, dataSource.getManufacturer().toLowerCase(Locale.US));
        MapUtils.put(values, BuildKeys.BRAND, dataSource.getBrand().toLowerCase(Locale.US));
        MapUtils.put(values, ModelKeys.MODEL, dataSource.getModel());

        final TrackingData trackingData = dataSource.getTrackingData();
        if (trackingData != null) {
            final TrackingRecord trackingRecord = new TrackingRecord(trackingData);
            values.putAll(trackingRecord.toMap());
        }

        return values;
    }

    public static class Builder extends BaseBuilder.Builder<Builder> {

        private TelemetryData dataSource;
        private Long timestamp;

        public TelemetryPayload build() {
            return new TelemetryPayload(this);
        }

        public Builder setDataSource(TelemetryData dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public static TelemetryData getDataSource(Builder builder) {
            return builder.dataSource;
        }

        public Builder setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public static Long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
