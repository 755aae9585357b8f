/*
 * Applies price and credit-card surcharge state to the fragment's fee views. A selected surcharge
 * shows its percentage, struck through when waived, and a cleared surcharge shows a generic fees
 * notice; both set the per-gallon price text. Views are looked up from fragment.binding.content on
 * each call. Both branches attach the same details handler, built from PaymentFlowLambda(fragment,
 * 20). A state that matches neither subtype changes nothing.
 */
package com.brarilia.brarilia.checkout.fragment

import android.graphics.Paint
import com.facebook.appevents.ml.f
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.viewmodel.state.CanceledState
import com.brarilia.brarilia.checkout.viewmodel.state.SurchargeCleared
import com.brarilia.brarilia.checkout.viewmodel.state.SurchargeSelected
import com.brarilia.brarilia.domain.truckstops.entity.product.Surcharge
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.gone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.visible

class FeeStateCollector internal constructor(private val fragment: PaymentFlowFragment) {

    suspend operator fun invoke(state: CanceledState) {
        val binding = fragment.binding.content
        val feeLayout = binding.feeContainer
        val feeButton = binding.feeLabel
        val feePercentTextView = binding.feePercent
        val creditCardSurchargeLabelsGroup = binding.groupCreditCardFee
        val priceLabel = binding.priceLabel
        val openFeeDetails = PaymentFlowLambda(fragment, 20)

        when (state) {
            is SurchargeSelected -> {

                priceLabel.text = f.b0(
                    binding,
                    R.string.title_price_per_gallon,
                    state.price
                )

                // When a surcharge is present, the credit-card fee labels are shown and filled in.
                // When it is null, the run block hides them instead.
                state.surcharge?.let { surcharge: Surcharge ->
                    creditCardSurchargeLabelsGroup.visible()
                    feePercentTextView.text = surcharge.feePercentage
                    // Both branches change only the strike-through bit and keep the other paint
                    // flags. For example, flags 0x01 become 0x11 when waived and return to 0x01
                    // otherwise. The else branch is needed because the same view may still carry
                    // strike-through from an earlier state.
                    if (surcharge.waived) {
                        feePercentTextView.paintFlags =
                            (feePercentTextView.paintFlags
                                    or Paint.STRIKE_THRU_TEXT_FLAG)
                    } else {
                        feePercentTextView.paintFlags =
                            feePercentTextView.paintFlags and
                                    Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }
                    feeButton.text = getStringOf(R.string.title_credit_card_fee, feeButton)
                    feeButton.setThrottledClick(openFeeDetails)
                } ?: run {
                    creditCardSurchargeLabelsGroup.gone()
                }

                // The container is visible only for a non-null surcharge whose waived is true. A
                // null surcharge and a surcharge that is not waived both give false.
                feeLayout.root.setVisibilityFlag(
                    visibleFlag = state.surcharge?.waived == true
                )

                (fragment.dialog as? BottomSheetDialog)?.behavior?.u(3)
            }

            is SurchargeCleared -> {
                priceLabel.text = f.b0(
                    binding,
                    R.string.title_price_per_gallon,
                    state.price
                )
                feeButton.text = getStringOf(
                    R.string.title_fees_apply_when_using_credit_card,
                    feeButton
                )
                feeButton.setThrottledClick(openFeeDetails)
                // Clears any percentage left from an earlier SurchargeSelected state, since the
                // same views are reused.
                feePercentTextView.text = null
                // Unlike SurchargeSelected with a null surcharge, this state keeps the fee labels
                // group visible and shows the generic notice.
                creditCardSurchargeLabelsGroup.visible()
                feeLayout.root.setVisibilityFlag(
                    visibleFlag = state.surcharge?.waived == true
                )

                (fragment.dialog as? BottomSheetDialog)?.behavior?.u(3)
            }
        }
    }
}
