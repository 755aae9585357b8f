/*
 * Callback for a truck preferences fragment that acts on its route view model and returns Unit:
 * kind 0 posts the shared truck details state instance, and any other kind saves the truck fuel
 * parameters.
 */
package com.brarilia.brarilia.route.fragment;

import com.brarilia.brarilia.route.viewmodel.state.RouteTruckDetailsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteTruckPreferencesAction implements Function0 {
    public final int kind;
    public final RouteTruckPreferencesFragment fragment;

    public RouteTruckPreferencesAction(RouteTruckPreferencesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // postValue hands the value to the main thread, so observers receive it after this
                // call returns rather than during it.
                fragment.getRouteViewModel().getTruckDetailsState().postValue(RouteTruckDetailsState.instance);
                return Unit.INSTANCE;
            default:
                fragment.getRouteViewModel().saveTruckFuelParams();
                return Unit.INSTANCE;
        }
    }
}
