package com.brarilia.brarilia.checkout.viewmodel.state;

import com.brarilia.brarilia.reservation.model.ReservationUiModel;

import kotlin.jvm.internal.Reflection;

/**
 * Base state for checkout process.
 */
public abstract class CheckoutState {

    // Simple class name, with truck stop and pay status added for reservation updates
    @Override
    public final String toString() {
        String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        // Kotlin gives no simple name for anonymous classes, so an empty name is used there
        // instead.
        if (simpleName == null) {
            simpleName = "";
        }
        if (this instanceof ReservationUpdated) {
            // The reservation inside this model is dereferenced directly, so a null reservation
            // throws here.
            ReservationUiModel reservationUiModel = ((ReservationUpdated) this).getReservation();
            simpleName = simpleName + " - Truck Stop ID: " + reservationUiModel.getEntity().getTruckStopId() + " - Status: "
                    + reservationUiModel.getEntity().getEasyPayStatus();
        }
        return simpleName;
    }
}
