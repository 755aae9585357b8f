/*
 * Fills the promo section for a first-time promotion. It shows the discount text and wires up only
 * the phone field or the email field, based on the promotion's input type. It then sets up the two
 * buttons and switches from the upsell section to the promo section. After every edit, the field's
 * error is cleared and its current value is sent to the view model. This means saveUserInfo works
 * with whatever the user typed last.
 */
package com.brarilia.brarilia.promotions.fragment.extensions

import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.common.widget.PhoneNumberTextWatcher
import com.brarilia.brarilia.domain.promotions.entity.PromoInputType
import com.brarilia.brarilia.promotions.fragment.FirstPurchasePromotionDialog
import com.brarilia.brarilia.promotions.model.PromotionUIModel

fun FirstPurchasePromotionDialog.showFirstTimePromo(promotion: PromotionUIModel) {
    viewBinding?.apply {
        // The discount value is placed into the R.string.title_extra_discount_price template.
        sectionPromo.textDescription.text = getString(R.string.title_extra_discount_price, promotion.discount)

        when (promotion.entity.inputType) {
            PromoInputType.PHONE -> {
                val phoneInput = sectionPromo.textInputPhone
                // The formatting watcher is added before the reporting watcher, so it handles each
                // change first.
                val inputWatcher = PhoneNumberTextWatcher()
                phoneInput.editText?.apply {
                    addTextChangedListener(inputWatcher)
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            // This clears the error that the InvalidPhoneInput state set in
                            // setupObservers.
                            phoneInput.error = null
                            phoneInput.isErrorEnabled = false
                            // stripSeparators removes formatting characters, so "(555) 123-4567"
                            // reaches the view model as "5551234567".
                            viewModel.setPhoneNumber(PhoneNumberUtils.stripSeparators(s.toString()))
                        }

                    })
                }
                phoneInput.visibility = View.VISIBLE
                // INVISIBLE, unlike GONE, hides the unused field but keeps its space in the
                // layout.
                sectionPromo.textInputEmail.visibility = View.INVISIBLE
            }
            PromoInputType.EMAIL -> {
                val emailInput = sectionPromo.textInputEmail
                emailInput.editText?.apply {
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            emailInput.error = null
                            emailInput.isErrorEnabled = false
                            // The email text is passed on as typed, with no normalising.
                            viewModel.setEmail(s.toString())
                        }
                    }
                    )
                }
                emailInput.visibility = View.VISIBLE
                sectionPromo.textInputPhone.visibility = View.INVISIBLE
            }
            else -> {
                // current implementation doesn't expect any other choice
            }
        }

        // The result of the save does not come back here. It arrives as a state through the
        // observer registered in setupObservers.
        sectionPromo.buttonDone.setDebouncedVibratedClickListener {
            viewModel.saveUserInfo()
        }
        sectionPromo.buttonCancel.setDebouncedVibratedClickListener {
            dismiss()
        }

        // These two lines are the reverse of the visibility switch in showUpsellContent.
        sectionUpsell.root.visibility = View.GONE
        sectionPromo.root.visibility = View.VISIBLE
    }
}
