/*
 * Maps a ParkingStatus ordinal to a switch case number: FULL gives 1, A_LOT gives 2, SOME gives 3,
 * and every other status stays 0, the default case.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map;

import com.brarilia.brarilia.domain.parking.entity.ParkingStatus;

public abstract class ParkingStatusMapping {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$parking$entity$ParkingStatus;

    static {
        int[] table = new int[ParkingStatus.values().length];
        // A separate try for each entry lets a constant missing at runtime leave its slot at 0
        // without aborting class initialization.
        try {
            table[ParkingStatus.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ParkingStatus.A_LOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ParkingStatus.SOME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$parking$entity$ParkingStatus = table;
    }
}
