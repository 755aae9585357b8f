/*
 * Maps a WeighStationStatus ordinal to a switch case number: CLOSED gives 1, ACTIVELY_MONITORED
 * gives 2, OPEN gives 3, and any other status stays 0, the default case.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map;

import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus;

public abstract class WeighStationStatusMapping {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$weighstations$entity$WeighStationStatus;

    static {
        int[] table = new int[WeighStationStatus.values().length];
        // Each constant sits in its own try, so one missing at runtime leaves only its slot at 0
        // without failing class initialization.
        try {
            table[WeighStationStatus.CLOSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[WeighStationStatus.ACTIVELY_MONITORED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[WeighStationStatus.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$weighstations$entity$WeighStationStatus = table;
    }
}
