package com.brarilia.brarilia.dashboard.fragment;

/**
 * Told when the unlock-error dialog closes, so the fleet card is loaded again. DialogDismissAction
 * casts values of this type to DashboardFragment.
 */
public interface DashboardActionListener {
    void onSyncFleetInfo();
}
