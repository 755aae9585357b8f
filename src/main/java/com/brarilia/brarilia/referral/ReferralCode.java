/*
 * Holds one referral code string in a final field set at construction.
 */
package com.brarilia.brarilia.referral;

public final class ReferralCode extends com.facebook.appevents.codeless.i {

    public final String code;

    public ReferralCode(String code) {
        this.code = code;
    }
}
