/*
 * A content function that holds no state of its own and runs as a Function2 of composer and
 * changed mask. Invoking it either skips its group or calls l0.b with t.a_3, the composer and the
 * flag value 6, then returns Unit. The variant field picks the switch branch. INSTANCE (0) and
 * SECOND_INSTANCE (1) are shared instances that InlineComposables wraps.
 */
package com.stripe.android.link.ui.inline;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InlineComposableLambda implements Function2 {

    public static final InlineComposableLambda INSTANCE = new InlineComposableLambda(0);
    public static final InlineComposableLambda SECOND_INSTANCE = new InlineComposableLambda(1);
    /**
     * Selects the branch in invoke: 0 goes to case 0, and every other value, including the 1 held
     * by SECOND_INSTANCE, goes to the default branch.
     */
    public final int variant;

    public InlineComposableLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                {
                    Composer currentComposer = (Composer) composer;
                    ComposerImpl composerImpl;
                    // Skip recomposition when nothing changed
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                        // Reached only when the low two bits of changed equal 2 and the composer
                        // reports skipping. For example, changed = 6 gives 6 & 3 = 2, while
                        // changed = 7 gives 3 and goes on to l0.b.
                        composerImpl.skipToGroupEnd();
                    } else {
                        l0.b(t.a_3, currentComposer, 6);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer currentComposer = (Composer) composer;
                    ComposerImpl composerImpl;
                    // Uses the same test as case 0. With changed = 2 the group is skipped only
                    // while the composer is skipping, and with changed = 1 (1 & 3 = 1) l0.b always
                    // runs.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        l0.b(t.a_3, currentComposer, 6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
