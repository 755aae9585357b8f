/*
 * Captures a theme, click handler, enabled flag and d0 config, and when invoked passes them to h.a
 * wrapped in a new t. The early-return check runs first, so the captured values are used only when
 * it does not return.
 */
package com.stripe.android.link.ui;

import androidx.compose.runtime.Composer;
import com.stripe.android.paymentsheet.PaymentSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LinkThemeContentLambda implements Function2 {
    public final PaymentSheet.ButtonThemes.LinkButtonTheme theme;
    public final Function0 onClick;
    public final boolean enabled;
    public final d0 config;

    public LinkThemeContentLambda(PaymentSheet.ButtonThemes.LinkButtonTheme theme, Function0 onClick, boolean enabled, d0 config) {
        this.theme = theme;
        this.onClick = onClick;
        this.enabled = enabled;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Number it = (Number) p2;
        if ((it.intValue() & 3) == 2) {
            androidx.compose.runtime.u composerImpl = (androidx.compose.runtime.u) composer;
            if (composerImpl.z()) {
                composerImpl.Q();
                return Unit.INSTANCE;
            }
        }
        // The first argument to h.a is null and the flags are the fixed 48. p.d takes the key
        // 812086528, the t instance and the composer, and its result is what h.a receives.
        com.stripe.android.link.theme.h.a(null, androidx.compose.runtime.internal.p.d(812086528, new t(this.theme, this.onClick, this.enabled, this.config), composer), composer, 48);
        return Unit.INSTANCE;
    }
}
