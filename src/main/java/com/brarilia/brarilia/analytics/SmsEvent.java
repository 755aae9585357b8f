/*
 * Error analytics event for the "sms" screen, equal by type alone and with a fixed hash.
 */
package com.brarilia.brarilia.analytics;

public final class SmsEvent extends AnalyticsErrorEvent {
    public static final SmsEvent sms = new SmsEvent("sms");

    public SmsEvent(String activeScreen) {
        super(activeScreen);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof SmsEvent;
    }

    public final int hashCode() {
        return 1932220481;
    }

    public final String toString() {
        return "Sms";
    }
}
