/*
 * Navigates away from an MsaTotalOwnersFragment when invoked, with the stored variant picking the
 * destination action: 0 leads to the multiple-owners step, and every other value leads to
 * shipping.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner;

import com.brarilia.brarilia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TotalOwnersNavigation implements Function0<Unit> {
    public final int variant;
    public final MsaTotalOwnersFragment fragment;

    public TotalOwnersNavigation(MsaTotalOwnersFragment msaTotalOwnersFragment, int i) {
        this.variant = i;
        this.fragment = msaTotalOwnersFragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                // navigate uses the fragment's NavController, so the action id must exist in the
                // current graph or the call throws.
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_owner_to_multiple_owners, null);
                return Unit.INSTANCE;
            default:
                // A null argument Bundle means the destination receives no arguments from this
                // call.
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_total_owners_to_shipping, null);
                return Unit.INSTANCE;
        }
    }
}
