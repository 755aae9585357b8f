/*
 * Wires the dashboard footer's two buttons. One starts a call to the support phone number through
 * MakeCallExt, handing it a callback that shows a short telephony-error toast. The other opens the
 * Intercom support screen.
 */
package com.brarilia.brarilia.dashboard.adapter.holder

import android.view.View
import android.widget.Toast

import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedClickListener
import com.brarilia.brarilia.dashboard.adapter.actions.FooterItemAction
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel
import com.brarilia.brarilia.intercom.IntercomHelper
import com.brarilia.brarilia.settings.delegate.MakeCallExt
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class FooterItemViewHolder(view: View) :
    BindableViewHolder<DashboardContentItemModel.FooterItem, FooterItemAction>(view) {

    override fun bind(
        model: DashboardContentItemModel.FooterItem,
        action: ((action: FooterItemAction) -> Unit)?,
    ) {
        itemView.run {
            // The phone number comes from a string resource, read with the item's context when the
            // button is clicked rather than at bind time.
            findViewById<MaterialButton>(R.id.button_call).setDebouncedClickListener {
                MakeCallExt.perform(
                    context,
                    context.getString(R.string.title_support_phone),
                    {
                        // Passed to MakeCallExt.perform as its third argument; the toast text
                        // comes from the error_telephony_service resource.
                        Toast.makeText(
                            context,
                            context.getString(R.string.error_telephony_service),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            }

            findViewById<MaterialButton>(R.id.button_chat).setDebouncedClickListener {
                IntercomHelper.showSupportScreen()
            }
        }
    }
}
