/*
 * Flattens a DeviceSource into a HashMap under five DeviceKeys entries (manufacturer, model, OS
 * version, screen and locale).
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfoMap {

    /**
     * info must be non-null. Getter results go in unchanged, so a null result is stored as a null
     * entry.
     */
    public static Map<String, Serializable> toMap(DeviceSource info) {
        Map<String, Serializable> map = new HashMap<>();

        map.put(DeviceKeys.MANUFACTURER, info.getManufacturer());
        map.put(DeviceKeys.MODEL, info.getModel());
        map.put(DeviceKeys.OS_VERSION, info.getOsVersion());
        map.put(DeviceKeys.SCREEN, info.getScreenInfo());
        map.put(DeviceKeys.LOCALE, info.getLocale());

        return map;
    }
}
