/*
 * A suspend function object that applies one boolean visibility signal to the checkout screen of
 * PaymentFlowFragment, with the branch fixed by caseIndex at construction. Cases 0 and 1 show or
 * hide a banner; showing it also hides payment details and tracks a view event. Case 2 shows or
 * hides the fee section, but only while twoFaBanner is hidden, so cases 1 and 2 interact through
 * that banner's current state. Case 3 only tracks an event. Any other index toggles the empty
 * state, and only while viewState is EmptyPaymentMethod.
 */
package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.analytics.CustomValueEvent
import com.brarilia.brarilia.analytics.ViewContactSupportSoftPrompt
import com.brarilia.brarilia.analytics.ViewRealTwoFaSoftPromptEvent
import com.brarilia.brarilia.extensions.widget.isVisible
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag

/**
 * Reacts to a visibility flag of [PaymentFlowFragment]; [caseIndex] selects which section is updated.
 */
class CheckoutVisibilityLambda(
    private val caseIndex: Int,
    private val fragment: PaymentFlowFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        when (caseIndex) {
            0 -> {
                PaymentFlowFragment.Companion.apply {
                    val b = fragment.binding.content.contactSupportBanner
                    if (visible) {
                        fragment.analytics.track(ViewContactSupportSoftPrompt("checkout"))
                        b.root.setVisible()
                        // Hiding the banner later does not bring payment details back; they stay
                        // gone until other code shows them.
                        fragment.binding.content.paymentDetails.root.setGone()
                    } else {
                        b.root.setGone()
                    }
                }
            }
            1 -> {
                PaymentFlowFragment.Companion.apply {
                    val b = fragment.binding.content.twoFaBanner
                    if (visible) {
                        b.root.setVisible()
                        fragment.binding.content.paymentDetails.root.setGone()
                        // Because case 2 reads twoFaBanner's visibility, a later true for case 2
                        // still keeps the fee section gone while this banner shows.
                        fragment.binding.content.feeSection.root.setGone()
                        fragment.analytics.track(ViewRealTwoFaSoftPromptEvent("checkout"))
                    } else {
                        b.root.setGone()
                    }
                }
            }
            2 -> {
                PaymentFlowFragment.Companion.apply {
                    // For example, visible=true while twoFaBanner is shown passes false, and
                    // visible=false always passes false.
                    fragment.binding.content.feeSection.root
                        .setVisibilityFlag(
                            visible &&
                                    !fragment.binding.content.twoFaBanner.root.isVisible()
                        )
                }
            }
            3 -> {
                // False tracks nothing, and each true tracks one more event, so repeated true
                // values are counted repeatedly.
                if (visible) {
                    fragment.analytics.track(
                        CustomValueEvent(
                            mapOf("fb_success" to 1),
                            "fb_mobile_add_payment_info",
                            null
                        )
                    )
                }
            }
            else -> {
                // For any other viewState the signal is dropped, whether it asks to show or to
                // hide.
                if (fragment.viewState is EmptyPaymentMethod) {
                    if (visible) {
                        fragment.binding.stateContainer.emptyState.root.setVisible()
                    } else {
                        fragment.binding.stateContainer.emptyState.root.setGone()
                    }
                }
            }
        }
    }
}
