/*
 * Acts as one callback for CancellationReasonFragment in two roles, chosen by kind: taking a
 * picked reason, or taking a freshly loaded reason list. A pick is logged to analytics first. Then
 * the dialog is dismissed, and only if the fragment has a listener is the reservation cancellation
 * launched on the checkout view model. A list replaces the adapter's content as a whole.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.GenericLoggedEvent
import com.brarilia.brarilia.checkout.viewmodel.CancelReservationLambda
import com.brarilia.brarilia.domain.reservations.entity.CancelReasonEntity
import com.brarilia.brarilia.domain.logger.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind 0 handles a picked reason, any other kind handles a loaded reason list
class CancellationReasonHandler(private val fragment: CancellationReasonFragment, private val kind: Int) :
    Function1<Any?, Unit> {

    /**
     * p0 must be a String (the reason's id) for kind 0 and a List<CancelReasonEntity> for any other kind; a different type
     * throws ClassCastException.
     */
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val reason = p0 as String
                with(CancellationReasonFragment) {
                    // The event is logged on every pick, whether or not a listener is set.
                    fragment.analytics.logEvent(
                        GenericLoggedEvent(
                            "Cancel fuel code",
                            AppLogger.Level.WARNING,
                            mapOf(PAYMENT_CANCELLATION_REASON to reason),
                            1
                        )
                    )
                    fragment.dismiss()
                    fragment.listener?.let { listener ->
                        val checkoutViewModel = (listener as PaymentFlowFragment).checkoutViewModel
                        // The job runs in the checkout view model's scope on Dispatchers.IO, not
                        // in this dialog's, so the cancellation keeps going after the dismiss
                        // above.
                        checkoutViewModel.registerJob(
                            "cancelReservation",
                            checkoutViewModel.viewModelScope.launch(
                                Dispatchers.IO,
                                block = CancelReservationLambda(checkoutViewModel, reason)
                            )
                        )
                    }
                }
            }

            else -> {
                with(CancellationReasonFragment) {
                    // Because the list is cleared first, each emitted list replaces the shown
                    // reasons instead of being appended. An empty list leaves the dialog with no
                    // rows.
                    fragment.adapter.content.apply {
                        clear()
                        @Suppress("UNCHECKED_CAST")
                        addAll(p0 as List<CancelReasonEntity>)
                    }.let {
                        // The whole data set is reported as changed, since every row may differ
                        // from the previous list.
                        fragment.adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
