/*
 * Runs as a content lambda that remembers several callbacks in the composition and builds a
 * Modifier whose callback is built from the i1 state e. It then hands the navigation controller,
 * route, that modifier, the callbacks and the builder function to
 * com.amplitude.android.internal.webview.a.g. The flag a_3 decides whether the optional callback
 * is passed or left null. When Compose reports unchanged inputs and the composer can skip, the
 * whole body is skipped.
 */
package com.stripe.android.link.ui;

import androidx.compose.foundation.gestures.i2;
import androidx.compose.runtime.i1;
import androidx.compose.runtime.k1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class r0 implements Function2 {
    /**
     * When true, the optional callback slot is passed as null and its remembered group is never
     * opened.
     */
    public final boolean a_3;
    public final androidx.navigation.i0 b_3;
    public final String c;
    public final Function1 d;
    public final i1 e;

    public r0(boolean withoutCallback, androidx.navigation.i0 navController, String route, Function1 builder, i1 layoutState) {
        this.a_3 = withoutCallback;
        this.b_3 = navController;
        this.c = route;
        this.d = builder;
        this.e = layoutState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.u skippingComposer;
        // The low two bits of changed equal to 2 mean no parameter changed. The body is skipped
        // only if the composer also allows skipping; otherwise everything below runs again.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.u) composer).z()) {
            skippingComposer.Q();
        } else {
            androidx.compose.runtime.u composerImpl = (androidx.compose.runtime.u) composer;
            // Each W call opens a group that a later p(false) closes, and they must nest in this
            // exact order. The keys must also stay stable between recompositions, or remembered
            // slots get mismatched.
            composerImpl.W(1647448970);
            Object rememberedPositioned = composerImpl.K();
            k1 empty = androidx.compose.runtime.n.a;
            // Each callback is created once and then reused from the composition.
            if (rememberedPositioned == empty) {
                // Built only when the slot is empty, so the same callback object, bound to e,
                // survives recompositions.
                rememberedPositioned = new i2(e, 8);
                composerImpl.h0(rememberedPositioned);
            }
            Function1 queryStateCallback = (Function1) rememberedPositioned;
            composerImpl.p(false);
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.layout.a0.m(androidx.compose.ui.p.a, queryStateCallback);
            // This group is closed by the p(false) after the if/else, so it stays balanced whether
            // or not the inner group is opened.
            composerImpl.W(1647472411);
            Function1 optionalCallback;
            if (a_3) {
                optionalCallback = null;
            } else {
                composerImpl.W(1647474877);
                Object rememberedOptional = composerImpl.K();
                if (rememberedOptional == empty) {
                    rememberedOptional = new com.stripe.android.link.i1(3);
                    composerImpl.h0(rememberedOptional);
                }
                optionalCallback = (Function1) rememberedOptional;
                composerImpl.p(false);
            }
            composerImpl.p(false);
            composerImpl.W(1647453570);
            Object rememberedAction = composerImpl.K();
            if (rememberedAction == empty) {
                rememberedAction = new com.stripe.android.link.i1(4);
                composerImpl.h0(rememberedAction);
            }
            Function1 onAction = (Function1) rememberedAction;
            Object rememberedSecondary = androidx.work.impl.foreground.b.h(1647455938, composerImpl, false);
            if (rememberedSecondary == empty) {
                rememberedSecondary = new com.stripe.android.link.i1(5);
                composerImpl.h0(rememberedSecondary);
            }
            Function1 onSecondaryAction = (Function1) rememberedSecondary;
            composerImpl.p(false);
            // The two trailing ints are flag arguments passed through unchanged. Three other
            // parameters are explicitly null.
            com.amplitude.android.internal.webview.a.g(b_3, c, modifier, null, onAction, onSecondaryAction, null, null, optionalCallback, d,
                    composerImpl, 1769472, 408);
        }
        return Unit.INSTANCE;
    }
}
