/*
 * Holds a modifier, two long values, a float and change flags so that one of two composable calls
 * can be replayed with a Composer and an int. The two constructors take the same types in a
 * different order: long, float, long for kind 1 and long, long, float for kind 0. That order alone
 * picks the branch invoke runs.
 */
package com.stripe.android.link.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.StarRatingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeHostLambda implements Function2 {
    // Selects which composable this lambda invokes
    public final int kind;
    public final Modifier modifier;
    public final long color;
    public final float size;
    public final long secondaryColor;
    public final int changed;
    public final int defaults;

    /**
     * Java picks the overload by parameter type order, so swapping the float and the second long
     * at a call site silently selects the other kind.
     */
    public ComposeHostLambda(Modifier modifier, long color, float size, long secondaryColor, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.color = color;
        this.size = size;
        this.secondaryColor = secondaryColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeHostLambda(Modifier modifier, long color, long secondaryColor, float size, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.color = color;
        this.secondaryColor = secondaryColor;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The incoming int is dropped here; changed with bit 0 set, passed through b.D, is
                // used instead, while the default branch forwards the raw int.
                int it = androidx.compose.runtime.b.D(this.changed | 1);
                com.bumptech.glide.c.b(this.modifier, this.color, this.size, this.secondaryColor, composer, it, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int it2 = ((Number) p2).intValue();
                return StarRatingKt.d(this.modifier, this.color, this.size, this.secondaryColor, this.changed, this.defaults, composer2, it2);
        }
    }
}
