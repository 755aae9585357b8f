/*
 * Binds a title row by writing one fixed string resource into its text view, whatever item or
 * callback is passed.
 */
package com.brarilia.brarilia.rewards.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TitleViewHolder(view: View) : BindableViewHolder(view) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        // Throws NullPointerException if the inflated layout has no text_title view.
        itemView.findViewById<AppCompatTextView>(R.id.text_title)!!.text = itemView.context.getString(R.string.title_rewards_activity)
    }

}
