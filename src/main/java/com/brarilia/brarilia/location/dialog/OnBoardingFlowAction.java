/*
 * Finishes the onboarding step for RouteTruckInfoFragment. It saves the truck fuel parameters
 * through the fragment's route view model, then, if a host listener is set, casts that listener to
 * OnBoardingActivity and calls finishOnboarding. All three switch branches run identical code, so
 * the int given at construction does not change the outcome.
 */
package com.brarilia.brarilia.location.dialog;

import com.brarilia.brarilia.onboarding.OnBoardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions of RouteTruckInfoFragment that complete the onboarding step.
 */
public final class OnBoardingFlowAction implements Function0<Unit> {

    /**
     * Selects which action invoke() runs.
     */
    public final int type;

    public final RouteTruckInfoFragment fragment;

    public OnBoardingFlowAction(RouteTruckInfoFragment routeTruckInfoFragment, int i) {
        this.type = i;
        this.fragment = routeTruckInfoFragment;
    }

    @Override
    public final Unit invoke() {
        int i = this.type;
        RouteTruckInfoFragment routeTruckInfoFragment = this.fragment;
        switch (i) {
            case 0:
                // Saving comes first, so the parameters are stored even when no listener is
                // attached.
                routeTruckInfoFragment.getRouteViewModel().saveTruckFuelParams();
                OnBoardingHost onBoardingHost = routeTruckInfoFragment.listener;
                if (onBoardingHost != null) {
                    // The cast requires the host to be OnBoardingActivity; any other
                    // OnBoardingHost implementation throws ClassCastException.
                    OnBoardingActivity onBoardingActivity = (OnBoardingActivity) onBoardingHost;
                    onBoardingActivity.finishOnboarding();
                }
                return Unit.INSTANCE;
            case 1:
                routeTruckInfoFragment.getRouteViewModel().saveTruckFuelParams();
                OnBoardingHost onBoardingHost2 = routeTruckInfoFragment.listener;
                if (onBoardingHost2 != null) {
                    OnBoardingActivity onBoardingActivity2 = (OnBoardingActivity) onBoardingHost2;
                    onBoardingActivity2.finishOnboarding();
                }
                return Unit.INSTANCE;
            default:
                routeTruckInfoFragment.getRouteViewModel().saveTruckFuelParams();
                OnBoardingHost onBoardingHost3 = routeTruckInfoFragment.listener;
                if (onBoardingHost3 != null) {
                    OnBoardingActivity onBoardingActivity3 = (OnBoardingActivity) onBoardingHost3;
                    onBoardingActivity3.finishOnboarding();
                }
                return Unit.INSTANCE;
        }
    }
}
