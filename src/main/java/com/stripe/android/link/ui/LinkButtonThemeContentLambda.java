/*
 * Renders content for one stored Link button theme. invoke either returns early through the
 * composer or passes the theme through z.i and hands the result to z.b with flags 0.
 */
package com.stripe.android.link.ui;

import androidx.compose.runtime.Composer;
import com.stripe.android.paymentsheet.PaymentSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinkButtonThemeContentLambda implements Function2 {
    public final PaymentSheet.ButtonThemes.LinkButtonTheme theme;

    public LinkButtonThemeContentLambda(PaymentSheet.ButtonThemes.LinkButtonTheme theme) {
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Number it = (Number) p2;
        // When the low two bits of the int equal 2 and the composer's z() returns true, Q() is
        // called and Unit returned without reaching z.b. Every other case reaches z.b.
        if ((it.intValue() & 3) == 2) {
            androidx.compose.runtime.u composerImpl = (androidx.compose.runtime.u) composer;
            if (composerImpl.z()) {
                composerImpl.Q();
                return Unit.INSTANCE;
            }
        }
        z.b(z.i(this.theme, composer), composer, 0);
        return Unit.INSTANCE;
    }
}
