/*
 * Holds one static Compose value, created once when the class loads.
 */
package com.stripe.android.link.ui;

public abstract class q0 {
    public static final androidx.compose.runtime.e0 a = androidx.compose.runtime.b.g(new com.brarilia.brarilia.referral.ReferralProviderFactory(27));
}
