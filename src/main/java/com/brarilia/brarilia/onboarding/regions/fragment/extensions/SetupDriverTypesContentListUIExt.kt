/*
 * Builds the vertical driver-type list for DriverTypesFragment: it creates an adapter, attaches it
 * with a layout manager and a decoration, and turns a tapped driver type into an analytics event
 * plus a save through the view model.
 */
package com.brarilia.brarilia.onboarding.regions.fragment.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.invite.adapter.SimpleHorizontalListDecoration
import com.brarilia.brarilia.onboarding.regions.adapter.DriverTypesContentAdapter
import com.brarilia.brarilia.onboarding.regions.adapter.action.DriverTypeItemAction
import com.brarilia.brarilia.onboarding.regions.fragment.DriverTypesFragment

fun DriverTypesFragment.setupDriverTypesContentList() {
    // Kept on the fragment so the observer in setupObservers can call setContent on it, so this
    // must run before that observer gets data.
    adapter = DriverTypesContentAdapter()

    view!!.requireViewById<RecyclerView>(R.id.list_driver_types).run {
        // The label is needed because inside run a bare adapter would mean the RecyclerView's own
        // property.
        adapter = this@setupDriverTypesContentList.adapter
    }

    // With a null context no layout manager is set, and the list shows no items.
    context?.let { nonNullContext ->
        view!!.requireViewById<RecyclerView>(R.id.list_driver_types).layoutManager =
            LinearLayoutManager(nonNullContext).also { layoutManager ->
                layoutManager.orientation = LinearLayoutManager.VERTICAL
            }
    }

    val decoration = SimpleHorizontalListDecoration()

    view!!.requireViewById<RecyclerView>(R.id.list_driver_types).addItemDecoration(decoration)

    adapter.driverTypeActions = { actions ->
        when (actions) {
            is DriverTypeItemAction.DriverTypeSelected -> {
                // A driver type with a null name is reported as empty text.
                userEventsManager.registerEvent(AnalyticEvent.ChooseDriverType(actions.driverType.name.orEmpty()))
                viewModel.saveDriverType(actions.driverType)
            }
        }
    }
}
