/*
 * Fills the reservation section in one of two ways, chosen by a view model flag. One way is a
 * Compose view built from the reservation. The other is the classic truck views: name, location,
 * voucher code, truck icon, close button and an optional parking banner. Only the chosen layout is
 * made visible, and the other is not touched.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.compose.ui.platform.e3
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.CheckoutReservationBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.reservation.model.ReservationUiModel

/**
 * Binds the truck stop portion of the reservation section to the [CheckoutReservationBinding].
 */
class ReservationTruckStopBinder(
    private val fragment: PaymentFlowFragment,
    private val binding: CheckoutReservationBinding,
    private val reservation: ReservationUiModel
) {
    suspend fun bind() {
        // hasReservation holds the isPostMatchNavIntegrationEnabled flag, not whether a
        // reservation exists.
        val hasReservation = fragment.checkoutViewModel.isPostMatchNavIntegrationEnabled()

        if (hasReservation) {
            binding.reservationTruckStopCompose.run {
                setViewCompositionStrategy(e3.a_3)
                setContent {
                    reservation.buildReservationTruckStopViewCompose(fragment).BrariliaTheme {
                        it()
                    }
                }

                setVisible()
            }

        } else {
            binding.reservationTruck.apply {
                truckStopName.text = reservation.entity.truckStopName
                textTruckStopLocation.apply {
                    // orEmpty turns a null location into an empty string, so S alone decides for
                    // both null and empty whether the text is set or the view is gone.
                    val location = reservation.entity.truckStopLocation.orEmpty()

                    if (com.facebook.appevents.iap.u.S(location)) {
                        text = location
                    } else {
                        setGone()
                    }
                }

                voucherCode.text = reservation.voucherCodeOrEmpty

                // Takes the image view from the fragment's own binding rather than from binding,
                // and sizes it by truck_redeeming_view_size.
                fragment.setupTruckDropDownHeader(
                    fragment.binding.reservationTruck.imageTruck,
                    fragment.resources.getDimensionPixelSize(R.dimen.truck_redeeming_view_size),
                    reservation.iconUrl
                )

                buttonClose.setThrottledClick(CheckoutFragmentActions(fragment, 21))
                root.setVisible()

                // Null and false both leave the parking banner at its layout visibility. Only true
                // shows the banner and wires its update button.
                reservation.entity.truckStopHasParking?.let { hasParking ->
                    if (hasParking) {
                        layoutParkingBanner.root.setVisible()
                        layoutParkingBanner.buttonUpdateParking.setDebouncedClick(ReservationFragmentActions(reservation, fragment, 0))
                    }
                }
            }
        }
    }
}
