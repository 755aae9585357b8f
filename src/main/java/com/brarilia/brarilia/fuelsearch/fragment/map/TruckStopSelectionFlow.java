/*
 * Wraps an upstream Flow so that each collection runs upstream through a new PinBitmapCollector.
 * That collector is built from the downstream collector, one truck stop, a TruckStopPinProvider
 * callback and a mode number. The structure matches TruckStopPinFlow and differs only in the
 * collector and callback types. Nothing runs until collect is called, and every call starts its
 * own upstream collection.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map;

import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects upstream through a PinBitmapCollector bound to this truck stop and callback.
 */
public final class TruckStopSelectionFlow implements Flow {
    private final int variant;
    private final Flow upstream;
    private final TruckStopMinimalEntity truckStop;
    private final TruckStopPinProvider callback;

    public TruckStopSelectionFlow(final Flow upstream, final TruckStopMinimalEntity truckStop, final TruckStopPinProvider callback, final int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.truckStop = truckStop;
        this.callback = callback;
    }

    @Override
    public Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        final Object collect;
        // Variant 0 gives mode 0 and any other variant gives mode 1, so variant 2, for example,
        // behaves exactly like variant 1.
        switch (variant) {
            case 0:
                collect = upstream.collect(new PinBitmapCollector(flowCollector, truckStop, callback, 0), continuation);
                break;
            default:
                collect = upstream.collect(new PinBitmapCollector(flowCollector, truckStop, callback, 1), continuation);
                break;
        }
        // When upstream pauses it returns COROUTINE_SUSPENDED. Returning that marker as is lets
        // the caller suspend and resume later, while a collection that has finished returns Unit.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()){
            return collect;
        }
        return Unit.INSTANCE;
    }

}
