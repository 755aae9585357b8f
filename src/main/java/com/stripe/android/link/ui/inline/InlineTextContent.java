/*
 * Wraps one String as a Function2 content lambda with five behaviors chosen by variant. Each
 * branch first runs the same skip check on the invoke mask, then passes text to a different call.
 * Variant 0 uses t.a. Variant 1 uses org.koin.core.instance.c.c with a null modifier, and variant
 * 3 uses it with a modifier built by f.y. Variant 2 uses androidx.work.impl.model.f.d, and any
 * other value uses f.g. Only variant 0 replaces a null text with an empty string; the others pass
 * text as stored.
 */
package com.stripe.android.link.ui.inline;

import androidx.compose.foundation.layout.h2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InlineTextContent implements Function2 {
    /**
     * The values 0 to 3 select their own case, and every other value takes the default branch.
     */
    public final int variant;
    public final String text;

    public InlineTextContent(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                {
                    Composer currentComposer = (Composer) composer;
                    ComposerImpl composerImpl;
                    // For example, mask 2 (2 & 3 = 2) skips while the composer is skipping, and
                    // mask 3 always runs the body.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        String text = this.text;
                        // A null text becomes "" before t.a. The second argument is h2.d applied
                        // to p.a with 1.0F, and the flag value is 48.
                        t.a(text == null ? "" : text, h2.d(androidx.compose.ui.p.a, 1.0F), currentComposer, 48);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer currentComposer = (Composer) composer;
                    ComposerImpl composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Passes null as the second argument and false as the third, with the
                        // fixed values 0 and 6.
                        org.koin.core.instance.c.c(this.text, null, false, currentComposer, 0, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer currentComposer = (Composer) composer;
                    ComposerImpl composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Passes null as the second argument with the fixed values 0 and 2.
                        androidx.work.impl.model.f.d(this.text, null, currentComposer, 0, 2);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer currentComposer = (Composer) composer;
                    ComposerImpl composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        float startPadding = 4;
                        // Builds the modifier with f.y, giving 4 as its first float, zero for the
                        // other three, and 14 as the last argument.
                        Modifier textModifier = androidx.compose.foundation.layout.f.y(androidx.compose.ui.p.a, startPadding,
                                0.0F, 0.0F, 0.0F, 14);
                        // Unlike variant 1, passes this modifier and the fixed values 432 and 0.
                        org.koin.core.instance.c.c(this.text, textModifier, false, currentComposer, 432, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer currentComposer = (Composer) composer;
                    ComposerImpl composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Reached for 4 and above or for any negative variant.
                        androidx.work.impl.model.f.g(this.text, null, false, currentComposer, 0, 6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
