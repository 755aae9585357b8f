/*
 * Builds a lookup table that turns a PlaceEntity.Type ordinal into a switch case number: CITY
 * gives 1, ADDRESS gives 2, and every other type stays 0.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder;

import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity;

public abstract class PlaceTypeMapping {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$geoservices$entity$PlaceEntity$Type;

    static {
        int[] table = new int[PlaceEntity.Type.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves only its slot at 0,
        // the default case, without failing class initialization.
        try {
            table[PlaceEntity.Type.CITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[PlaceEntity.Type.ADDRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$geoservices$entity$PlaceEntity$Type = table;
    }
}
