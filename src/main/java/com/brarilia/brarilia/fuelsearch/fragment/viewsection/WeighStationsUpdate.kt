/*
 * Puts a new list of weigh stations into the drawer as a suspend block: it replaces the adapter's
 * items, shows the list with a pluralized count, refreshes the drawer and shows the mini cap when
 * a weigh station is selected. The adapter is updated even without a binding, but the view changes
 * and finishContentUpdate happen only when q() gives one.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import kotlinx.coroutines.CoroutineScope

class WeighStationsUpdate(
        private val section: DrawerSectionController,
        private val content: List<WeighStationUiModel>,
        private val fragment: FindFuelFragment,
        private val recyclerView: androidx.recyclerview.widget.t
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = section.weighStationsAdapter()

        adapter.weighStations.run {
            // clear then addAll replaces the whole list; an empty content still shows the list,
            // with a count of zero.
            clear()
            addAll(content)
        }

        adapter.notifyDataSetChanged()

        fragment.bindingHolder?.q()?.also { binding ->
            binding.sectionWeighStations.run {
                textEmptyWeighStations.setGone()
                listWeighStations.setVisible()
                // content.size both picks the plural form and fills the number, e.g. 1 and 5 take
                // different forms in English.
                weighStationsCount.text = fragment.resources.getQuantityString(
                        R.plurals.weigh_stations, content.size, content.size)
            }
            section.refreshDrawer()

            if (fragment.selectedWeighStation != null) {
                section.showMiniCap()
            }

            val items = section.weighStationsAdapter()
            recyclerView.c(items)

            // finishContentUpdate runs last, after the drawer refresh and after the adapter is
            // passed to recyclerView.c.
            section.finishContentUpdate()
        }
    }
}
