/*
 * Binds the dashboard card row, which only wires a learn-more button that opens
 * LinkBankAccountActivity with a boolean flag in its extras Bundle, and writes no model data to
 * the view.
 */
package com.brarilia.brarilia.dashboard.adapter.holder

import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel
import com.brarilia.brarilia.directdebit.LinkBankAccountActivity
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

internal class BrariliaCardItemViewHolder(
        view: View
) : BindableViewHolder<DashboardContentItemModel.BrariliaCardItem, Action<DashboardContentItemModel.BrariliaCardItem>>(view) {

    override fun bind(
            model: DashboardContentItemModel.BrariliaCardItem,
            action: ((Action<DashboardContentItemModel.BrariliaCardItem>) -> Unit)?
    ) {

        with(itemView) {
            // The debounced, vibrating click extension wraps the launch, so rapid repeated taps on
            // the button are filtered by that helper.
            findViewById<MaterialButton>(R.id.buttonLearnMore).setDebouncedVibratedClickListener {
                context.startActivity(LinkBankAccountActivity::class.java, Bundle().apply {
                    // The receiving activity must read this flag under the same "show-find-fuel"
                    // key.
                    putBoolean("show-find-fuel", true)
                })
            }
        }

    }

}
