package com.brarilia.brarilia.checkout.fragment

import androidx.compose.runtime.internal.p
import androidx.compose.runtime.n
import androidx.compose.runtime.o
import androidx.compose.runtime.u

import com.brarilia.brarilia.checkout.compose.ReservationContent
import com.brarilia.brarilia.compose.theme.AppTheme
import com.brarilia.brarilia.reservation.model.ReservationUiModel

/**
 * Composable lambda with two roles chosen by index. The index-0 instance builds the index-1
 * instance that is passed to AppTheme.
 */
internal class CheckoutComposable internal constructor(
    private val reservation: ReservationUiModel,
    private val fragment: PaymentFlowFragment,
    private val index: Int
) : (o, Int) -> Unit {

    override fun invoke(composer: o, int: Int) {
        val composerImpl = composer as u
        // 0 wraps the content in the theme, any other index draws the reservation content
        when (index) {
            0 -> when (composerImpl.N(int and 1, int and 3 != 2)) {
                false -> {
                    composerImpl.Q()
                }

                true -> {
                    AppTheme(
                        false,
                        p.d(1750435305, CheckoutComposable(reservation, fragment, 1), composerImpl),
                        composerImpl,
                        48,
                    )
                }
            }

            else -> when (composerImpl.N(int and 1, int and 3 != 2)) {
                false -> {
                    composerImpl.Q()
                }

                true -> {
                    // Each callback is rebuilt and stored with h0 only when an input it captures
                    // changed or the stored slot equals n.a. Otherwise the stored instance is
                    // reused, keeping the lambdas stable across recompositions.
                    val fragmentChanged = composerImpl.h(fragment)
                    var onChooseCardTapped = composerImpl.K()
                    val empty = n.a
                    if (fragmentChanged || onChooseCardTapped === empty) {
                        onChooseCardTapped = PaymentFlowLambda(fragment, 22)
                        composerImpl.h0(onChooseCardTapped)
                    }
                    val reservationOrFragmentChanged =
                        composerImpl.h(reservation) or composerImpl.h(fragment)
                    var onGetFuelCodeTapped = composerImpl.K()
                    if (reservationOrFragmentChanged || onGetFuelCodeTapped === empty) {
                        onGetFuelCodeTapped = ReservationActionLambda(reservation, fragment, 1)
                        composerImpl.h0(onGetFuelCodeTapped)
                    }
                    val fragmentChangedForChart = composerImpl.h(fragment)
                    var onViewPriceChartTapped = composerImpl.K()
                    if (fragmentChangedForChart || onViewPriceChartTapped === empty) {
                        onViewPriceChartTapped = PaymentFlowLambda(fragment, 23)
                        composerImpl.h0(onViewPriceChartTapped)
                    }
                    ReservationContent(
                        modifier = null,
                        reservation = reservation,
                        onChooseCardTapped = onChooseCardTapped as () -> Unit,
                        onGetFuelCodeTapped = onGetFuelCodeTapped as () -> Unit,
                        onViewPriceChartTapped = onViewPriceChartTapped as () -> Unit,
                        parkingUpdated = fragment.parkingUpdated,
                        truckStopHasParking = reservation.entity.truckStopHasParking == true,
                        composerImpl,
                        0,
                    )
                }
            }
        }
    }
}
