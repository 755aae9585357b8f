package com.brarilia.brarilia.domain.routes.entity;

import kotlin.jvm.functions.Function0;

/**
 * Case 0 returns countInitStops for the entity; every other value returns countStops. Both are
 * boxed as Integer.
 */
public final class RouteSearchLookup implements Function0 {
    public final int switching_field;
    public final RouteSearchEntity entity;

    public RouteSearchLookup(RouteSearchEntity routeSearchEntity, int i) {
        this.switching_field = i;
        this.entity = routeSearchEntity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return Integer.valueOf(RouteSearchEntity.countInitStops(this.entity));
            default:
                return Integer.valueOf(RouteSearchEntity.countStops(this.entity));
        }
    }
}
