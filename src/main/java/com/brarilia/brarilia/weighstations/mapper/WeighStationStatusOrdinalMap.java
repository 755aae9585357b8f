/*
 * Maps each weigh station status ordinal to a fixed case number from 1 to 4 for switch statements.
 * Each entry is set in its own try, so a constant missing at run time is skipped instead of
 * breaking class loading. Statuses that are not listed keep 0.
 */
package com.brarilia.brarilia.weighstations.mapper;

import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus;

public abstract class WeighStationStatusOrdinalMap {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$weighstations$entity$WeighStationStatus;

    static {
        int[] ordinals = new int[WeighStationStatus.values().length];
        try {
            ordinals[WeighStationStatus.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WeighStationStatus.CLOSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WeighStationStatus.ACTIVELY_MONITORED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WeighStationStatus.NO_DATA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$weighstations$entity$WeighStationStatus = ordinals;
    }
}
