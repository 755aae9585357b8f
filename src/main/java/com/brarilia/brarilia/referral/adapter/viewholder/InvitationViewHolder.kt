/*
 * Binds one referral invitation row: the invited person's name, plus either a status label or a
 * remind button depending on the invitation's status. The generic bindItem entry point casts the
 * item and hands it to bindInvitation, which does all the view work. Tapping the remind button
 * sends an InvitationAction wrapping the invitation back through the callback the adapter
 * supplied.
 */
package com.brarilia.brarilia.referral.adapter.viewholder

import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ItemReferralsContentListInvitationBinding
import com.brarilia.brarilia.domain.invitation.entity.InvitationStatusEntity
import com.brarilia.brarilia.extensions.widget.getColorOf
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.referral.adapter.action.InvitationAction
import com.brarilia.brarilia.referral.adapter.model.InvitationItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class InvitationViewHolder(view: View) : BindableViewHolder(view) {
    /**
     * The binding is created once per holder and reused on every rebind, so each bind must reset
     * any view state a previous item left behind.
     */
    private val binding = ItemReferralsContentListInvitationBinding.bind(view).apply {
        view.getColorOf(R.color.colors_border_default_primary)
    }

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        // The cast throws ClassCastException if the adapter routes any other item type to this
        // holder.
        with(item as InvitationItem) {
            bindInvitation(item, callback)
        }
    }

    // Bind InvitationItem with state
    fun bindInvitation(model: InvitationItem, onAction: ((Any?) -> Unit)?) {
        with(binding) {
            textName.apply {
                text = model.invitation.referred.name
            }

            textState.apply {
                with(model.invitation) {
                    // Every branch sets the visibility of both textState and buttonRemind, because
                    // a recycled holder that last showed a REMINDABLE row must hide its button
                    // again when it is rebound to, for example, a SENT row.
                    when (status) {
                        InvitationStatusEntity.SENT -> {
                            setText(R.string.title_sent)
                            setTextColor(root.getColorOf(R.color.colors_content_default_tertiary))
                            setVisible()
                            buttonRemind.setGone()
                        }
                        InvitationStatusEntity.JOINED -> {
                            setText(R.string.title_joined)
                            setTextColor(root.getColorOf(R.color.colors_content_default_tertiary))
                            setVisible()
                            buttonRemind.setGone()
                        }
                        InvitationStatusEntity.JOINED_AND_BOUGHT -> {
                            // A non-null statusMessage wins; when it is null this falls back to
                            // the same joined title, but in brand colour instead of tertiary.
                            text = statusMessage ?: root.getStringOf(R.string.title_joined)
                            setTextColor(root.getColorOf(R.color.colors_content_brand_primary))
                            setVisible()
                            buttonRemind.setGone()
                        }
                        InvitationStatusEntity.REMINDABLE -> {
                            setGone()
                            // The click listener is set again on every bind so it captures this
                            // model's invitation rather than one from an earlier bind; if onAction
                            // is null, a tap does nothing.
                            buttonRemind.apply {
                                setVisible()
                                setThrottledClick { onAction?.invoke(InvitationAction(model.invitation)) }
                            }
                        }
                    }
                }
            }
        }
    }
}
