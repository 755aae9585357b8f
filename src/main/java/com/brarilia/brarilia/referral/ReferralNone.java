/*
 * Marks that no referral is present; equality goes by type, so any ReferralNone equals INSTANCE,
 * with a fixed hash and None as text.
 */
package com.brarilia.brarilia.referral;

public final class ReferralNone extends com.facebook.appevents.codeless.i {

    public static final ReferralNone INSTANCE = new ReferralNone();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ReferralNone;
    }

    @Override
    public final int hashCode() {
        return 19204842;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
