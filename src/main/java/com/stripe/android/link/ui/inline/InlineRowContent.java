/*
 * Replays a row content call later as a Function2. It stores a row state h, an enabled flag, a
 * Function1 callback, a modifier and a changed mask. invoke forwards them to h0.d when variant is
 * 0 and to l0.d otherwise. Both branches derive the flags the same way and ignore the mask passed
 * to invoke.
 */
package com.stripe.android.link.ui.inline;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InlineRowContent implements Function2 {
    /**
     * Chosen by the caller: 0 selects h0.d, and any other value, negative included, selects l0.d.
     */
    public final int variant;
    public final h rowState;
    public final boolean enabled;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int changed;

    public InlineRowContent(h rowState, boolean enabled, Function1 onClick, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.rowState = rowState;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                {
                    Composer currentComposer = (Composer) composer;
                    // Sets bit 0 of the stored mask before b.D. For example, a stored 6 becomes 7.
                    int flags = androidx.compose.runtime.b.D(this.changed | 1);
                    h0.d(this.rowState, this.enabled, this.onClick, this.modifier, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer currentComposer = (Composer) composer;
                    int flags = androidx.compose.runtime.b.D(this.changed | 1);
                    // Same arguments and flag derivation as case 0; only the target differs.
                    l0.d(this.rowState, this.enabled, this.onClick, this.modifier, currentComposer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
