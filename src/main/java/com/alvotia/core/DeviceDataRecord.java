package com.alvotia.core;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Mutable flat form of a DeviceStatusReport. It converts to and from JSON through the serializer
 * and to Serializable maps for sending.
 */
public class DeviceDataRecord implements JsonConvertible {
    public Long capturedAt;
    public String sessionId;
    public boolean locationEnabled;
    public boolean wifiEnabled;
    public boolean bluetoothEnabled;
    public boolean cellularEnabled;
    public boolean vpnEnabled;
    public boolean sensorsEnabled;
    public boolean nfcEnabled;
    public boolean cameraEnabled;
    public boolean microphoneEnabled;
    public int statusCode;
    public Set<String> appNames;
    public int batteryLevel;
    public String carrier;
    public String deviceModel;
    public String deviceBrand;
    public Integer screenWidth;
    public Integer screenHeight;
    public Integer screenDensity;

    public DeviceDataRecord() {
    }

    /**
     * Compact form: the nine flags are packed into one long, and brand, height, density and
     * capture time are left out. A null report gives an empty map.
     */
    public static Map<String, Serializable> toPayloadMap(DeviceStatusReport deviceResult) {
        HashMap<String, Serializable> payloadMap = new HashMap();
        if (deviceResult != null) {
            DeviceStatus deviceValues = deviceResult.getStatus();
            payloadMap.put(DeviceDataKeys.COMPACT_STATUS_CODE, deviceResult.getStatusCode());
            payloadMap.put(DeviceDataKeys.COMPACT_BATTERY_LEVEL, deviceValues.getBatteryLevel());
            payloadMap.put(DeviceDataKeys.COMPACT_FLAGS, computeFlags(deviceValues));
            payloadMap.put(DeviceDataKeys.COMPACT_DEVICE_MODEL, deviceValues.getDeviceModel());
            payloadMap.put(DeviceDataKeys.COMPACT_SCREEN_WIDTH, deviceValues.getScreenWidth());

            try {
                // A null value leaves the key out. An encryption failure also only drops this key;
                // the rest of the map is still returned.
                MapUtils.putIfNotNull(payloadMap, DeviceDataKeys.COMPACT_SESSION_ID, deviceValues.getSessionId() != null ? StringCipher.encryptStringSafe(deviceValues.getSessionId()) : null);
            } catch (GeneralSecurityException e) {
                // ignore encryption failure
            }

            try {
                MapUtils.putIfNotNull(payloadMap, DeviceDataKeys.COMPACT_CARRIER, deviceValues.getCarrier() != null ? StringCipher.encryptStringSafe(deviceValues.getCarrier()) : null);
            } catch (GeneralSecurityException e) {
                // ignore encryption failure
            }

            if (deviceValues.getAppNames() != null) {
                // The set is copied into an ArrayList because the map holds Serializable values
                // and Set itself is not one.
                payloadMap.put(DeviceDataKeys.COMPACT_APP_NAMES, new ArrayList(deviceValues.getAppNames()));
            }
        }

        return payloadMap;
    }

    // Two bits per flag: 0 when unknown, 1 when false, 3 when true.
    private static long flagValue(Boolean flag) {
        if (flag != null) {
            return flag ? 3L : 1L;
        }

        return 0L;
    }

