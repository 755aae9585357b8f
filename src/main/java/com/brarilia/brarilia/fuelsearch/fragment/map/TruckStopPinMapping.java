/*
 * Static initialization fills a MarkerSelectionState table and a PinType table. The selection
 * table gets case 1 at slot 1 and case 2 at slot 0, and it is the one published in the public
 * field. The PinType table maps FAVORITE to 1, NEW to 2 and NORMAL to 3.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map;

import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity;
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState;

public abstract class TruckStopPinMapping {
    public static final int[] $SwitchMap$com$brarilia$brarilia$fuelsearch$model$TruckstopSelectionMode;

    static {
        int[] selectionTable = new int[MarkerSelectionState.values().length];
        try {
            // Slots are written by fixed index rather than by ordinal, so what each case means
            // depends on the declaration order of MarkerSelectionState.
            selectionTable[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerSelectionState unselected = MarkerSelectionState.UNSELECTED;
            selectionTable[0] = 2;
        } catch (NoSuchFieldError e) {}
        int[] pinTypeTable = new int[TruckStopMinimalEntity.PinType.values().length];
        // Any pin type not listed stays 0, the default case.
        try {
            pinTypeTable[TruckStopMinimalEntity.PinType.FAVORITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pinTypeTable[TruckStopMinimalEntity.PinType.NEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pinTypeTable[TruckStopMinimalEntity.PinType.NORMAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$fuelsearch$model$TruckstopSelectionMode = selectionTable;
    }
}
