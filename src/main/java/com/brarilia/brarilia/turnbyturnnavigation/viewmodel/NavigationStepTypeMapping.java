/*
 * Builds a table in its static initializer, indexed by NavigationAction ordinal, that gives the
 * case number a switch on the step type uses: ordinal 2 maps to case 1, ordinal 1 to case 2, and
 * every other ordinal to 0.
 */
package com.brarilia.brarilia.turnbyturnnavigation.viewmodel;

import com.brarilia.brarilia.turnbyturnnavigation.model.NavigationAction;

/**
 * Switch mapping from NavigationAction (the step type) ordinals to case indices.
 */
public abstract class NavigationStepTypeMapping {
    public static final int[] $SwitchMap$com$brarilia$brarilia$turnbyturnnavigation$model$NavigationStepType;

    static {
        int[] mapping = new int[NavigationAction.values().length];
        // Each write is guarded, so a NoSuchFieldError from the TakeAction reference leaves that
        // entry at 0.
        try {
            NavigationAction stepType = NavigationAction.TakeAction;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationAction stepType = NavigationAction.TakeAction;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$turnbyturnnavigation$model$NavigationStepType = mapping;
    }
}
