/*
 * Shows StatementEntity items as single-text rows. onCreateViewHolder inflates item_statement,
 * whose root is itself the text view, and wraps it in a StatementViewHolder. onBindViewHolder
 * passes each statement and the shared accountManager to that holder.
 */
package com.brarilia.brarilia.spendaccount.onboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.adapter.MultiTypeDiffCallback
import com.brarilia.brarilia.databinding.TextRootBinding2
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher
import com.brarilia.brarilia.spendaccount.onboarding.viewholder.StatementViewHolder

class StatementAdapter(diffCallback: DiffUtil.ItemCallback<StatementEntity>) :
    ListAdapter<StatementEntity, StatementViewHolder>(diffCallback) {

    companion object {
        /**
         * Ready-made item callback that callers can pass to the constructor. The generic cast is
         * not checked at run time.
         */
        @JvmField
        val itemDecoration = MultiTypeDiffCallback(18) as DiffUtil.ItemCallback<StatementEntity>
    }

    /**
     * Handed to each holder at bind time. It may be null.
     */
    var accountManager: CallbackDispatcher? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_statement, parent, false)
                ?: throw NullPointerException("rootView")

        // The same view is passed as both the text view and the root. A layout whose root is not
        // an AppCompatTextView throws ClassCastException here.
        val binding = TextRootBinding2(view as AppCompatTextView, view)

        return StatementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatementViewHolder, position: Int) {
        // A null item is skipped.
        getItem(position)?.also {
            holder.bindStatement(it, accountManager)
        }
    }
}
