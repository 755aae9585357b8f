package com.brarilia.brarilia.turnbyturnnavigation

import com.brarilia.brarilia.R

class FuelRecommendationDismisser(
    private val activity: TurnByTurnNavigationActivity
) {
    fun dismissFuelRecommendation() {
        // The route view is reset even when there is no fragment or the removal is skipped.
        activity.resetRouteView()
        val fuelRecommendation = activity.supportFragmentManager.findFragmentByTag(
            "FuelRecommendationFragment"
        )
        if (fuelRecommendation != null) {
            // Committing after state is saved throws IllegalStateException. In that case the
            // fragment is left in place.
            if (!activity.supportFragmentManager.isStateSaved) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    0, // enter
                    R.anim.slide_to_bottom, // exit
                    0, // popEnter
                    0 // popExit
                )
                transaction.remove(fuelRecommendation)
                transaction.commit()

                // Scheduled only when the removal was committed.
                activity.binding.root.postDelayed(
                    ModalDialogHideRunnable(
                        activity, 2
                    ),
                    500L
                )
            }
        }
    }
}
