package com.brarilia.brarilia.spendaccount.onboarding.owner;

import com.bumptech.glide.c;
import com.brarilia.brarilia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Callback that picks the next step of the total-owners screen by variant.
 */
public final class TotalOwnersNavigation implements Function0 {
    public final int variant;
    public final MsaTotalOwnersFragment fragment;

    public TotalOwnersNavigation(MsaTotalOwnersFragment msaTotalOwnersFragment, int i) {
        this.variant = i;
        this.fragment = msaTotalOwnersFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Only 0 uses action_owner_to_multiple_owners. Any other value, such as 1 or 5, takes
            // the shipping action below.
            case 0:
                KProperty[] properties = MsaTotalOwnersFragment.delegatedProperties;
                c.r(this.fragment).d(R.id.action_owner_to_multiple_owners, null);
                return Unit.INSTANCE;
            default:
                KProperty[] properties2 = MsaTotalOwnersFragment.delegatedProperties;
                c.r(this.fragment).d(R.id.action_total_owners_to_shipping, null);
                return Unit.INSTANCE;
        }
    }
}
