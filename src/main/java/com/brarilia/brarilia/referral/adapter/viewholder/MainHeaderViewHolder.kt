/*
 * Binds the referral screen's header row. It shows either the share-code section or the sign-up
 * button depending on signup state, and fills the credit texts from the model's amounts. It also
 * pushes the back button below the status bar and turns each button tap into a
 * MainHeaderItemActions value for the caller's callback. Only the overload that takes the status
 * bar height does this work, so the adapter must call it rather than the inherited bind.
 */
package com.brarilia.brarilia.referral.adapter.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.referral.adapter.action.MainHeaderItemActions
import com.brarilia.brarilia.referral.adapter.model.ReferralContentItem.MainHeaderItem
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class MainHeaderViewHolder(view: View) : BindableViewHolder<MainHeaderItem, MainHeaderItemActions>(view) {
    /**
     * Captured once at construction, before any bind changes it, so each bind adds the inset to
     * the layout value; it is 0 when the params are not ConstraintLayout params.
     */
    private val baseBackTopMargin: Int =
        (view.findViewById<AppCompatImageButton>(R.id.buttonBack).layoutParams as? ConstraintLayout.LayoutParams)?.topMargin ?: 0
    override fun bind(model: MainHeaderItem, action: ((MainHeaderItemActions) -> Unit)?) {
        // Binding is done by the overload that also takes the status bar height
    }

    @Suppress("LongMethod")
    fun bind(model: MainHeaderItem, statusBarHeight: Int, action: ((MainHeaderItemActions) -> Unit)?) {
        // Both branches set both views, so a recycled holder never keeps the previous item's
        // visibility.
        if (model.signedUp) {
            itemView.findViewById<ConstraintLayout>(R.id.sectionShareCode).visibility = View.VISIBLE
            itemView.findViewById<MaterialButton>(R.id.buttonSignUp).visibility = View.GONE
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.sectionShareCode).visibility = View.GONE
            itemView.findViewById<MaterialButton>(R.id.buttonSignUp).visibility = View.VISIBLE
        }

        itemView.findViewById<AppCompatImageButton>(R.id.buttonBack).layoutParams =
            itemView.findViewById<AppCompatImageButton>(R.id.buttonBack).layoutParams.apply {
                (this as? ConstraintLayout.LayoutParams)?.let {
                    // With a layout margin of 8 and a status bar of 24 this gives 32 on every
                    // bind, rather than 32, 56, 80 if the current margin were reused.
                    it.topMargin = baseBackTopMargin + statusBarHeight
                }
            }

        itemView.findViewById<AppCompatTextView>(R.id.textGiveCredits).text =
            itemView.context.getString(R.string.title_give_credits_get_credits, model.earns)
        // Argument order must match the string's placeholders: earns fills the first two, cents
        // the third.
        itemView.findViewById<AppCompatTextView>(R.id.textDescription).text = itemView.context.getString(
            R.string.title_invite_description,
            model.earns,
            model.earns,
            model.cents
        )

        itemView.findViewById<AppCompatTextView>(R.id.textInviteCode).text = model.inviteCode
        // Listeners are replaced on each bind so they capture the current model's invite code; a
        // null action makes taps do nothing.
        itemView.findViewById<AppCompatImageButton>(R.id.buttonCopy).setDebouncedVibratedClickListener { action?.invoke(MainHeaderItemActions.CopyToClipboard(model.inviteCode)) }
        itemView.findViewById<View>(R.id.buttonMessages).setDebouncedVibratedClickListener { action?.invoke(MainHeaderItemActions.SendSMS) }
        itemView.findViewById<View>(R.id.buttonEmail).setDebouncedVibratedClickListener { action?.invoke(MainHeaderItemActions.SendEmail) }
        itemView.findViewById<View>(R.id.buttonContacts).setDebouncedVibratedClickListener { action?.invoke(MainHeaderItemActions.ShowContacts) }
        itemView.findViewById<AppCompatImageButton>(R.id.buttonBack).setDebouncedVibratedClickListener { action?.invoke(MainHeaderItemActions.Back) }
        itemView.findViewById<MaterialButton>(R.id.buttonSignUp).setDebouncedVibratedClickListener { action?.invoke(MainHeaderItemActions.Signup) }
    }
}
