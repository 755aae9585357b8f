/*
 * Closes the soft keyboard for an MsaOwnerIdentityFragment2 when invoked, returning Unit so it can
 * be passed wherever a no-result Kotlin callback is expected.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnersRefreshAction implements Function0<Unit> {
    public final int variant;
    public final MsaOwnerIdentityFragment2 fragment;

    public OwnersRefreshAction(MsaOwnerIdentityFragment2 msaOwnerIdentityFragment2, int i) {
        this.variant = i;
        this.fragment = msaOwnerIdentityFragment2;
    }

    @Override
    public final Unit invoke() {
        // Both branches make the same call, so the variant value has no effect on the outcome.
        switch (this.variant) {
            case 0:
                com.brarilia.brarilia.extensions.FragmentExKt.closeSoftKeyboard(this.fragment);
                return Unit.INSTANCE;
            default:
                com.brarilia.brarilia.extensions.FragmentExKt.closeSoftKeyboard(this.fragment);
                return Unit.INSTANCE;
        }
    }
}
