/*
 * Builds the shared INSTANCE for "Tap edit carrier info", with type 1, a null source and a
 * one-entry properties map setting "page" to "post onboarding".
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TapEditCarrierInfo extends AnalyticsEvent2 {
    /**
     * The map is built once, during class initialization.
     */
    public static final TapEditCarrierInfo INSTANCE = new TapEditCarrierInfo(
            1,
            null,
            "Tap edit carrier info",
            MapsKt.mapOf(
                    TuplesKt.to("page", "post onboarding")
            )
    );

    /**
     * Only the class is checked, so the properties map is never compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TapEditCarrierInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1797038167;
    }

    @Override
    public final String toString() {
        return "TapEditCarrierInfo";
    }

    public TapEditCarrierInfo(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
