/*
 * Runs com.bumptech.glide.d.c with a stored float, content object and change flags once invoked
 * with a Composer, and always returns Unit.
 */
package com.stripe.android.link.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatContentLambda implements Function2 {
    // Every value leads to the same call
    public final int kind;
    public final float value;
    public final androidx.compose.runtime.internal.o content;
    public final int changed;

    public FloatContentLambda(float value, androidx.compose.runtime.internal.o content, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The int argument is unboxed and ignored. The call gets the stored changed value
                // with bit 0 set, passed through b.D, so every invocation uses the same flags
                // whatever the caller sends.
                int it = androidx.compose.runtime.b.D(this.changed | 1);
                com.bumptech.glide.d.c(this.value, this.content, composer, it);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                int it2 = androidx.compose.runtime.b.D(this.changed | 1);
                com.bumptech.glide.d.c(this.value, this.content, composer2, it2);
                return Unit.INSTANCE;
        }
    }
}
