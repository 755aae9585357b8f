/*
 * Shows a new list of loads in the results activity. It sets the items on the activity's adapter,
 * shows the count text and list and hides the placeholder. It then dispatches the diff result
 * passed to the constructor to that adapter.
 */
package com.brarilia.brarilia.loadboard

import androidx.recyclerview.widget.DiffUtil
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible

class LoadResultsUpdater (
    private val activity: FindLoadResultsActivity,
    private val loads: ArrayList<*>,
    private val adapter: DiffUtil.DiffResult
) {
    fun update() {
        with(activity.viewBinding) {
            val adapter = activity.adapter
            // Items are set before dispatchUpdatesTo, so the adapter already holds the new list
            // when change notifications arrive.
            adapter.setItems(loads)
            val textResults = textResults
            val listLoads = listLoads
            textResults.setVisible()
            listLoads.setVisible()
            layoutPlaceholder.root.setGone()
            // The size both picks the plural form and fills the number, for example 1 load versus
            // 3 loads.
            textResults.text = activity.resources.getQuantityString(
                R.plurals.loads_found,
                loads.size,
                loads.size
            )
            // The local adapter shadows the constructor's diff, so the qualified reference is
            // needed to reach it.
            this@LoadResultsUpdater.adapter.dispatchUpdatesTo(adapter)
            com.facebook.appevents.internal.d.X(listLoads)
        }
    }
}
