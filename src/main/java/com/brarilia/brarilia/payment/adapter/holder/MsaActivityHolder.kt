/*
 * Binds one cash activity entry into a row, showing its description, signed amount, reformatted
 * date and pending markers. The amount's trailing minus picks its color, and the pending flag
 * shows or hides the state label and its dot together.
 */
package com.brarilia.brarilia.payment.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.databinding.ItemCashActivityBinding
import com.brarilia.brarilia.domain.payment.methods.entity.MsaActivityEntity
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setTextColorRes
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class MsaActivityHolder(private val binding: ItemCashActivityBinding) :
    BindableViewHolder(binding.root) {

    /**
     * The listener is ignored, so activity rows emit no events; a null or non-activity item makes
     * the cast throw.
     */
    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        bindMsaActivity(item as MsaActivityEntity)
    }

    fun bindMsaActivity(model: MsaActivityEntity) {
        val tvDescription = binding.textDescription
        val tvAmount = binding.textAmount
        // A null description shows the localized unavailable title.
        tvDescription.text = model.description ?: binding.root.getStringOf(R.string.title_unavailable)
        tvAmount.text = model.amount
        // A timestamp matching the pattern is shown with a short month name, day and year. Text
        // that does not parse is shown as is, and a null date becomes an empty string.
        binding.textDate.text = model.date?.let {
            val parsedDate = AppUtils.parseDateOrNull(
                dateString = it,
                formatPattern = "yyyy-MM-dd'T'HH:mm:ss"
            )
            parsedDate?.let { date ->
                AppUtils.formatDate(date, "MMM dd, yyyy")
            } ?: it
        }.orEmpty()
        // The subtitle is cleared on every bind, so a recycled row never keeps an old subtitle.
        binding.textSubtitle.text = ""
        // An amount such as "12.00-" gets the default color; any amount without a trailing minus
        // gets the positive color.
        if (!model.amount.endsWith("-")) {
            tvAmount.setTextColorRes(R.color.colors_content_positive_primary)
        } else {
            tvAmount.setTextColorRes(R.color.colors_content_default_primary)
        }

        binding.textState.setVisibilityFlag(model.isPending)
        binding.dividerDot.setVisibilityFlag(model.isPending)
    }
}
