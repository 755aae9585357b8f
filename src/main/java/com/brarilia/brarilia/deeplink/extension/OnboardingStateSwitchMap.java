/*
 * Builds a lookup table sized by the number of AppLinkNotFoundReason constants, with slots 1, 0
 * and 2 set to case numbers 1, 2 and 3 in that order.
 */
package com.brarilia.brarilia.deeplink.extension;

import com.brarilia.brarilia.onboarding.state.AppLinkNotFoundReason;

// Maps AppLinkNotFoundReason ordinals to the switch cases of the not-found destinations.
public abstract class OnboardingStateSwitchMap {
    public static final int[] $SwitchMap$com$brarilia$brarilia$onboarding$state$OnboardingError;

    static {
        // Slots not written below stay 0, which a switch on this table treats as matching no case.
        int[] is = new int[AppLinkNotFoundReason.values().length];
        // Each write sits in its own try, so a NoSuchFieldError from resolving the enum constant
        // skips only that slot instead of failing class initialisation.
        try {
            AppLinkNotFoundReason k = AppLinkNotFoundReason.TRUCK_STOP_NOT_FOUND;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AppLinkNotFoundReason k = AppLinkNotFoundReason.TRUCK_STOP_NOT_FOUND;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AppLinkNotFoundReason k = AppLinkNotFoundReason.TRUCK_STOP_NOT_FOUND;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$onboarding$state$OnboardingError = is;
    }
}
