/*
 * Handles the fuel-stop recommendation shown during navigation. Accepting it passes the
 * recommendation to the view model. Dismissing it clears it from the activity, resets the route
 * view and removes its fragment, with an optional slide-out animation, then hides the modal
 * container.
 */
package com.brarilia.brarilia.turnbyturnnavigation

import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.setGone

class FuelRecommendationDismisser(
    val activity: TurnByTurnNavigationActivity
) {
    /**
     * Takes the recommended stop into the route: the route through it that came with the
     * recommendation replaces the current one.
     */
    fun addFuelStopToRoute() {
        activity.fuelRecommendation?.let { activity.viewModel.addRecommendedStop(it) }
    }

    fun dismissFuelRecommendation(animate: Boolean = true) {
        activity.fuelRecommendation = null
        activity.resetRouteView()
        val fuelRecommendation = activity.supportFragmentManager.findFragmentByTag(
            "FuelRecommendationFragment"
        )
        if (fuelRecommendation != null) {
            // Committing a transaction after state is saved would throw, so in that case the
            // fragment stays and the container is not hidden.
            if (!activity.supportFragmentManager.isStateSaved) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    0, // enter
                    if (animate) R.anim.slide_to_bottom else 0, // exit
                    0, // popEnter
                    0 // popExit
                )
                transaction.remove(fuelRecommendation)
                transaction.commit()

                // The 500 ms delay lets the slide-out animation finish before the container
                // disappears.
                activity.binding.root.postDelayed({ activity.binding.modalDialogContainer.setGone() }, 500L)
            }
        }
    }
}
