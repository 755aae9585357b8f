/*
 * Extends JobsViewModel with a truckStops value that is created lazily on first access by a
 * ComponentFactory built with 21.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel;

import com.brarilia.brarilia.base.JobsViewModel;
import com.brarilia.brarilia.domain.truckstops.entity.ComponentFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class TruckStopsViewModel extends JobsViewModel {
    /**
     * LazyKt.lazy runs the factory only once, on the first getValue call, and returns that same
     * object afterwards.
     */
    @NotNull
    public final Lazy truckStops$delegate = LazyKt.lazy(new ComponentFactory(21));
}
