/*
 * Draws the checkout reservation screen in two stages. Index 0 wraps a nested instance with index
 * 1 inside AppTheme, and index 1 renders ReservationContent with click callbacks bound to the
 * fragment. Both stages skip their body when the composer reports there is nothing to execute. The
 * reservation and fragment are set at construction and handed unchanged to the nested instance, so
 * both stages work on the same data.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.compose.runtime.internal.p
import androidx.compose.runtime.Composer

import com.brarilia.brarilia.checkout.compose.ReservationContent
import com.brarilia.brarilia.compose.theme.AppTheme
import com.brarilia.brarilia.reservation.model.ReservationUiModel

internal class CheckoutComposable internal constructor(
    private val reservation: ReservationUiModel,
    private val fragment: PaymentFlowFragment,
    private val index: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, int: Int) {
        val composerImpl = composer
        // 0 wraps the content in the theme, any other index draws the reservation content
        when (index) {
            // The first argument is true unless the two low bits of int equal 2. For example, int
            // 2 gives false, while int 3 or 0 gives true.
            0 -> when (composerImpl.shouldExecute(int and 3 != 2, int and 1)) {
                false -> {
                    composerImpl.skipToGroupEnd()
                }

                true -> {
                    // The content slot is a new CheckoutComposable with index 1 built from the
                    // same reservation and fragment. The false and the trailing 48 are passed to
                    // AppTheme as they are.
                    AppTheme(
                        false,
                        p.d(1750435305, CheckoutComposable(reservation, fragment, 1), composerImpl),
                        composerImpl,
                        48,
                    )
                }
            }

            else -> when (composerImpl.shouldExecute(int and 3 != 2, int and 1)) {
                false -> {
                    composerImpl.skipToGroupEnd()
                }

                true -> {
                    // Each callback is rebuilt and stored with h0 only when an input it captures
                    // changed or the stored slot equals Composer.Empty. Otherwise the stored instance is
                    // reused, keeping the lambdas stable across recompositions.
                    val fragmentChanged = composerImpl.changedInstance(fragment)
                    var onChooseCardTapped = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (fragmentChanged || onChooseCardTapped === empty) {
                        onChooseCardTapped = PaymentFlowLambda(fragment, 22)
                        composerImpl.updateRememberedValue(onChooseCardTapped)
                    }
                    // Uses or, not ||, so both changedInstance calls run on every composition and
                    // always in the same order.
                    val reservationOrFragmentChanged =
                        composerImpl.changedInstance(reservation) or composerImpl.changedInstance(fragment)
                    var onGetFuelCodeTapped = composerImpl.rememberedValue()
                    if (reservationOrFragmentChanged || onGetFuelCodeTapped === empty) {
                        onGetFuelCodeTapped = ReservationActionLambda(reservation, fragment, 1)
                        composerImpl.updateRememberedValue(onGetFuelCodeTapped)
                    }
                    // A fresh changedInstance call comes before this third remembered slot, so the
                    // order of checks and slots stays the same on every pass.
                    val fragmentChangedForChart = composerImpl.changedInstance(fragment)
                    var onViewPriceChartTapped = composerImpl.rememberedValue()
                    if (fragmentChangedForChart || onViewPriceChartTapped === empty) {
                        onViewPriceChartTapped = PaymentFlowLambda(fragment, 23)
                        composerImpl.updateRememberedValue(onViewPriceChartTapped)
                    }
                    // Remembered values come back untyped, which is why they are cast to () ->
                    // Unit. The parking flag is compared with true, so a null flag counts as no
                    // parking.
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
