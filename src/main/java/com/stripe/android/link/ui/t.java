/*
 * Draws a full-width button styled by a LinkButtonTheme. It sizes the button from the primary
 * button shape's height, adds a border only for the white theme, and sets all elevations to zero.
 * Colors and padding are chosen per theme, the modifier gets a test tag, and then onClick, the
 * enabled flag and a content lambda that wraps d with the theme are handed to
 * com.amplitude.android.internal.webview.a.a. It skips all work when Compose reports unchanged
 * inputs and the composer can skip.
 */
package com.stripe.android.link.ui;

import androidx.compose.foundation.layout.h2;
import androidx.compose.foundation.layout.v1;
import androidx.compose.material.f1;
import androidx.compose.material.j1;
import androidx.compose.ui.platform.v2;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.ui.PrimaryButtonTheme;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class t implements Function2 {
    public final PaymentSheet.ButtonThemes.LinkButtonTheme a_3;
    public final Function0 b_3;
    public final boolean c;
    /**
     * Passed, together with the theme, into s, which becomes the button's inner composable
     * content.
     */
    public final d0 d;

    public t(PaymentSheet.ButtonThemes.LinkButtonTheme theme, Function0 onClick, boolean enabled, d0 content) {
        this.a_3 = theme;
        this.b_3 = onClick;
        this.c = enabled;
        this.d = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.u skippingComposer;
        // The low two bits of changed equal to 2 mean the inputs are unchanged, and the composer
        // must also report that it can skip. Only then is the body skipped.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.u) composer).z()) {
            skippingComposer.Q();
        } else {
            // Width fraction 1.0 fills the available width. The height value comes from
            // PrimaryButtonTheme's shape, so this button follows the same height setting as the
            // primary button.
            androidx.compose.ui.Modifier modifier = h2.b(h2.d(androidx.compose.ui.p.a, 1.0F), 0.0F,
                    PrimaryButtonTheme.INSTANCE.getShape(composer, 6).getHeight_D9Ej5fM(), 1);
            float defaultVerticalPadding = z.a_3;
            androidx.compose.runtime.u composerImpl = (androidx.compose.runtime.u) composer;
            composerImpl.W(-599650077);
            composerImpl.W(2087703904);
            PaymentSheet.ButtonThemes.LinkButtonTheme whiteTheme = PaymentSheet.ButtonThemes.LinkButtonTheme.WHITE;
            PaymentSheet.ButtonThemes.LinkButtonTheme theme = this.a_3;
            // Only the white theme draws a border around the button.
            androidx.compose.ui.graphics.u border;
            // WHITE takes its border color from the uicore color set and DEFAULT uses no border.
            // Any other theme constant throws NoWhenBranchMatchedException, so a new theme must be
            // added here and in the color switch below.
            if (theme == whiteTheme) {
                long borderColor = com.stripe.android.uicore.u.m(composerImpl).b;
                border = new androidx.compose.ui.graphics.u(borderColor);
            } else {
                if (theme != PaymentSheet.ButtonThemes.LinkButtonTheme.DEFAULT) {
                    throw new NoWhenBranchMatchedException();
                }
                border = null;
            }
            composerImpl.p(false);
            if (border != null) {
                // The border is 1 wide and uses the same rounded shape as the button. If the call
                // returns null, the unbordered modifier is kept.
                androidx.compose.ui.Modifier borderedModifier = androidx.compose.foundation.q.g(modifier, 1, border.a,
                        androidx.compose.foundation.shape.i.b(com.stripe.android.uicore.q.f.c.a_3));
                if (borderedModifier != null) {
                    modifier = borderedModifier;
                }
            }
            composerImpl.p(false);
            // Anything that locates the button by tag has to use this exact string.
            androidx.compose.ui.Modifier taggedModifier = v2.k(modifier, "LinkButtonTestTag");
            androidx.compose.foundation.shape.h shape = androidx.compose.foundation.shape.i.b(com.stripe.android.uicore.q.f.c.a_3);
            float zero = 0;
            // All five elevation values are zero, so the button gets no shadow in any interaction
            // state.
            j1 elevation = androidx.compose.material.o0.b(zero, zero, zero, zero, zero, composer, 28086, 0);
            composerImpl.W(1183860712);
            f1 colors;
            // WHITE uses b.q as both the normal and the disabled background. DEFAULT uses b.l as
            // the background and b.a_3 as the content color, and its disabled content color is
            // that content color at alpha 0.38.
            switch (theme) {
                case WHITE:
                    {
                        composerImpl.W(-1197338086);
                        long backgroundColor;
                        colors = androidx.compose.material.o0.a(backgroundColor = com.stripe.android.link.theme.b.q, 0L, backgroundColor, 0L, composerImpl, 390,
                                10);
                        composerImpl.p(false);
                        break;
                    }
                case DEFAULT:
                    {
                        composerImpl.W(-1197332337);
                        _COROUTINE.a.B(composerImpl).getClass();
                        long backgroundColor = com.stripe.android.link.theme.b.l;
                        _COROUTINE.a.B(composerImpl).getClass();
                        long contentColor = com.stripe.android.link.theme.b.a_3;
                        _COROUTINE.a.B(composerImpl).getClass();
                        _COROUTINE.a.B(composerImpl).getClass();
                        long localColor = ((androidx.compose.ui.graphics.u) composerImpl.j(androidx.compose.material.e1.a)).a;
                        if (((androidx.compose.material.v0) composerImpl.j(androidx.compose.material.w0.a)).i()) {
                            androidx.compose.ui.graphics.d0.v(localColor);
                        } else {
                            androidx.compose.ui.graphics.d0.v(localColor);
                        }
                        colors = androidx.compose.material.o0.a(backgroundColor, contentColor, backgroundColor, androidx.compose.ui.graphics.u.b(contentColor, 0.38F),
                                composerImpl, 0, 0);
                        composerImpl.p(false);
                        break;
                    }
                default:
                    // Reached only for a theme that neither case handles. The pending group is
                    // closed as part of building the thrown exception.
                    throw com.google.android.datatransport.runtime.a.q(-1197339527, composerImpl, false);
            }
            composerImpl.p(false);
            float horizontalPadding = z.b_3;
            float verticalPadding = z.a_3;
            // Padding is symmetric: z.b_3 on the left and right sides, and z.a_3 on the top and
            // bottom.
            v1 contentPadding = new v1(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            // Wrapped as a keyed composable lambda so that d is drawn inside the button with the
            // theme it needs.
            androidx.compose.runtime.internal.o content = androidx.compose.runtime.internal.p.d(-1137735920, new s(d, theme),
                    composer);
            // b_3 becomes the click handler and c decides whether the button is enabled. When
            // disabled, the button draws with the disabled colors picked above.
            com.amplitude.android.internal.webview.a.a(this.b_3, taggedModifier, this.c, elevation, shape, null, colors, contentPadding, content, composer, 905969664, 72);
        }
        return Unit.INSTANCE;
    }
}
