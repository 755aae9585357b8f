/*
 * Builds, once at class load, a lookup array indexed by weigh station status ordinal that gives
 * ACTIVELY_MONITORED, OPEN and CLOSED the labels 1, 2 and 3.
 */
package com.brarilia.brarilia.radar;

import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus;

/* Maps weigh station status ordinals to switch case labels. */
public abstract class WeighStationStatusSwitchMap {

    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$weighstations$entity$WeighStationStatus;

    static {
        int[] iArr = new int[WeighStationStatus.values().length];
        try {
            // Each label is set in its own try, so a constant absent at run time leaves only its
            // own slot at 0, which a switch treats as default.
            iArr[WeighStationStatus.ACTIVELY_MONITORED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WeighStationStatus.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WeighStationStatus.CLOSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$brarilia$brarilia$domain$weighstations$entity$WeighStationStatus = iArr;
    }
}
