package com.brarilia.brarilia.dashboard.fragment;

import androidx.annotation.Nullable;

/**
 * Told by the confirm-unlock dialog which card to unlock: the assigned card's id (or the typed card
 * number) and the vehicle typed, if the dialog asked for one.
 */
public interface DashboardCallbacks {
    void viewCardUnlock(boolean isCardAssigned, @Nullable Integer cardId, @Nullable String vehicleNumber);
}