    /**
     * The boolean fields have no unknown state, so every flag goes back as plain true or false.
     */
    public DeviceStatusReport toDataModel() {
        DeviceStatus values = new DeviceStatus.Builder()
                .setSessionId(this.sessionId)
                .setLocationEnabled(this.locationEnabled)
                .setWifiEnabled(this.wifiEnabled)
                .setBluetoothEnabled(this.bluetoothEnabled)
                .setCellularEnabled(this.cellularEnabled)
                .setVpnEnabled(this.vpnEnabled)
                .setSensorsEnabled(this.sensorsEnabled)
                .setNfcEnabled(this.nfcEnabled)
                .setCameraEnabled(this.cameraEnabled)
                .setMicrophoneEnabled(this.microphoneEnabled)
                .setAppNames(this.appNames)
                .setBatteryLevel(this.batteryLevel)
                .setCarrier(this.carrier)
                .setScreenWidth(this.screenWidth)
                .setScreenHeight(this.screenHeight)
                .setScreenDensity(this.screenDensity)
                .setCapturedAt(this.capturedAt)
                .setDeviceModel(this.deviceModel)
                .setDeviceBrand(this.deviceBrand)
                .build();
        return new DeviceStatusReport.Builder()
                .setStatusCode(this.statusCode)
                .setStatus(values)
                .build();
    }

    public DeviceDataRecord(JSONObject json) throws AlvotiaParseException {
        this();
        this.fromJson(json);
    }

    /**
     * The report and its status must be non-null. The app-name set is kept by reference.
     */
    public DeviceDataRecord(DeviceStatusReport deviceResult) {
        this.statusCode = deviceResult.getStatusCode();
        DeviceStatus deviceValues = deviceResult.getStatus();
        this.sessionId = deviceValues.getSessionId();
        this.locationEnabled = deviceValues.isLocationEnabled();
        this.wifiEnabled = deviceValues.isWifiEnabled();
        this.bluetoothEnabled = deviceValues.isBluetoothEnabled();
        this.cellularEnabled = deviceValues.isCellularEnabled();
        this.vpnEnabled = deviceValues.isVpnEnabled();
        this.sensorsEnabled = deviceValues.isSensorsEnabled();
        this.nfcEnabled = deviceValues.isNfcEnabled();
        this.cameraEnabled = deviceValues.isCameraEnabled();
        this.microphoneEnabled = deviceValues.isMicrophoneEnabled();
        this.appNames = deviceValues.getAppNames();
        this.batteryLevel = deviceValues.getBatteryLevel();
        this.carrier = deviceValues.getCarrier();
        this.screenWidth = deviceValues.getScreenWidth();
        this.screenHeight = deviceValues.getScreenHeight();
        this.screenDensity = deviceValues.getScreenDensity();
        this.capturedAt = deviceValues.getCapturedAt();
        this.deviceModel = deviceValues.getDeviceModel();
        this.deviceBrand = deviceValues.getDeviceBrand();
    }

    /**
     * A null or empty list gives null, not an empty list. A null entry becomes an empty map.
     */
    public static ArrayList<Map<String, Serializable>> toPayloadList(List<DeviceStatusReport> deviceInfoList) {
        if (deviceInfoList != null && !deviceInfoList.isEmpty()) {
            ArrayList<Map<String, Serializable>> payloadList = new ArrayList<>();
            for (DeviceStatusReport info : deviceInfoList) {
                payloadList.add(toPayloadMap(info));
            }
            return payloadList;
        }
        return null;
    }

