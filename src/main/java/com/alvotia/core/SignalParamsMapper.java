/*
 * Builds a parameter map from a SignalSummary, adding name and value only when each is non-null; a
 * null summary gives an empty map.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SignalParamsMapper {

    public static Map<String, Serializable> toMap(SignalSummary signal) {
        Map<String, Serializable> params = new HashMap<>();
        if (signal != null) {
            MapUtils.putIfNotNull(params, SignalKeys.NAME, signal.getName());
            MapUtils.putIfNotNull(params, SignalKeys.VALUE, signal.getValue());
        }
        return params;
    }
}
