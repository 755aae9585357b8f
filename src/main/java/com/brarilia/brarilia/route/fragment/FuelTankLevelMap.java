/*
 * Lookup table from fuel tank level ordinals to case numbers: 25%, 50% and 75% map to 1, 2 and 3,
 * and every other constant keeps 0. Each entry is set inside its own try, so a constant missing at
 * run time leaves its slot 0 rather than failing class initialization.
 */
package com.brarilia.brarilia.route.fragment;

import com.brarilia.brarilia.domain.truckstops.entity.FuelTankLevelEntity;

public abstract class FuelTankLevelMap {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$truckstops$entity$FuelTankLevelEntity;

    static {
        int[] is = new int[FuelTankLevelEntity.values().length];
        try {
            is[FuelTankLevelEntity.TWENTY_FIVE_PERCENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FuelTankLevelEntity.FIFTY_PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FuelTankLevelEntity.SEVENTY_FIVE_PERCENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$truckstops$entity$FuelTankLevelEntity = is;
    }
}
