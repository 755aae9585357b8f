/*
 * Fills an invite row on the shared FleetMemberBinding layout: role hidden, a pending badge, a
 * blue avatar, and the initials and name taken from invite.entity.
 */
package com.brarilia.brarilia.fleet.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FleetMemberBinding
import com.brarilia.brarilia.extensions.widget.setBackgroundTint
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setTextColorRes
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fleet.adapter.model.PendingInviteItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class PendingMemberViewHolder(private val binding: FleetMemberBinding) : BindableViewHolder(binding.root) {

    /**
     * The callback is dropped, and this holder sets no click listener, so pending rows do not
     * report taps.
     */
    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        bindPendingMember(item as PendingInviteItem)
    }

    fun bindPendingMember(model: PendingInviteItem) {
        with(binding) {
            roleText.setGone()
            // Only text and background tint are set here; the badge's text color is left as the
            // layout defines it.
            statusText.apply {
                setText(R.string.title_pending)
                setBackgroundTint(R.color.colors_background_info_secondary)
            }.setVisible()
            initialsText.apply {
                setBackgroundTint(R.color.colors_background_avatar_blue)
                text = model.invite.entity.abbr
                setTextColorRes(R.color.colors_content_avatar_blue)
            }
            nameText.text = model.invite.entity.name
        }
    }

}
