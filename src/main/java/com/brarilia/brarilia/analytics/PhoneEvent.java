/*
 * Defines one shared error-analytics value named "phone", whose equality and hash code depend only
 * on its class.
 */
package com.brarilia.brarilia.analytics;

public final class PhoneEvent extends AnalyticsErrorEvent {
   /**
    * The name is handed unchanged to the AnalyticsErrorEvent constructor.
    */
   public static final PhoneEvent PHONE = new PhoneEvent("phone");

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Any PhoneEvent matches, even one built with another name.
            if(other instanceof PhoneEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return -153442141;
    }

    @Override
    public final String toString() {
        return "Phone";
    }

    public PhoneEvent(String name) {
        super(name);
    }
}
