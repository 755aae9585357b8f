/*
 * Shows the referral screen as a RecyclerView list of four row kinds, chosen by the model subclass
 * at each position. getItemViewType maps each model class to a type constant, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills it from the same items list.
 * Clicks on the top row reach clickHandler as action objects, while invitation rows receive
 * itemHandler. The items list is replaced from outside, and the caller sends the change
 * notifications.
 */
package com.brarilia.brarilia.referral.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setClickableText
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.referral.adapter.action.AddEmailAction
import com.brarilia.brarilia.referral.adapter.action.AddPhoneAction
import com.brarilia.brarilia.referral.adapter.action.CloseAction
import com.brarilia.brarilia.referral.adapter.action.FaqAction
import com.brarilia.brarilia.referral.adapter.action.InviteDriversAction
import com.brarilia.brarilia.referral.adapter.action.SignUpAction
import com.brarilia.brarilia.referral.adapter.model.EarningsItem
import com.brarilia.brarilia.referral.adapter.model.InvitationItem
import com.brarilia.brarilia.referral.adapter.model.ReferralAdapterModel
import com.brarilia.brarilia.referral.adapter.model.ReferralUiModel
import com.brarilia.brarilia.referral.adapter.model.TotalEarnsItem
import com.brarilia.brarilia.referral.adapter.viewholder.InvitationActionHandler
import com.brarilia.brarilia.referral.adapter.viewholder.InvitationViewHolder
import com.brarilia.brarilia.referral.adapter.viewholder.SectionHeaderViewHolder
import com.brarilia.brarilia.referral.adapter.viewholder.ShareCodeViewHolder
import com.brarilia.brarilia.referral.adapter.viewholder.TotalEarnedViewHolder
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder
import java.util.WeakHashMap

class ReferralAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_OVERVIEW = 0
        private const val TYPE_LIFETIME_EARNINGS = 1
        private const val TYPE_INVITATIONS_LIST_HEADER = 2
        private const val TYPE_INVITATION_ITEM = 3
    }

    /**
     * Replaced by ReferralUpdateCoroutine; assigning it does not notify the RecyclerView by
     * itself.
     */
    var items: List<ReferralAdapterModel> = emptyList()

    /**
     * Both handlers are read at bind time, so a handler set later reaches only rows bound after
     * that.
     */
    var clickHandler: ((Any?) -> Unit)? = null
    var itemHandler: ((Any?) -> Unit)? = null

    /**
     * Extra top margin added to the back button on the top row; a change shows on the next bind of
     * that row.
     */
    var topOffset: Int = 0

    /**
     * Remembers the offset already added to each back button, so rebinding a recycled view adds
     * only the difference instead of stacking the offset again; weak keys let views be dropped
     * freely.
     */
    private val appliedTopOffsets = WeakHashMap<View, Int>()

    override fun getItemCount(): Int = items.count()

    override fun getItemViewType(position: Int): Int {
        // A position outside the list gives null, which falls to the else branch and throws.
        val item: ReferralAdapterModel? = items.getOrNull(position)
        return when (item) {
            is EarningsItem -> TYPE_OVERVIEW
            is TotalEarnsItem -> TYPE_LIFETIME_EARNINGS
            is ReferralUiModel -> TYPE_INVITATIONS_LIST_HEADER
            is InvitationItem -> TYPE_INVITATION_ITEM
            else -> throw IllegalArgumentException("Invalid view type for class: ${item?.javaClass?.simpleName}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If a holder is not a BindableViewHolder, this cast throws ClassCastException.
        holder as BindableViewHolder
        val item: ReferralAdapterModel? = items.getOrNull(position)

        when (item) {
            is EarningsItem -> if (holder is ShareCodeViewHolder) {
                // Read once so every click lambda below uses the handler current at this bind.
                val handler = clickHandler
                with(holder.binding) {
                    // When showSignUp is true, the share-code section is shown and the sign-up
                    // button is hidden; when false, the opposite.
                    if (item.showSignUp) {
                        sectionShareCode.visibility = View.VISIBLE
                        buttonSignUp.visibility = View.GONE
                    } else {
                        sectionShareCode.visibility = View.GONE
                        buttonSignUp.visibility = View.VISIBLE
                    }

                    // Moves the back button down by the top offset
                    val layoutParams = buttonBack.layoutParams
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        // Example: with topOffset 24 and nothing applied yet, the margin grows by
                        // 24; rebinding with 24 adds 0, and a change to 30 adds 6.
                        layoutParams.topMargin += topOffset - (appliedTopOffsets[buttonBack] ?: 0)
                        appliedTopOffsets[buttonBack] = topOffset
                    }
                    // Setting the params back makes the view lay out again with the new margin.
                    buttonBack.layoutParams = layoutParams

                    // The "learn more" text is inserted into the description and then made the
                    // clickable span that sends FaqAction.
                    val learnMore = root.getStringOf(R.string.action_learn_more)
                    textDescription.setClickableText(
                            root.getFormattedString(R.string.title_invite_description, learnMore),
                            learnMore
                    ) { handler?.invoke(FaqAction) }

                    textInviteCode.text = item.inviteCode
                    // The invite code text and the copy button both pass the item to
                    // InvitationActionHandler, told apart only by the last argument, 0 or 1.
                    textInviteCode.setThrottledClick(InvitationActionHandler(handler, item, 0))
                    buttonMessages.setThrottledClick { handler?.invoke(AddPhoneAction) }
                    buttonEmail.setThrottledClick { handler?.invoke(AddEmailAction) }
                    buttonContacts.setThrottledClick { handler?.invoke(InviteDriversAction) }
                    buttonCopy.setThrottledClick(InvitationActionHandler(handler, item, 1))
                    buttonBack.setThrottledClick { handler?.invoke(CloseAction) }
                    buttonSignUp.setThrottledClick { handler?.invoke(SignUpAction) }
                }
            }
            is TotalEarnsItem -> if (holder is TotalEarnedViewHolder) {
                // Total earnings rows are bound with no click handler.
                holder.bindItem(item, null)
            }
            is InvitationItem -> if (holder is InvitationViewHolder) {
                holder.bindInvitation(item, itemHandler)
            }
        }
    }

    /**
     * Every type constant returned by getItemViewType has a layout here; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            TYPE_OVERVIEW -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_referrals_content_list_header, parent, false)
                        .let(::ShareCodeViewHolder)
            }

            TYPE_LIFETIME_EARNINGS -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_referrals_content_list_total_earns, parent, false)
                        .let(::TotalEarnedViewHolder)
            }

            TYPE_INVITATIONS_LIST_HEADER -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_referrals_content_list_section_header, parent, false)
                        .let(::SectionHeaderViewHolder)
            }

            TYPE_INVITATION_ITEM -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_referrals_content_list_invitation, parent, false)
                        .let(::InvitationViewHolder)
            }

            else -> throw IllegalArgumentException("ViewHolder couldn't be created for type: $viewType")
        }

        return holder
    }

}
