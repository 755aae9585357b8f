/*
 * Attaches the activity's adapter to its list with a vertical linear layout and dividers, then
 * extends the bottom padding.
 */
package com.brarilia.brarilia.referral

import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.widget.recyclerview.decoration.DividerDecoration

fun ReferralActivity.setupRecycler() {
    binding.listContent.run {
        // The label picks the activity's adapter rather than the RecyclerView's own property.
        adapter = this@setupRecycler.adapter
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(DividerDecoration(4))

        // The bottom padding becomes the view's current height plus spacing_l; before layout the
        // height is 0, so only spacing_l is added.
        setPadding(paddingLeft, paddingTop, paddingRight, height + context.resources.getDimensionPixelSize(R.dimen.spacing_l))
    }
}
