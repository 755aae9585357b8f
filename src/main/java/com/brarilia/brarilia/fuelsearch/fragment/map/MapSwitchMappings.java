/*
 * Builds three lookup tables that turn enum ordinals into switch case numbers for map markers: one
 * indexed by MarkerSelectionState, one by truck stop PinType and one by ParkingStatus. Each table
 * is sized to its enum's value count and starts filled with 0. Any slot left unset stays 0, which
 * a switch over the table treats as its default case. Each assignment sits in its own try, so a
 * constant missing at runtime (NoSuchFieldError) zeroes only that slot.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map;

import com.brarilia.brarilia.domain.parking.entity.ParkingStatus;
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity;
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState;

public abstract class MapSwitchMappings {
    public static final int[] $SwitchMap$com$brarilia$brarilia$fuelsearch$model$TruckstopSelectionMode;
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$truckstops$entity$TruckStopMinimalEntity$PinType;
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$parking$entity$ParkingStatus;

    static {
        int[] selectionTable = new int[MarkerSelectionState.values().length];
        try {
            MarkerSelectionState unselected = MarkerSelectionState.UNSELECTED;
            selectionTable[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$fuelsearch$model$TruckstopSelectionMode = selectionTable;
        int[] pinTypeTable = new int[TruckStopMinimalEntity.PinType.values().length];
        try {
            // Only FAVORITE gets a case (1); every other pin type reads 0.
            pinTypeTable[TruckStopMinimalEntity.PinType.FAVORITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$truckstops$entity$TruckStopMinimalEntity$PinType = pinTypeTable;
        int[] parkingTable = new int[ParkingStatus.values().length];
        try {
            // ParkingStatus cases: FULL gives 1, A_LOT gives 2 and SOME gives 3; any other status
            // reads 0.
            parkingTable[ParkingStatus.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            parkingTable[ParkingStatus.A_LOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            parkingTable[ParkingStatus.SOME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$parking$entity$ParkingStatus = parkingTable;
    }
}
