/*
 * Static initialization publishes a PinType table that maps FAVORITE to 1, NEW to 2 and NORMAL to
 * 3, leaving any other type at 0. It then fills a local MarkerSelectionState table with case 1 at
 * slot 0 and case 2 at slot 1.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map;

import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity;
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState;

public abstract class TruckStopPinTypeMapping {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$truckstops$entity$TruckStopMinimalEntity$PinType;

    static {
        int[] pinTypeTable = new int[TruckStopMinimalEntity.PinType.values().length];
        // Each try isolates one constant, so a NoSuchFieldError leaves only that slot at 0.
        try {
            pinTypeTable[TruckStopMinimalEntity.PinType.FAVORITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pinTypeTable[TruckStopMinimalEntity.PinType.NEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pinTypeTable[TruckStopMinimalEntity.PinType.NORMAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$truckstops$entity$TruckStopMinimalEntity$PinType = pinTypeTable;
        int[] selectionTable = new int[MarkerSelectionState.values().length];
        // The selection case numbers here are swapped relative to TruckStopPinMapping, which puts
        // case 1 at slot 1 and case 2 at slot 0.
        try {
            selectionTable[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerSelectionState unselected = MarkerSelectionState.UNSELECTED;
            selectionTable[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
