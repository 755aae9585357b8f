package com.alvotia.core;

import android.location.Address;

import java.util.LinkedHashMap;
import java.util.Map;

/** A platform Address as the fields the SDK stores for the user's address; unset fields are left out. */
public class AddressConverter {
    private final Address address;

    public AddressConverter(Address address) {
        this.address = address;
    }

    public Map<String, String> convert() {
        Map<String, String> map = new LinkedHashMap<>();
        put(map, "country_code", address.getCountryCode());
        put(map, "country", address.getCountryName());
        put(map, "admin_area", address.getAdminArea());
        put(map, "sub_admin_area", address.getSubAdminArea());
        put(map, "locality", address.getLocality());
        put(map, "sub_locality", address.getSubLocality());
        put(map, "thoroughfare", address.getThoroughfare());
        put(map, "sub_thoroughfare", address.getSubThoroughfare());
        put(map, "postal_code", address.getPostalCode());
        if (address.getLocale() != null) {
            put(map, "locale", address.getLocale().toString());
        }
        return map;
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
