package com.brarilia.brarilia.domain.truckstops.usecase;

import com.brarilia.brarilia.domain.base.Trace;

import kotlin.jvm.functions.Function1;

/**
 * Routes a MergeState to one of three use cases by switching_field. 0 and 1 each pick their own
 * case, and any other value picks route search.
 */
public final class TruckStopsUseCaseDispatcher implements Function1 {
    public final int switching_field;
    public final Trace trace;
    public final Trace otherTrace;

    public TruckStopsUseCaseDispatcher(Trace trace, Trace trace2, int i) {
        this.switching_field = i;
        this.trace = trace;
        this.otherTrace = trace2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return GetTruckStopsByIdsUseCase.onMergeStateChanged(this.trace, this.otherTrace, (MergeState) obj);
            case 1:
                return GetTruckStopsByLocationUseCase.onMergeState(this.trace, this.otherTrace, (MergeState) obj);
            default:
                return SearchTruckStopsByRouteUseCase.onMergeState(this.trace, this.otherTrace, (MergeState) obj);
        }
    }
}
