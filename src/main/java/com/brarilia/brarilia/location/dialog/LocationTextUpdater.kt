/*
 * Sets the unlock-deals dialog's title, description, button text and image for the answer held by
 * the fragment's view model. update is a suspend function, and the fragment launches it in its
 * lifecycle scope after binding the buttons.
 */
package com.brarilia.brarilia.location.dialog

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogUnlockDealsBinding
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.onboarding.viewmodel.WhatBringsYouHereParamsViewModel

class LocationTextUpdater(
    private val fragment: UnlockDealsDialogFragment,
    private val binding: DialogUnlockDealsBinding,
) {

    suspend fun update() = with(binding) {
        // Throws ClassCastException unless the fragment's view model is the params view model.
        val whatBringsYouHere =
            (fragment.viewModel.value as WhatBringsYouHereParamsViewModel).getWhatBringsYouHereParams()
        // Only TruckSafeNavigation gets the navigation layout; any other answer gets the deals
        // layout.
        when (whatBringsYouHere) {
            // Each branch sets both titles and both images, so exactly one of each is visible
            // whichever branch ran before.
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
