package androidx.appcompat.app

import android.view.View
import com.brarilia.brarilia.databinding.RecommendedBinding
import com.brarilia.brarilia.fuelsearch.adapter.RecommendedStopsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopDetailsAction
import com.brarilia.brarilia.fuelsearch.adapter.model.TruckStopMinimalItem
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelEventHandler
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

/**
 * Stands in for the base that R8 merged into appcompat's `app.h0` (not AppCompat's API), as the
 * find-fuel drawer's pages use it (recommended stops, recent purchases, recently viewed): a page
 * held by its fragment ([a_3]) that shows its stops in one section of the drawer.
 */
abstract class h0(@JvmField val a_3: Any?) {

    /** The page's state or the analytics event of its failure; each page says which. */
    abstract fun B(): Any?

    /** The page's section in the drawer, or null while the fragment has no view. */
    abstract fun s(): RecommendedBinding?

    /** Starts the page's load and returns the page. */
    abstract fun M(): h0

    /** The section's title. */
    abstract fun T(): Int

    /** The text the section shows when the page has no stops. */
    abstract fun l(): Int

    /** The other of [B]'s two values. */
    abstract fun r(): Any?

    /** Opens a tapped row's stop, as a tapped nearby row does. */
    val stopListener: (Any?) -> Unit = { FindFuelEventHandler(a_3 as FindFuelFragment, 1)(TruckStopDetailsAction((it as TruckStopMinimalItem).truckStop)) }

    /** Titles the page's section and starts its first load. */
    fun setup() {
        s()?.let {
            it.titleText.setText(T())
            it.emptyText.setText(l())
        }
        M()
    }

    /** Loads the page's stops again. */
    fun refresh() {
        M()
    }

    /** Shows [items] in the page's list, or the empty text when there are none. */
    fun R(items: List<TruckStopMinimalItem>) {
        val section = s() ?: return
        val list = section.recyclerView
        val adapter = list.adapter as? RecommendedStopsAdapter
            ?: RecommendedStopsAdapter().also { it.stopListener = stopListener; list.adapter = it }
        adapter.stops = ArrayList(items)
        adapter.notifyDataSetChanged()
        list.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        section.emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        section.root.visibility = View.VISIBLE
    }

    /** Hides the page's section. */
    fun z() {
        s()?.root?.visibility = View.GONE
    }
}
