/*
 * A singleton with value-style equality: every EmptyPaymentMethod equals every other, and all
 * share one fixed hash and the same string form.
 */
package com.brarilia.brarilia.checkout.fragment;

public final class EmptyPaymentMethod extends com.facebook.appevents.h {
    public static final EmptyPaymentMethod INSTANCE = new EmptyPaymentMethod();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyPaymentMethod)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A fixed constant keeps hashCode consistent with equals, because all instances compare
        // equal.
        return 201287491;
    }

    public final String toString() {
        return "EmptyPaymentMethod";
    }
}
