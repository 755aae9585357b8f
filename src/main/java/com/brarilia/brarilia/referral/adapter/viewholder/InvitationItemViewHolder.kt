/*
 * Fills one invitation row of the referral list with the referred person's name. Depending on the
 * invitation status, it shows either a coloured status label or a remind button that sends a
 * Remind action carrying the invitation. The layout parameters give every row a translucent grey
 * divider.
 */
package com.brarilia.brarilia.referral.adapter.viewholder

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.domain.invitation.entity.InvitationStatusEntity
import com.brarilia.brarilia.referral.adapter.action.InvitationItemActions
import com.brarilia.brarilia.referral.adapter.model.ReferralContentItem
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class InvitationItemViewHolder(view: View) :
    BindableViewHolder<ReferralContentItem.InvitationItem, InvitationItemActions>(view) {

    /**
     * An alpha of 153 out of 255 makes the divider about 60% opaque.
     */
    override var layoutParams: HolderLayoutParams =
        HolderLayoutParams(dividerOptions = DividerOptions(color = Color.argb(153, 170, 170, 170)))

    /**
     * When action is null, the remind button still shows but its click does nothing.
     */
    override fun bind(model: ReferralContentItem.InvitationItem, action: ((InvitationItemActions) -> Unit)?) {
        with(itemView) {
            findViewById<AppCompatTextView>(R.id.textName).text = model.invitation.referred.name

            val textState = findViewById<AppCompatTextView>(R.id.textState)
            val buttonRemind = findViewById<MaterialButton>(R.id.buttonRemind)

            // Each handled status sets the visibility of both the label and the button, so a
            // reused holder does not keep the state of the row it showed before.
            when (model.invitation.status) {
                InvitationStatusEntity.SENT -> {
                    textState.text = context.getString(R.string.title_sent)
                    textState.setTextColor(ContextCompat.getColor(context, R.color.grey400))
                    textState.visibility = View.VISIBLE
                    buttonRemind.visibility = View.GONE
                }
                InvitationStatusEntity.JOINED -> {
                    textState.text = context.getString(R.string.title_joined)
                    textState.setTextColor(ContextCompat.getColor(context, R.color.grey400))
                    textState.visibility = View.VISIBLE
                    buttonRemind.visibility = View.GONE
                }
                InvitationStatusEntity.JOINED_AND_BOUGHT -> {
                    // A missing status message falls back to the plain joined title, which is
                    // shown in the primary colour instead of grey.
                    textState.text = model.invitation.statusMessage
                        ?: context.getString(R.string.title_joined)
                    textState.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    textState.visibility = View.VISIBLE
                    buttonRemind.visibility = View.GONE
                }
                InvitationStatusEntity.REMINDABLE -> {
                    textState.visibility = View.GONE
                    buttonRemind.visibility = View.VISIBLE
                    // The click listener is attached only here, because the button is hidden in
                    // every other handled status.
                    buttonRemind.setDebouncedVibratedClickListener { action?.invoke(InvitationItemActions.Remind(model.invitation)) }
                }
                else -> {}
            }
        }
    }
}
