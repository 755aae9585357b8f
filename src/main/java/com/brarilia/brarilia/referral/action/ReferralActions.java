/*
 * Holds only a shared INSTANCE and declares no other members.
 */
package com.brarilia.brarilia.referral.action;

public final class ReferralActions {

    public static final ReferralActions INSTANCE = new ReferralActions();
}
