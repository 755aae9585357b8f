/*
 * Binds the dashboard header to the model's user. A signed-in user gets a personalised greeting
 * and rewards text; when lifetime savings exist, the lifetime rewards group also shows, with extra
 * bottom space under the background image. A null user gets a generic greeting and a sign-in
 * button. Clicks start activities straight from the item's context.
 */
package com.brarilia.brarilia.dashboard.adapter.holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.toDpDimension
import com.brarilia.brarilia.common.extensions.widget.setDebouncedClickListener
import com.brarilia.brarilia.dashboard.adapter.actions.MainHeaderItemAction
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.rewards.RewardsActivity
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class MainHeaderItemViewHolder(view: View) :
    BindableViewHolder<DashboardContentItemModel.HeaderItem, MainHeaderItemAction>(view) {

    override fun bind(
        model: DashboardContentItemModel.HeaderItem,
        action: ((action: MainHeaderItemAction) -> Unit)?,
    ) {
        // Inside with, this is model.user, so firstName, rewardsAmount and lifeTimeSavings below
        // are that user's fields.
        with(model.user) {
            // Each branch sets the visibility of the sign-in button, rewards text, lifetime
            // rewards group and separator, so a recycled holder never keeps the other branch's
            // state.
            if (this != null) {
                // The salutation resource is a format string filled with a suffix; for firstName
                // Ana the argument is ", Ana!", while the logged-out branch passes just "!".
                itemView.findViewById<AppCompatTextView>(R.id.text_greeting).text =
                    itemView.context.getString(model.salutation, ", $firstName!")
                itemView.findViewById<MaterialButton>(R.id.button_sign_in).visibility =
                    View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.text_rewards).text = rewardsAmount
                itemView.findViewById<AppCompatTextView>(R.id.text_rewards).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.text_rewards_amount).text =
                    lifeTimeSavings
                // Blank lifetime savings, including empty or whitespace-only text, hides the
                // lifetime group and removes the extra space under the background.
                if (lifeTimeSavings.isNotBlank()) {
                    itemView.findViewById<View>(R.id.separator).visibility =
                        View.VISIBLE
                    itemView.findViewById<Group>(R.id.group_lifetime_rewards).visibility =
                        View.VISIBLE
                    setBackgroundBottomPadding(24.toDpDimension(itemView.context.resources.displayMetrics))
                } else {
                    itemView.findViewById<Group>(R.id.group_lifetime_rewards).visibility =
                        View.GONE
                    // INVISIBLE rather than GONE hides the separator but keeps its space in the
                    // layout.
                    itemView.findViewById<View>(R.id.separator).visibility =
                        View.INVISIBLE
                    setBackgroundBottomPadding(0.toDpDimension(itemView.context.resources.displayMetrics))
                }
            } else {
                // Passes 0.0f directly, without the display-metrics conversion used in the
                // signed-in branch.
                setBackgroundBottomPadding(0.0f)
                itemView.findViewById<AppCompatTextView>(R.id.text_greeting).text =
                    itemView.context.getString(model.salutation, "!")
                itemView.findViewById<MaterialButton>(R.id.button_sign_in).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.text_rewards).visibility =
                    View.GONE
                itemView.findViewById<Group>(R.id.group_lifetime_rewards).visibility =
                    View.GONE
                itemView.findViewById<View>(R.id.separator).visibility =
                    View.INVISIBLE
            }
        }
        // Both listeners are set on every bind, whatever the user state; the sign-in button is
        // only visible when the user is null.
        itemView.findViewById<MaterialButton>(R.id.button_sign_in).setDebouncedClickListener {
            itemView.context.startActivity(SignUpActivity::class.java)
        }
        itemView.findViewById<AppCompatTextView>(R.id.text_rewards).setDebouncedClickListener {
            itemView.context.startActivity(RewardsActivity::class.java)
        }
    }

    /**
     * Sets the bottom margin, not padding, of the background image; the Float is truncated by
     * toInt, so 24.7 becomes 24.
     */
    private fun setBackgroundBottomPadding(amount: Float) {
        val bottom = amount.toInt()
        val params = itemView.findViewById<ShapeableImageView>(R.id.imageBackground).layoutParams
        // Only ConstraintLayout params get the new bottom margin; any other params are reassigned
        // unchanged.
        if (params is ConstraintLayout.LayoutParams) {
            params.bottomMargin = bottom
        }

        // Reassigning layoutParams makes the view request a new layout, so the margin change takes
        // effect.
        itemView.findViewById<ShapeableImageView>(R.id.imageBackground).layoutParams =
            params
    }
}
