/*
 * Captures the arguments of a CheckoutScreen.ReservationContent call and replays them when invoked
 * with a Composer, returning Unit each time.
 */
package com.brarilia.brarilia.checkout.compose;

import androidx.compose.runtime.Composer;

import com.brarilia.brarilia.reservation.model.ReservationUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentScreenContent implements Function2 {
    public final boolean enabled;
    public final boolean loading;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Function0 onSubmit;
    public final ReservationUiModel reservation;

    public PaymentScreenContent(androidx.compose.ui.Modifier modifier, ReservationUiModel reservationUiModel, Function0 onBack, Function0 onSubmit, Function0 onCancel, boolean enabled, boolean loading, int i) {
        this.modifier = modifier;
        this.reservation = reservationUiModel;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.enabled = enabled;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are rebuilt from the constant 1 instead of the incoming mask, so each replay
        // passes only the force bit, whatever the caller sent.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        CheckoutScreen.ReservationContent(this.modifier, this.reservation, this.onBack, this.onSubmit, this.onCancel, this.enabled, this.loading, composer, changed);
        return Unit.INSTANCE;
    }
}
