package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Flat snapshot of DeviceInfo, written out either as JSON or as a map of Serializable values.
 */
public class DeviceInfoPayload implements JsonConvertible {
    public String bootId;
    public Long timestamp;
    public String deviceId;
    public String deviceModel;
    public Integer versionCode;
    public Integer sdkVersion;
    public Set<String> sensorNames;
    public String manufacturer;
    public String osVersion;
    public String locale;
    public String timezone;
    public Float batteryLevel;
    public String networkType;
    public String carrier;
    public String installerPackage;
    public String simState;
    public Boolean rooted;
    public List<String> installedApps;
    public List<String> runningApps;
    public List<String> permissions;
    public List<String> accounts;
    public String hashedId;
    public String deviceFingerprint;
    public String cellId;
    public List<String> sensors;
    public Set<String> wifiNetworks;
    public Set<String> bluetoothDevices;
    public String packageName;
    public Long lastBootTime;

    public DeviceInfoPayload() {
    }

    public static JSONObject serialize(DeviceInfo deviceInfo) throws AlvotiaParseException {
        return new DeviceInfoPayload(deviceInfo).toJson();
    }

    /**
     * Lists and sets are kept by reference here. toMap copies them when it builds the map.
     */
    private DeviceInfoPayload(DeviceInfo deviceInfo) {
        this.packageName = deviceInfo.getPackageName();
        this.timestamp = deviceInfo.getTimestamp();
        this.deviceId = deviceInfo.getDeviceId();
        this.versionCode = deviceInfo.getVersionCode();
        this.sdkVersion = deviceInfo.getSdkVersion();
        this.manufacturer = deviceInfo.getManufacturer();
        this.deviceModel = deviceInfo.getDeviceModel();
        // If getOsVersion gives a null object, this stores null.
        this.osVersion = Objects.toString(deviceInfo.getOsVersion(), null);
        this.locale = deviceInfo.getLocale();
        this.timezone = deviceInfo.getTimezone();
        this.batteryLevel = deviceInfo.getBatteryLevel();
        this.networkType = deviceInfo.getNetworkType();
        this.carrier = deviceInfo.getCarrier();
        this.installerPackage = deviceInfo.getInstallerPackage();
        this.simState = deviceInfo.getSimState();
        this.rooted = deviceInfo.getRooted();
        this.installedApps = deviceInfo.getInstalledApps();
        this.runningApps = deviceInfo.getRunningApps();
        this.permissions = deviceInfo.getPermissions();
        this.accounts = deviceInfo.getAccounts();
        this.hashedId = deviceInfo.getHashedId();
        this.deviceFingerprint = deviceInfo.getDeviceFingerprint();
        this.cellId = deviceInfo.getCellId();
        SensorInfo sensorInfo = deviceInfo.getSensorInfo();
        // Sensor info is optional. Without it, boot id, boot time and sensor names stay null, and
        // toMap leaves those keys out.
        if (sensorInfo != null) {
            this.sensorNames = sensorInfo.getSensorNames();
            this.lastBootTime = sensorInfo.getLastBootTime();
            this.bootId = sensorInfo.getBootId();
        }
        this.sensors = deviceInfo.getSensors();
        this.wifiNetworks = deviceInfo.getWifiNetworks();
        this.bluetoothDevices = deviceInfo.getBluetoothDevices();
    }

