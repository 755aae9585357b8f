/*
 * Wraps a Function0 content callback as a Compose lambda that takes a Composer and a changed-flags
 * value, and renders a screen chosen by variant: 0 calls
 * TurnByTurnScreenKt.ChooseDestinationScreen, and any other value takes the default branch. Both
 * branches derive the flags from the constant 1 through updateChangedFlags, so the incoming
 * changedArg is never read, and both return Unit.
 */
package com.brarilia.brarilia.turnbyturnnavigation.ui;

import androidx.compose.runtime.Composer;
import androidx.work.impl.model.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restartable composable lambda that renders one of the turn-by-turn screens with its content.
 */

public final class ComposableActionLambda implements Function2 {
    public final int variant;
    public final Function0 content;
    public ComposableActionLambda(Function0 content, int changed, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed;
        switch (this.variant) {
            case 0:
                $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                TurnByTurnScreenKt.ChooseDestinationScreen(this.content, $composer, $changed);
                return Unit.INSTANCE;
            default:
                $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                f.f(this.content, $composer, $changed);
                return Unit.INSTANCE;
        }
    }

}
