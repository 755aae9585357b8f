/*
 * Maps each ShipmentStatus ordinal to a small case number for switch statements: PENDING to 1,
 * ORDERED to 2, SHIPPED to 3 and DELIVERED to 4. Any other constant maps to 0. For example, the
 * entry at ORDERED.ordinal() holds 2.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

import com.brarilia.brarilia.domain.card.entity.ShipmentStatus;

public abstract class ShipmentStatusMap {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$card$entity$ShipmentStatus;

    static {
        // Sized by the runtime enum's constant count, so every ordinal is a valid index; unset
        // entries stay 0.
        int[] mapping = new int[ShipmentStatus.values().length];
        // Each assignment is guarded on its own, so a constant missing at runtime skips only its
        // own entry.
        try {
            mapping[ShipmentStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShipmentStatus.ORDERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShipmentStatus.SHIPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShipmentStatus.DELIVERED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$card$entity$ShipmentStatus = mapping;
    }
}
