/*
 * Binds the header row above recent routes, always showing the fixed title_recent_routes string.
 */
package com.brarilia.brarilia.route.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.LocationSearchHeaderBinding
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.route.model.RecentRouteItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RecentRoutesViewHolder(val binding: LocationSearchHeaderBinding) :
    BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        // Only checks the type, throwing ClassCastException for anything else. The item's data and
        // the callback are not used.
        item as RecentRouteItem
        binding.text.text = itemView.getStringOf(R.string.title_recent_routes)
    }
}
