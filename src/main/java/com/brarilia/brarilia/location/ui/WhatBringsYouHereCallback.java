/*
 * Kotlin no-argument callback that reports a choice of why the user is here through two callbacks.
 * It first passes a WhatBringsYouHere value to $set, then passes the matching RouteScope to $get.
 * The variant fixed at construction picks the pair.
 */
package com.brarilia.brarilia.location.ui;

import com.brarilia.brarilia.analytics.RouteScope;
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WhatBringsYouHereCallback implements Function0<Unit> {
    // Selects which choice this callback reports.
    public final int variant;
    /**
     * Receives the chosen WhatBringsYouHere value and is always called before $get.
     */
    public final Function1<WhatBringsYouHere, Unit> $set;
    /**
     * Receives the RouteScope matching that choice.
     */
    public final Function1<RouteScope, Unit> $get;

    public WhatBringsYouHereCallback(Function1 function1, Function1 function12, int i) {
        this.variant = i;
        this.$set = function1;
        this.$get = function12;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Variant 0 maps to truck-safe navigation with NAVIGATION. Variant 1 maps to fuel
        // discounts with FUEL. Every other value, for example 2, falls to default and sends
        // FuelDiscounts with BOTH.
        switch (this.variant) {
            case 0:
                this.$set.invoke(WhatBringsYouHere.TruckSafeNavigation.INSTANCE);
                this.$get.invoke(RouteScope.NAVIGATION);
                return Unit.INSTANCE;
            case 1:
                this.$set.invoke(WhatBringsYouHere.FuelDiscounts.INSTANCE);
                this.$get.invoke(RouteScope.FUEL);
                return Unit.INSTANCE;
            default:
                this.$set.invoke(WhatBringsYouHere.FuelDiscounts.INSTANCE);
                this.$get.invoke(RouteScope.BOTH);
                return Unit.INSTANCE;
        }
    }
}
