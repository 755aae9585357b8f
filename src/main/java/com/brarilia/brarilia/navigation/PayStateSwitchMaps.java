/*
 * Builds two static lookup arrays once, when the class is first initialised. Each maps an enum
 * constant's ordinal to a small case number, so a switch can index the array with ordinal() and
 * branch on the stored number. A slot left at 0 matches no case.
 */
package com.brarilia.brarilia.navigation;

import android.os.Parcelable;

import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState;

// Ordinal-to-case tables used by switches over InitialPage and BrariliaPayState.
public abstract class PayStateSwitchMaps {
    /**
     * Indexed by InitialPage ordinal and sized from values(), so every constant has a slot.
     */
    public static final int[] $SwitchMap$com$brarilia$brarilia$navigation$MainNavigationActivity$InitialPage;
    /**
     * Indexed by BrariliaPayState ordinal; holds case numbers 1 to 7 for the seven states named
     * below.
     */
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$checkout$entity$BrariliaPayState;

    static {
        // Unlike the pay-state table, this one writes the fixed slots 0 to 4 instead of calling
        // ordinal(), so the page each case number belongs to follows the constants' declaration
        // order: slot 4 gets case 2 and slot 1 gets case 5, for example.
        int[] initialPageMap = new int[MainNavigationActivity.InitialPage.values().length];
        try {
            // Each block reads CREATOR inside the try; a NoSuchFieldError raised there is caught
            // and leaves that slot at 0.
            Parcelable.Creator<MainNavigationActivity.InitialPage> creator = MainNavigationActivity.InitialPage.CREATOR;
            initialPageMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<MainNavigationActivity.InitialPage> creator = MainNavigationActivity.InitialPage.CREATOR;
            initialPageMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<MainNavigationActivity.InitialPage> creator = MainNavigationActivity.InitialPage.CREATOR;
            initialPageMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<MainNavigationActivity.InitialPage> creator = MainNavigationActivity.InitialPage.CREATOR;
            initialPageMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<MainNavigationActivity.InitialPage> creator = MainNavigationActivity.InitialPage.CREATOR;
            initialPageMap[1] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$navigation$MainNavigationActivity$InitialPage = initialPageMap;
        // Slots come from ordinal(), so reordering BrariliaPayState is harmless. A constant missing
        // at runtime throws NoSuchFieldError, which is caught, and its slot stays 0, matching no
        // case.
        int[] payStateMap = new int[BrariliaPayState.values().length];
        try {
            payStateMap[BrariliaPayState.READY_TO_REDEEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            payStateMap[BrariliaPayState.REDEEMING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: if REDEEMED has ordinal 2, payStateMap[2] becomes 3, and a switch on
            // REDEEMED takes the third case.
            payStateMap[BrariliaPayState.REDEEMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            payStateMap[BrariliaPayState.THREE_D_SECURE_REQUESTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            payStateMap[BrariliaPayState.CANCELED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            payStateMap[BrariliaPayState.PAYMENT_FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            payStateMap[BrariliaPayState.PARTIAL_PAYMENT_FAILED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all seven writes have been attempted.
        $SwitchMap$com$brarilia$brarilia$domain$checkout$entity$BrariliaPayState = payStateMap;
    }
}
