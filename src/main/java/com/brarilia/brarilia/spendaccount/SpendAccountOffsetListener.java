/*
 * Passes each integer it receives to a SpendAccountDashboardFragment and then triggers that
 * fragment's status bar colour update.
 */
package com.brarilia.brarilia.spendaccount;

public final class SpendAccountOffsetListener implements com.google.android.material.appbar.f {
    public final SpendAccountDashboardFragment fragment;

    public SpendAccountOffsetListener(SpendAccountDashboardFragment spendAccountDashboardFragment) {
        this.fragment = spendAccountDashboardFragment;
    }

    @Override
    public final void a(int i) {
        // Stored first so that updateStatusBarColor reads the new offset.
        this.fragment.verticalOffset = i;
        this.fragment.updateStatusBarColor();
    }
}
