/*
 * Supplies one shared "Save referral code" analytics event on AnalyticsEvent2, built with flags 5
 * and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaveReferralCode extends AnalyticsEvent2 {

    public static final SaveReferralCode saveReferralCode = new SaveReferralCode(5, null, "Save referral code", null);

    public SaveReferralCode(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "SaveReferralCode";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality ignores all constructor arguments: any SaveReferralCode equals the shared
        // constant, and hashCode returns one fixed value to agree.
        return this == o || o instanceof SaveReferralCode;
    }

    @Override
    public int hashCode() {
        return -76891209;
    }
}
