/*
 * Callback bound to one EarnedPointsActivity; whatever kind holds, invoke ends with a finish call
 * and returns Unit.
 */
package com.brarilia.brarilia.rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EarnedPointsCloseAction implements Function0<Unit> {

    /* Selects the callback; every branch closes the screen. */
    public final int kind;

    public final EarnedPointsActivity activity;

    @Override
    public final Unit invoke() {
        int i = this.kind;
        EarnedPointsActivity earnedPointsActivity = this.activity;
        switch (i) {
            case 0:
                EarnedPointsCompanion earnedPointsCompanion = EarnedPointsActivity.Companion;
                // finish only asks the system to close the activity, so code that runs after
                // invoke still sees it alive.
                earnedPointsActivity.finish();
                return Unit.INSTANCE;
            default:
                EarnedPointsCompanion earnedPointsCompanion2 = EarnedPointsActivity.Companion;
                earnedPointsActivity.finish();
                return Unit.INSTANCE;
        }
    }

    /**
     * The activity must be non-null, since invoke calls finish on it without a check.
     */
    public EarnedPointsCloseAction(EarnedPointsActivity earnedPointsActivity, int i) {
        this.kind = i;
        this.activity = earnedPointsActivity;
    }
}
