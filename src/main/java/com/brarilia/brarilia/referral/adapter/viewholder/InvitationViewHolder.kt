package com.brarilia.brarilia.referral.adapter.viewholder

import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ButtonTwoTextBinding
import com.brarilia.brarilia.domain.invitation.entity.InvitationStatusEntity
import com.brarilia.brarilia.extensions.widget.getColorOf
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.referral.adapter.model.InvitationItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class InvitationViewHolder(view: View) : BindableViewHolder(view) {
    private val binding = ButtonTwoTextBinding.bind(view).apply {
        getColorOf(R.color.colors_border_default_primary, view)
    }

    /**
     * The model must be an InvitationItem; any other type throws ClassCastException from the cast.
     */
    override fun bindItem(model: Any, onAction: (Any?) -> Unit) {
        with(model as InvitationItem) {
            bindInvitation(model, onAction)
        }
    }

    // Bind InvitationItem with state
    fun bindInvitation(model: InvitationItem, onAction: (Any?) -> Unit) {
        with(binding) {
            textName.apply {
                text = model.invitation.referred.name
            }

            textState.apply {
                with(model.invitation) {
                    // Every branch sets the visibility of both textState and buttonRemind because
                    // recycled rows keep the previous item's state. Leaving one out would let a
                    // reused row show a stale label or remind button.
                    when (status) {
                        InvitationStatusEntity.SENT -> {
                            setText(R.string.title_sent)
                            setTextColor(getColorOf(R.color.colors_content_default_tertiary, root))
                            setVisible()
                            buttonRemind.setGone()
                        }
                        InvitationStatusEntity.JOINED -> {
                            setText(R.string.title_joined)
                            setTextColor(getColorOf(R.color.colors_content_default_tertiary, root))
                            setVisible()
                            buttonRemind.setGone()
                        }
                        InvitationStatusEntity.JOINED_AND_BOUGHT -> {
                            // When statusMessage is null, the generic joined title is shown, in
                            // the brand color instead of tertiary.
                            text = statusMessage ?: getStringOf(R.string.title_joined, root)
                            setTextColor(getColorOf(R.color.colors_content_brand_primary, root))
                            setVisible()
                            buttonRemind.setGone()
                        }
                        InvitationStatusEntity.REMINDABLE -> {
                            setGone()
                            buttonRemind.apply {
                                setVisible()
                                // Only the remindable state wires a click, and it passes the whole
                                // item to onAction. The other states hide the button, so a
                                // listener left from an earlier bind can't be tapped.
                                setThrottledClick { onAction(model) }
                            }
                        }
                    }
                }
            }
        }
    }
}
