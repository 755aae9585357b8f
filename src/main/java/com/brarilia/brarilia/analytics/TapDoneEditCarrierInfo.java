/*
 * Builds the shared INSTANCE for the event "Tap done", with type 1, a null source and a one-entry
 * properties map whose "page" key holds "edit your carrier info".
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * The event name alone is only "Tap done"; the carrier-info page value travels in the properties
 * map.
 */
public final class TapDoneEditCarrierInfo extends AnalyticsEvent2 {
    public static final TapDoneEditCarrierInfo INSTANCE = new TapDoneEditCarrierInfo(
            1,
            null,
            "Tap done",
            MapsKt.mapOf(
                    TuplesKt.to("page", "edit your carrier info")
            )
    );

    // Every instance counts as the same event.
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TapDoneEditCarrierInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with the class-only equality, since equal objects must hash alike.
        return 1676824903;
    }

    @Override
    public final String toString() {
        return "TapDoneEditCarrierInfo";
    }

    public TapDoneEditCarrierInfo(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
