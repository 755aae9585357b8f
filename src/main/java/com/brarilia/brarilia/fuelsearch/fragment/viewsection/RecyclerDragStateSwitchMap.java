/*
 * Holds an int table, filled once at class load, that maps enum ordinals to switch case numbers.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection;

import com.brarilia.brarilia.widget.recyclerview.ScrollListenerAdapter;

// Maps DragState ordinals to switch case numbers
public abstract class RecyclerDragStateSwitchMap {
    public static final int[] $SwitchMap$com$brarilia$brarilia$widget$recyclerview$DragState;

    static {
        int[] stateMap = new int[ScrollListenerAdapter.ScrollAction.values().length];
        try {
            // The table length equals the number of ScrollAction constants. Ordinal 0 maps to case
            // 1 and every other ordinal stays 0.
            stateMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$brarilia$brarilia$widget$recyclerview$DragState = stateMap;
    }
}
