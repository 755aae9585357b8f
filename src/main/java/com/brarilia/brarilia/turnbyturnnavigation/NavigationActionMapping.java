/*
 * Builds a static int table with one slot per NavigationAction constant, used as a switch lookup.
 */
package com.brarilia.brarilia.turnbyturnnavigation;

import com.brarilia.brarilia.turnbyturnnavigation.model.NavigationAction;

/** Navigation action mapping */
public abstract class NavigationActionMapping {
    public static final int[] $SwitchMap$com$brarilia$brarilia$turnbyturnnavigation$model$NavigationAction;

    static {
        int[] mapping = new int[NavigationAction.values().length];
        // A NoSuchFieldError here is swallowed, leaving every slot 0 instead of failing class
        // setup.
        try {
            NavigationAction action = NavigationAction.TakeAction;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$turnbyturnnavigation$model$NavigationAction = mapping;
    }
}
