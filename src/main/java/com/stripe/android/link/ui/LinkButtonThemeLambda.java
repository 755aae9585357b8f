/*
 * Has the same invoke body as LinkButtonThemeContentLambda: for the stored theme it either returns
 * early via the composer or calls z.b on z.i's result with flags 0.
 */
package com.stripe.android.link.ui;

import androidx.compose.runtime.Composer;
import com.stripe.android.paymentsheet.PaymentSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinkButtonThemeLambda implements Function2 {
    public final PaymentSheet.ButtonThemes.LinkButtonTheme theme;

    public LinkButtonThemeLambda(PaymentSheet.ButtonThemes.LinkButtonTheme theme) {
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Number it = (Number) p2;
        if ((it.intValue() & 3) == 2) {
            // The cast to androidx.compose.runtime.u assumes the composer passed in is that type;
            // any other Composer implementation throws ClassCastException here.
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
