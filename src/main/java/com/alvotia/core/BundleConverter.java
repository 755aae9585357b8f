package com.alvotia.core;

import android.os.Bundle;

import java.util.Map;

public final class BundleConverter {
    private BundleConverter() {
    }

    public static Bundle toBundle(Map<String, String> values) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
