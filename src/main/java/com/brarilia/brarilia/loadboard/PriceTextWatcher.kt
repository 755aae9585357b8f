/*
 * Rechecks the quote price each time the amount field's text changes. It enables the submit button
 * only for a positive amount and shows the matching price per mile beneath it.
 */
package com.brarilia.brarilia.loadboard

import android.text.Editable
import android.text.TextWatcher
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.databinding.ActivitySubmitQuoteBinding
import com.brarilia.brarilia.databinding.AmountInputBinding
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag

class PriceTextWatcher(
    val activity: SubmitQuoteActivity,
    val binding: ActivitySubmitQuoteBinding,
    val contentBinding: AmountInputBinding,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        val amount = com.facebook.appevents.iap.u.Y(editable.toString())
        // A null, zero or negative amount disables submit and hides the detail line.
        val isValid = amount != null && amount > 0.0
        binding.buttonSubmit.isEnabled = isValid
        binding.textDetail.setVisibilityFlag(isValid)

        // The per-mile value is the amount divided by the load's total distance, so 1500.0 over
        // 500 gives 3.0. A null amount clears the text.
        binding.textDetail.text = amount?.let {
            com.facebook.appevents.ml.f.b0(
                contentBinding,
                R.string.title_price_per_mile,
                CurrencyFormatter.formatDoubleAmount(amount / activity.model.entity.totalDistance)
            )
        }
    }
}
