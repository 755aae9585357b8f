/*
 * Packs several load board actions into one Function0, with the integer kind choosing which one
 * runs. Kind 0, and any value not listed, returns a new LoadListAdapter whose item clicks go to
 * LoadBoardBindingHandler with 3 or 2 respectively. Kinds 1 to 8 act on the fragment and return
 * Unit. These actions use the fragment's analytics, view model, child fragment manager and result
 * launchers. Kinds 7 and 8 call requireContext, so the fragment must be attached when they run.
 */
package com.brarilia.brarilia.loadboard.fragment

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.FindLoadsEvent
import com.brarilia.brarilia.analytics.TapAiBanner
import com.brarilia.brarilia.analytics.TapFindLoadsEvent
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.loadboard.LoadBoardDefaultsActivity
import com.brarilia.brarilia.loadboard.adapter.LoadListAdapter
import com.brarilia.brarilia.loadboard.dialog.CallDialog
import com.brarilia.brarilia.location.LocationSearchActivity
import com.brarilia.brarilia.location.model.LocationShortcutOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one of the load board screen's actions, selected by [kind].
 */
class LoadBoardFragmentInvoker(
    private val fragment: LoadBoardFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return LoadListAdapter()
                .also { it.onItemClick = LoadBoardBindingHandler(fragment, 3) }
            // When the fragment is detached, activity is null and nothing happens.
            1 -> fragment.activity?.finish()
            2 -> {
                fragment.analytics.track(TapFindLoadsEvent.TAP_FIND_LOADS)
                val viewModel = fragment.viewModel
                // The search runs on the IO dispatcher inside viewModelScope, so it is not tied to
                // this fragment's lifecycle.
                viewModel.registerJob(
                    "findLoads",
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.search() }
                )
            }
            3 -> fragment.context?.let {
                it.startActivity(LoadBoardDefaultsActivity::class.java)
            }
            // Kinds 4 and 5 do the same thing.
            4 -> fragment.selectTab(0)
            5 -> fragment.selectTab(0)
            6 -> {
                val source = FindLoadsEvent.findLoads
                fragment.analytics.track(TapAiBanner(source))
                CallDialog.newInstance(source)
                    .show(fragment.childFragmentManager, "CallAiDialog")
            }
            // Pick-up offers the current location as its shortcut, while drop-off (kind 8) offers
            // ANYWHERE. Each result returns through its own launcher.
            // The search screen reads its arguments from the "args" extra.
            7 -> fragment.firstResultLauncher.launch(
                Intent(fragment.requireContext(), LocationSearchActivity::class.java).putExtra(
                    "args", LocationSearchActivity.Args(
                        fragment.getString(R.string.title_pick_up),
                        LocationShortcutOption.MY_LOCATION
                    )
                )
            )
            8 -> fragment.secondResultLauncher.launch(
                Intent(fragment.requireContext(), LocationSearchActivity::class.java).putExtra(
                    "args", LocationSearchActivity.Args(
                        fragment.getString(R.string.title_drop_off),
                        LocationShortcutOption.ANYWHERE
                    )
                )
            )
            else -> return LoadListAdapter()
                .also { it.onItemClick = LoadBoardBindingHandler(fragment, 2) }
        }
        return Unit
    }
}
