package com.brarilia.brarilia.location.dialog

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogUnlockDealsBinding
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.location.dialog.LocationOnboardingProvider

class LocationTextUpdater(
    private val fragment: UnlockDealsDialogFragment,
    private val binding: DialogUnlockDealsBinding,
) {

    /**
     * Both branches set both titles, both images, the description and the button text, so a second
     * call leaves nothing from the other layout visible.
     */
    suspend fun update() = with(binding) {
        // Throws ClassCastException unless the view model implements LocationOnboardingProvider.
        val whatBringsYouHere =
            (fragment.viewModel.value as LocationOnboardingProvider).getWhatBringsYouHereParams()
        when (whatBringsYouHere) {
            WhatBringsYouHere.TruckSafeNavigation -> {
                textTitle.setGone()
                textDescription.text = fragment.getString(R.string.title_navigation_location_explainer_description)
                textTitleTruckSafeNavigation.setVisible()
                buttonContinue.text = fragment.getString(R.string.action_share_my_location)
                imageLocation.setGone()
                imageIcon.setVisible()
            }
            else -> {
                textTitleTruckSafeNavigation.setGone()
                textTitle.setVisible()
                textDescription.text = fragment.getString(R.string.title_diesel_deals_location_explainer_description)
                buttonContinue.text = fragment.getString(R.string.action_unlock_deals)
                imageLocation.setVisible()
                imageIcon.setGone()
            }
        }
    }
}
