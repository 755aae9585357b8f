/*
 * Maps each ParkingStatus ordinal to a small case number, A_LOT to 1, SOME to 2 and FULL to 3, and
 * leaves any other ordinal at 0.
 */
package com.brarilia.brarilia.parking.model;

import com.brarilia.brarilia.domain.parking.entity.ParkingStatus;

/**
 * Ordinal lookup table for switches over {@link ParkingStatus}.
 */
public abstract class ParkingStatusMapper {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$parking$entity$ParkingStatus;

    static {
        int[] is = new int[ParkingStatus.values().length];
        // Each lookup is guarded on its own, so a constant missing from the loaded enum skips only
        // its own slot, which then stays 0.
        try {
            is[ParkingStatus.A_LOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParkingStatus.SOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParkingStatus.FULL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$parking$entity$ParkingStatus = is;
    }
}
