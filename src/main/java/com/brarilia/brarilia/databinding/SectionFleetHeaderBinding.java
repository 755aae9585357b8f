package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The fleet card header: the fleet name, the purchase-lock description and the unlock buttons.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 * Fields named as the sections read them: fleetInfoSection is section_account_locked, cardLast4 is text_end_digits, fleetName is text_fleet_primary_message, unlockDescription is text_fleet_secondary_message.
 */
public final class SectionFleetHeaderBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ConstraintLayout assignedCardLayout;
    public final MaterialButton buttonFleetAction;
    public final MaterialButton buttonFleetActionReLock;
    public final MaterialButton buttonUnlockNewCard;
    public final SectionAccountLockedBinding fleetInfoSection;
    public final ConstraintLayout sectionMainFleetInfo;
    public final AppCompatTextView cardLast4;
    public final AppCompatTextView fleetName;
    public final AppCompatTextView unlockDescription;

    public SectionFleetHeaderBinding(FrameLayout rootView, ConstraintLayout assignedCardLayout, MaterialButton buttonFleetAction, MaterialButton buttonFleetActionReLock, MaterialButton buttonUnlockNewCard, SectionAccountLockedBinding fleetInfoSection, ConstraintLayout sectionMainFleetInfo, AppCompatTextView cardLast4, AppCompatTextView fleetName, AppCompatTextView unlockDescription) {
        this.rootView = rootView;
        this.assignedCardLayout = assignedCardLayout;
        this.buttonFleetAction = buttonFleetAction;
        this.buttonFleetActionReLock = buttonFleetActionReLock;
        this.buttonUnlockNewCard = buttonUnlockNewCard;
        this.fleetInfoSection = fleetInfoSection;
        this.sectionMainFleetInfo = sectionMainFleetInfo;
        this.cardLast4 = cardLast4;
        this.fleetName = fleetName;
        this.unlockDescription = unlockDescription;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
