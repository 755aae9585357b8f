/*
 * Fills a member row with initials and name, colors it by admin status, shows either the role
 * label or a paused badge, and emits MemberAction on tap. bindItem is the generic entry that casts
 * Any? to MemberItem. FleetListAdapter calls bindMember directly.
 */
package com.brarilia.brarilia.fleet.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FleetMemberBinding
import com.brarilia.brarilia.extensions.widget.setBackgroundTint
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setTextColorRes
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fleet.adapter.action.MemberAction
import com.brarilia.brarilia.fleet.adapter.model.MemberItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class MemberViewHolder(private val binding: FleetMemberBinding) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        bindMember(item as MemberItem, callback)
    }

    fun bindMember(model: MemberItem, callback: ((Any?) -> Unit)?) {
        with(binding) {
            val nameView = nameText
            val statusView = statusText
            val roleView = roleText
            val initialsView = initialsText
            val member = model.member
            initialsView.text = member.abbr
            nameView.text = member.name
            // Each branch sets the visibility of both roleText and statusText, so a recycled row
            // never keeps the badge of the member it showed before.
            if (member.isAdmin) {
                initialsView.setBackgroundTint(R.color.colors_background_avatar_purple)
                nameView.setTextColorRes(R.color.colors_content_avatar_purple)
                roleView.setVisible()
                statusView.setGone()
            } else {
                initialsView.setBackgroundTint(R.color.colors_background_avatar_blue)
                nameView.setTextColorRes(R.color.colors_content_avatar_blue)
                roleView.setGone()
                // The badge is styled on every bind, and its visibility then follows
                // member.isPaused through setVisibilityFlag.
                statusView.apply {
                    setText(R.string.title_paused)
                    setBackgroundTint(R.color.colors_background_negative_secondary)
                    setTextColorRes(R.color.colors_content_negative_secondary)
                }.setVisibilityFlag(member.isPaused)
            }
            // The listener is set again on each bind, so it captures the current model rather than
            // the one shown before recycling.
            root.setThrottledClick {
                callback?.invoke(MemberAction(model))
            }
        }
    }

}