    /**
     * Scalar fields are always put, so their keys are present even when the value is null.
     * Collections and the id strings are added only when non-empty.
     */
    private Map<String, Serializable> toMap() {
        HashMap<String, Serializable> map = new HashMap<>();
        map.put(DeviceInfoKeys.PACKAGE_NAME, this.packageName);
        map.put(DeviceInfoKeys.TIMESTAMP, this.timestamp);
        map.put(DeviceInfoKeys.DEVICE_ID, this.deviceId);
        map.put(DeviceInfoKeys.VERSION_CODE, this.versionCode);
        map.put(DeviceInfoKeys.SDK_VERSION, this.sdkVersion);
        map.put(DeviceInfoKeys.MANUFACTURER, this.manufacturer);
        map.put(DeviceInfoKeys.DEVICE_MODEL, this.deviceModel);
        map.put(DeviceInfoKeys.OS_VERSION, this.osVersion);
        map.put(DeviceInfoKeys.LOCALE, this.locale);
        map.put(DeviceInfoKeys.TIMEZONE, this.timezone);
        map.put(DeviceInfoKeys.NETWORK_TYPE, this.networkType);
        map.put(DeviceInfoKeys.BATTERY_LEVEL, this.batteryLevel);
        map.put(DeviceInfoKeys.CARRIER, this.carrier);
        map.put(DeviceInfoKeys.INSTALLER_PACKAGE, this.installerPackage);
        map.put(DeviceInfoKeys.SIM_STATE, this.simState);
        map.put(DeviceInfoKeys.ROOTED, this.rooted);
        map.put(DeviceInfoKeys.CELL_ID, this.cellId);

        MapUtils.putIfNotNull(map, DeviceInfoKeys.LAST_BOOT_TIME, this.lastBootTime);
        MapUtils.putIfNotNull(map, DeviceInfoKeys.BOOT_ID, this.bootId);

        // Sensor names are added even when empty, unlike the lists below.
        if (this.sensorNames != null) {
            // The copy gives a Serializable HashSet and detaches the map from the source
            // collection.
            map.put(DeviceInfoKeys.SENSOR_NAMES, new HashSet<>(this.sensorNames));
        }
        if (!ArgumentChecks.isNullOrEmpty(this.runningApps)) {
            map.put(DeviceInfoKeys.RUNNING_APPS, new ArrayList<>(this.runningApps));
        }
        if (!ArgumentChecks.isNullOrEmpty(this.permissions)) {
            map.put(DeviceInfoKeys.PERMISSIONS, new ArrayList<>(this.permissions));
        }
        if (!ArgumentChecks.isNullOrEmpty(this.installedApps)) {
            map.put(DeviceInfoKeys.INSTALLED_APPS, new ArrayList<>(this.installedApps));
        }
        if (!ArgumentChecks.isNullOrEmpty(this.accounts)) {
            map.put(DeviceInfoKeys.ACCOUNTS, new ArrayList<>(this.accounts));
        }
        // An empty string is left out just as null is.
        if (!ArgumentChecks.isNullOrEmpty(this.hashedId)) {
            map.put(DeviceInfoKeys.HASHED_ID, this.hashedId);
        }
        if (!ArgumentChecks.isNullOrEmpty(this.deviceFingerprint)) {
            map.put(DeviceInfoKeys.DEVICE_FINGERPRINT, this.deviceFingerprint);
        }
        if (!ArgumentChecks.isNullOrEmpty(this.sensors)) {
            map.put(DeviceInfoKeys.SENSORS, new ArrayList<>(this.sensors));
        }
        if (!ArgumentChecks.isNullOrEmpty(this.wifiNetworks)) {
            map.put(DeviceInfoKeys.WIFI_NETWORKS, new HashSet<>(this.wifiNetworks));
        }
        if (!ArgumentChecks.isNullOrEmpty(this.bluetoothDevices)) {
            map.put(DeviceInfoKeys.BLUETOOTH_DEVICES, new HashSet<>(this.bluetoothDevices));
        }
        return map;
    }

    @Override
    public void fromJson(JSONObject jsonObject) throws AlvotiaParseException {
        DeviceInfoPayloadSerializer.read(this, jsonObject);
    }

    /**
     * Same content as the JSON form, but as a map.
     */
    public static Map<String, Serializable> toPayloadMap(DeviceInfo deviceInfo) {
        return new DeviceInfoPayload(deviceInfo).toMap();
    }

    @Override
    public JSONObject toJson() throws AlvotiaParseException {
        return DeviceInfoPayloadSerializer.write(this);
    }
}
