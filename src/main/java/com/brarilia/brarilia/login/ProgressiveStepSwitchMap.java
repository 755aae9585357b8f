/*
 * Builds, when the class loads, a table from ProgressiveSignupStepEntity ordinal to case number:
 * FIRST_STAGE is 1, SECOND_STAGE is 2, SKIP_SECOND_STAGE is 3. Any other constant is 0.
 */
package com.brarilia.brarilia.login;

import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity;

/* Ordinal lookup table for switches over ProgressiveSignupStepEntity. */
public abstract class ProgressiveStepSwitchMap {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$experiments$entity$ProgressiveSignupStepEntity;

    static {
        // The size comes from values() at run time, so every current ordinal is a valid index. A
        // NoSuchFieldError caught for a missing constant leaves just that slot at 0.
        int[] iArr = new int[ProgressiveSignupStepEntity.values().length];
        try {
            iArr[ProgressiveSignupStepEntity.FIRST_STAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProgressiveSignupStepEntity.SECOND_STAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProgressiveSignupStepEntity.SKIP_SECOND_STAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$experiments$entity$ProgressiveSignupStepEntity = iArr;
    }
}
