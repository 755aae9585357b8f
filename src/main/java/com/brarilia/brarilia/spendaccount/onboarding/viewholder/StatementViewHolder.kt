/*
 * Shows a statement's period start as a month-and-year label. The whole row becomes a throttled
 * click that forwards to an ActionDispatcher built from the callback and the statement.
 */
package com.brarilia.brarilia.spendaccount.onboarding.viewholder

import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.databinding.TextRootBinding2
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionDispatcher
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class StatementViewHolder(
    private val binding: TextRootBinding2,
) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        bindStatement(item as StatementEntity, callback)
    }

    fun bindStatement(model: StatementEntity, action: ((Any?) -> Any?)?) {
        // Falls back to the raw value when it cannot be parsed or formatted
        binding.text.setText(
            model.periodStartOn?.let {
                // A value in yyyy-MM-dd form becomes the full month name and the year. A null
                // periodStartOn shows an empty string.
                AppUtils.parseDateOrNull(it, "yyyy-MM-dd")?.let { date ->
                    AppUtils.formatDate(date, "MMMM yyyy")
                } ?: it
            } ?: ""
        )
        // The dispatcher is created on each bind, and its invoke is passed as a method reference,
        // so a click carries the current statement.
        binding.root.setThrottledClick(ActionDispatcher(7, action, model)::invoke)
    }
}
