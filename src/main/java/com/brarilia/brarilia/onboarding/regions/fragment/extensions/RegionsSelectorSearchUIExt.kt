/*
 * Switches the fragment's busy and feedback UI. showProgressLoading makes the action button
 * unclickable and blank, shows the progress bar and blocks touches on both lists;
 * hideSearchLoading undoes each of those changes. Empty selections and failures are reported in a
 * snackbar, and showSearchFailure first ends the loading state so the user can try again.
 */
package com.brarilia.brarilia.onboarding.regions.fragment.extensions

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.onboarding.regions.fragment.RegionsSelectorFragment
import com.brarilia.brarilia.widget.SnackBarBuilder
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView

internal fun RegionsSelectorFragment.showEmptySelectionError() {
    showSnackBarMessage(getString(R.string.title_choose_a_region))
}

internal fun RegionsSelectorFragment.showProgressLoading() {
    requireView().requireViewById<MaterialButton>(R.id.button_action).apply {
        // Blocks further taps on the action button while a request is in progress.
        isClickable = false
        text = ""
    }
    requireView().requireViewById<ContentLoadingProgressBar>(R.id.progress_action).visibility = View.VISIBLE
    requireView().requireViewById<CustomRecyclerView>(R.id.list_regions).touchEnabled = false
    requireView().requireViewById<CustomRecyclerView>(R.id.list_region_truck_stops).touchEnabled = false
}

internal fun RegionsSelectorFragment.showSearchFailure(message: String) {
    hideSearchLoading()
    showSnackBarMessage(message)
}

internal fun RegionsSelectorFragment.hideSearchLoading() {
    requireView().requireViewById<ContentLoadingProgressBar>(R.id.progress_action).visibility = View.GONE
    requireView().requireViewById<MaterialButton>(R.id.button_action).apply {
        isClickable = true
        // Always restores the chooser label; on success showState(ShowingDetails) runs afterwards
        // and replaces it.
        text = getString(R.string.title_next)
    }
    requireView().requireViewById<CustomRecyclerView>(R.id.list_regions).touchEnabled = true
    requireView().requireViewById<CustomRecyclerView>(R.id.list_region_truck_stops).touchEnabled = true
}

private fun RegionsSelectorFragment.showSnackBarMessage(message: String) {
    // Nothing is shown when the fragment has no view.
    view?.run {
        // The local copy is needed because inside the builder's apply block the name message
        // refers to the builder's own property.
        val text = message
        SnackBarBuilder(this).apply {
            backgroundColor = ContextCompat.getColor(context, R.color.primary_dark)
            textColor = ContextCompat.getColor(context, R.color.white)
            this.message = text
        }
            .build()
            .show()
    }
}
