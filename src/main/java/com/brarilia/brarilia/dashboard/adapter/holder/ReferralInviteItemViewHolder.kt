/*
 * Binds the referral invite row. It formats the reward amount into the give-and-get title. Its
 * invite button first reports ReferralInviteAction.Invite to the adapter's optional callback, then
 * opens ReferralActivity.
 */
package com.brarilia.brarilia.dashboard.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.dashboard.adapter.actions.ReferralInviteAction
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.referral.ReferralActivity
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

internal class ReferralInviteItemViewHolder(
    view: View
) : BindableViewHolder<DashboardContentItemModel.ReferralInviteItem, ReferralInviteAction>(view) {

    override fun bind(
        model: DashboardContentItemModel.ReferralInviteItem,
        action: ((ReferralInviteAction) -> Unit)?
    ) {

        with(itemView) {

            "\$${model.rewards.earns}".run {
                findViewById<AppCompatTextView>(R.id.text_give_get).text = context.getString(R.string.title_give_get,this)
            }
            findViewById<MaterialButton>(R.id.button_invite).apply {
                setDebouncedVibratedClickListener {
                    // The call is null-safe: with no callback, only the activity launch runs. When
                    // a callback is present, it is notified before navigation starts.
                    action?.invoke(ReferralInviteAction.Invite)
                    // Inside apply, plain `context` would refer to the button, so the row's
                    // context is named explicitly.
                    itemView.context.startActivity(ReferralActivity::class.java)
                }
            }

        }

    }

}
