package com.brarilia.brarilia.onboarding.interactive.fragment.extensions

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.onboarding.interactive.fragment.InteractiveOnboardingFragment
import com.brarilia.brarilia.onboarding.interactive.viewmodel.InteractiveOnBoardingViewModel

/**
 * Only the fourth section stays visible. The shared title is replaced, and the subtitle and bottom
 * title are hidden for this page.
 */
fun InteractiveOnboardingFragment.showFourthOnboardingPage(viewModel: InteractiveOnBoardingViewModel) {
    requireView().findViewById<View>(R.id.sectionFirstPage).isVisible = false
    requireView().findViewById<View>(R.id.sectionSecondPage).isVisible = false
    requireView().findViewById<View>(R.id.sectionThirdPage).isVisible = false
    requireView().findViewById<View>(R.id.sectionFourthPage).isVisible = true

    requireView().findViewById<AppCompatTextView>(R.id.textTitle).text =
        getString(R.string.title_example_code)
    requireView().findViewById<AppCompatTextView>(R.id.textSubtitle).isVisible = false
    requireView().findViewById<AppCompatTextView>(R.id.textBottomTitle).isVisible = false
    requireView().findViewById<MaterialButton>(R.id.buttonFindFuel)
        .setDebouncedVibratedClickListener {
        }
}
