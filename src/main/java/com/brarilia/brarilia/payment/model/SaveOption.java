/*
 * Singleton Save value. INSTANCE is shared and every SaveOption equals every other, so hashCode
 * returns a constant to match that equality.
 */
package com.brarilia.brarilia.payment.model;

public final class SaveOption extends com.facebook.appevents.o {
    public static final SaveOption INSTANCE = new SaveOption();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SaveOption;
    }

    public final int hashCode() {
        return 237754099;
    }

    public final String toString() {
        return "Save";
    }
}
