package com.brarilia.brarilia.fuelsearch.fragment.viewsection;

import com.brarilia.brarilia.domain.truckstops.entity.OptimizedRouteEntity;

// Maps enum ordinals to switch case numbers
public abstract class OptimizedRouteTypeSwitchMap {
    public static final int[] $SwitchMap$com$brarilia$brarilia$fuelsearch$fragment$viewsection$RouteSectionKind;

    static {
        int[] kindMap = new int[RouteSectionKind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            kindMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        // The type map is indexed by OptimizedRouteEntity.Type ordinals: COST_SAVER is case 1,
        // TIME_SAVER is case 2, and any other type is 0.
        int[] typeMap = new int[OptimizedRouteEntity.Type.values().length];
        try {
            // A constant missing at runtime leaves its slot 0.
            typeMap[OptimizedRouteEntity.Type.COST_SAVER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMap[OptimizedRouteEntity.Type.TIME_SAVER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$brarilia$brarilia$fuelsearch$fragment$viewsection$RouteSectionKind = kindMap;
    }
}
