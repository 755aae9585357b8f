/*
 * Holds one referral link string, fixed at construction in a final field.
 */
package com.brarilia.brarilia.referral;

public final class ReferralLink extends com.facebook.appevents.codeless.i {

    public final String link;

    public ReferralLink(String link) {
        this.link = link;
    }
}
