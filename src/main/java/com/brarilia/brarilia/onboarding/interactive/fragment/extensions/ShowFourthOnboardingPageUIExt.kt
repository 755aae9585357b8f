/*
 * Renders the fourth onboarding page. It shows only that page's section, sets the title to the
 * example-code string and hides the subtitle and bottom title.
 */
package com.brarilia.brarilia.onboarding.interactive.fragment.extensions

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.onboarding.interactive.fragment.InteractiveOnboardingFragment
import com.brarilia.brarilia.onboarding.interactive.viewmodel.InteractiveOnBoardingViewModel

fun InteractiveOnboardingFragment.showFourthOnboardingPage(viewModel: InteractiveOnBoardingViewModel) {
    // All four sections are set explicitly, so the result does not depend on which page was
    // showing before.
    requireView().requireViewById<View>(R.id.sectionFirstPage).isVisible = false
    requireView().requireViewById<View>(R.id.sectionSecondPage).isVisible = false
    requireView().requireViewById<View>(R.id.sectionThirdPage).isVisible = false
    requireView().requireViewById<View>(R.id.sectionFourthPage).isVisible = true

    requireView().requireViewById<AppCompatTextView>(R.id.textTitle).text =
        getString(R.string.title_example_code)
    requireView().requireViewById<AppCompatTextView>(R.id.textSubtitle).isVisible = false
    requireView().requireViewById<AppCompatTextView>(R.id.textBottomTitle).isVisible = false
    requireView().requireViewById<MaterialButton>(R.id.button_find_fuel)
        .setDebouncedVibratedClickListener {
        }
}
