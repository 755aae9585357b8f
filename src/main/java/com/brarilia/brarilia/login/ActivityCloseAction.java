/*
 * Kotlin no-argument callback bound to a BaseMagicLinkActivity. Variant 0 runs the activity's
 * primary action, and any other variant closes the activity.
 */
package com.brarilia.brarilia.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityCloseAction implements Function0 {
    // Selects which action this callback performs.
    public final int variant;
    public final BaseMagicLinkActivity activity;

    public ActivityCloseAction(BaseMagicLinkActivity baseMagicLinkActivity, int i) {
        this.variant = i;
        this.activity = baseMagicLinkActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.activity.onPrimaryAction();
                return Unit.INSTANCE;
            // Any non-zero variant, not just 1, finishes the activity.
            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
