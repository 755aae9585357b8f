/*
 * Replays z.c with a stored long whenever invoked with a composer, always passing b.D(1) as the
 * final argument.
 */
package com.stripe.android.link.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongColorLambda implements Function2 {
    public final long $pressedColor;

    /**
     * The int argument is dropped; only the long is stored.
     */
    public LongColorLambda(long j, int i) {
        this.$pressedColor = j;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.o) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o composer, int i) {
        z.c(this.$pressedColor, composer, androidx.compose.runtime.b.D(1));
    }
}
