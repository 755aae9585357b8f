/*
 * Builds, once when the class loads, a table indexed by PlaceEntity.Type ordinal that gives 1 for
 * CITY and 2 for ADDRESS. Any other constant keeps 0, so a switch can branch on these fixed small
 * numbers instead of on ordinals.
 */
package com.brarilia.brarilia.location.mapper;

import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity;

/* Ordinal lookup table for switches over PlaceEntity.Type. */
public abstract class PlaceTypeSwitchMap {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$geoservices$entity$PlaceEntity$Type;

    static {
        int[] iArr = new int[PlaceEntity.Type.values().length];
        // Each store has its own try, so a constant missing at run time throws NoSuchFieldError
        // only for that entry. Its slot stays 0 and the other entries are still filled.
        try {
            iArr[PlaceEntity.Type.CITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaceEntity.Type.ADDRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$geoservices$entity$PlaceEntity$Type = iArr;
    }
}