    /**
     * Full form: each flag gets its own key, and device brand is encrypted as well, which the
     * compact form omits.
     */
    public static Map<String, Serializable> toMap(DeviceStatusReport deviceResult) {
        HashMap<String, Serializable> map = new HashMap<>();
        if (deviceResult != null) {
            DeviceStatus deviceValues = deviceResult.getStatus();
            map.put(DeviceDataKeys.STATUS_CODE, deviceResult.getStatusCode());
            map.put(DeviceDataKeys.LOCATION_ENABLED, deviceValues.isLocationEnabled());
            map.put(DeviceDataKeys.WIFI_ENABLED, deviceValues.isWifiEnabled());
            map.put(DeviceDataKeys.BLUETOOTH_ENABLED, deviceValues.isBluetoothEnabled());
            map.put(DeviceDataKeys.CELLULAR_ENABLED, deviceValues.isCellularEnabled());
            map.put(DeviceDataKeys.VPN_ENABLED, deviceValues.isVpnEnabled());
            map.put(DeviceDataKeys.SENSORS_ENABLED, deviceValues.isSensorsEnabled());
            map.put(DeviceDataKeys.NFC_ENABLED, deviceValues.isNfcEnabled());
            map.put(DeviceDataKeys.CAMERA_ENABLED, deviceValues.isCameraEnabled());
            map.put(DeviceDataKeys.MICROPHONE_ENABLED, deviceValues.isMicrophoneEnabled());
            map.put(DeviceDataKeys.BATTERY_LEVEL, deviceValues.getBatteryLevel());
            map.put(DeviceDataKeys.SCREEN_WIDTH, deviceValues.getScreenWidth());
            map.put(DeviceDataKeys.SCREEN_HEIGHT, deviceValues.getScreenHeight());
            map.put(DeviceDataKeys.SCREEN_DENSITY, deviceValues.getScreenDensity());
            map.put(DeviceDataKeys.CAPTURED_AT, deviceValues.getCapturedAt());
            map.put(DeviceDataKeys.DEVICE_MODEL, deviceValues.getDeviceModel());

            try {
                MapUtils.putIfNotNull(map, DeviceDataKeys.SESSION_ID, deviceValues.getSessionId() != null ? StringCipher.encryptStringSafe(deviceValues.getSessionId()) : null);
            } catch (GeneralSecurityException e) {
                // ignore encryption failure
            }

            try {
                MapUtils.putIfNotNull(map, DeviceDataKeys.CARRIER, deviceValues.getCarrier() != null ? StringCipher.encryptStringSafe(deviceValues.getCarrier()) : null);
            } catch (GeneralSecurityException e) {
                // ignore encryption failure
            }

            try {
                MapUtils.putIfNotNull(map, DeviceDataKeys.DEVICE_BRAND, deviceValues.getDeviceBrand() != null ? StringCipher.encryptStringSafe(deviceValues.getDeviceBrand()) : null);
            } catch (GeneralSecurityException e) {
                // ignore encryption failure
            }

            if (deviceValues.getAppNames() != null) {
                map.put(DeviceDataKeys.APP_NAMES, new ArrayList<>(deviceValues.getAppNames()));
            }
        }

        return map;
    }

    public static ArrayList<Map<String, Serializable>> toList(List<DeviceStatusReport> deviceInfoList) {
        if (deviceInfoList != null && !deviceInfoList.isEmpty()) {
            ArrayList<Map<String, Serializable>> mapList = new ArrayList<>();
            for (DeviceStatusReport info : deviceInfoList) {
                mapList.add(toMap(info));
            }
            return mapList;
        }
        return null;
    }

    @Override
    public void fromJson(JSONObject jsonObject) throws AlvotiaParseException {
        DeviceDataRecordSerializer.read(this, jsonObject);
    }

    /**
     * Each flag takes two bits, starting at bit 0, in the order shown; the shift order is the bit
     * layout. For example, location true and wifi false with the rest unknown gives 3 | (1 << 2) =
     * 7. All nine true set bits 0 to 17, which is 262143.
     */
    public static long computeFlags(DeviceStatus deviceValues) {
        return flagValue(deviceValues.isLocationEnabled())
                | (flagValue(deviceValues.isWifiEnabled()) << 2)
                | (flagValue(deviceValues.isBluetoothEnabled()) << 4)
                | (flagValue(deviceValues.isCellularEnabled()) << 6)
                | (flagValue(deviceValues.isVpnEnabled()) << 8)
                | (flagValue(deviceValues.isSensorsEnabled()) << 10)
                | (flagValue(deviceValues.isNfcEnabled()) << 12)
                | (flagValue(deviceValues.isCameraEnabled()) << 14)
                | (flagValue(deviceValues.isMicrophoneEnabled()) << 16);
    }

    @Override
    public JSONObject toJson() throws AlvotiaParseException {
        return DeviceDataRecordSerializer.write(this);
    }
}
