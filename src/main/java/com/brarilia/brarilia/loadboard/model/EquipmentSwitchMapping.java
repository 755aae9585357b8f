/*
 * Builds two ordinal-indexed lookup arrays at class initialization, one for Equipment and one for
 * BookingStatus, so switches over those enums branch on integers that do not depend on ordinal
 * order. Each array is sized from values(), so its length matches the enum present at run time.
 * Any constant not listed keeps the default 0.
 */
package com.brarilia.brarilia.loadboard.model;

import com.brarilia.brarilia.domain.loadboard.entity.BookingStatus;
import com.brarilia.brarilia.domain.loadboard.entity.Equipment;

/**
 * Ordinal lookup tables for switches over {@link Equipment} and {@link BookingStatus}.
 */
public abstract class EquipmentSwitchMapping {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$loadboard$entity$Equipment;
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$loadboard$entity$BookingStatus;

    static {
        // Equipment maps VAN to 1, FLATBED to 2, AUTO_CARRIER to 3, REEFER to 4, TANKER to 5 and
        // OTHER to 6. For example, the slot at REEFER.ordinal() reads 4.
        int[] is = new int[Equipment.values().length];
        // Each write is wrapped on its own, so a missing enum constant throws NoSuchFieldError
        // only for that line. Its slot stays 0 and the remaining writes still run.
        try {
            is[Equipment.VAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Equipment.FLATBED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Equipment.AUTO_CARRIER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Equipment.REEFER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Equipment.TANKER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Equipment.OTHER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$loadboard$entity$Equipment = is;
        // BookingStatus maps ACCEPTED through UNKNOWN to 1 through 8 in the listed order, whatever
        // their ordinal positions are.
        int[] is1 = new int[BookingStatus.values().length];
        try {
            is1[BookingStatus.ACCEPTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingStatus.REJECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingStatus.REJECTED_LOAD_UNAVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingStatus.PENDING_ONBOARDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingStatus.PENDING_BROKER_RESPONSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingStatus.INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingStatus.ARCHIVED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BookingStatus.UNKNOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$loadboard$entity$BookingStatus = is1;
    }
}
