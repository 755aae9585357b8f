/*
 * Observer callbacks for a TruckStopViewModel2 that merge two LiveData sources into one pair.
 * classId 0 handles a new fleet state and reads the latest dashboard value from getRewardsState;
 * any other id handles a new dashboard state and reads getDirectionsState. Either way, a pair is
 * set on getMediatorLiveData1 only when the other side is non-null. The mediator therefore stays
 * empty until both sources have emitted, and after that it takes a new pair on each emission from
 * either source.
 */
package com.brarilia.brarilia.truckstop.viewmodel;

import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardUiState;
import com.brarilia.brarilia.fleet.viewmodel.state.FleetEmptyState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Combines the fleet and dashboard states once both have a value. */
public final class StateCombiner implements Function1 {
    public final int classId;
    public final TruckStopViewModel2 viewModel;

    public StateCombiner(TruckStopViewModel2 viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (classId) {
            case 0:
                {
                    FleetEmptyState fleetState = (FleetEmptyState) o;
                    TruckStopViewModel2 viewModel = this.viewModel;
                    DashboardUiState value = (DashboardUiState) viewModel.getRewardsState().getValue();
                    // A null partner means that side has not emitted yet, so this update is
                    // dropped rather than kept for later.
                    if (value != null) {
                        viewModel.getMediatorLiveData1().setValue(new Pair<>(fleetState, value));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    DashboardUiState dashboardState = (DashboardUiState) o;
                    TruckStopViewModel2 viewModel = this.viewModel;
                    FleetEmptyState value = (FleetEmptyState) viewModel.getDirectionsState().getValue();
                    if (value != null) {
                        // The pair is always ordered fleet state first and dashboard state second,
                        // whichever source fired.
                        viewModel.getMediatorLiveData1().setValue(new Pair<>(value, dashboardState));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
