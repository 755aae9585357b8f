/*
 * Renders the first onboarding page. It leaves only the first section visible, ties the title text
 * and submit button to the Lottie animation's progress, and makes the submit button finish
 * onboarding. Submitting starts the background onboarding-done write without waiting for it. It
 * then opens the main navigation screen with first_time_open set and finishes the activity.
 */
package com.brarilia.brarilia.onboarding.interactive.fragment.extensions

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.onboarding.extensions.setOnboardingDone
import com.brarilia.brarilia.onboarding.interactive.fragment.InteractiveOnboardingFragment
import com.brarilia.brarilia.onboarding.interactive.viewmodel.InteractiveOnBoardingViewModel

fun InteractiveOnboardingFragment.showFirstOnboardingPage(viewModel: InteractiveOnBoardingViewModel) {
    // Each page helper sets all four sections, so only one page is visible whichever page was
    // shown before.
    requireView().requireViewById<View>(R.id.sectionFirstPage).isVisible = true
    requireView().requireViewById<View>(R.id.sectionSecondPage).isVisible = false
    requireView().requireViewById<View>(R.id.sectionThirdPage).isVisible = false
    requireView().requireViewById<View>(R.id.sectionFourthPage).isVisible = false
    // Clears the title mid-animation, then shows the title and submit button near its end
    requireView().requireViewById<LottieAnimationView>(R.id.animation)
        .addAnimatorUpdateListener { animation ->
            val progress = (animation.animatedFraction * 100).toInt()
            // Progress is the fraction times 100, truncated. A fraction of 0.799 gives 79, which
            // clears the title, while 0.80 gives 80, which shows it. Values 0 to 49 fall through
            // to the logging branch.
            when (progress) {
                in 50..79 -> requireView().requireViewById<AppCompatTextView>(R.id.text_animation_title).text =
                    ""

                in 80..100 -> {
                    // This branch runs on every animation frame from 80 onward, so the same text
                    // and visibility are set again each frame.
                    requireView().requireViewById<AppCompatTextView>(R.id.text_animation_title).text =
                        getString(R.string.title_pay_with_brarilia)
                    requireView().requireViewById<MaterialButton>(R.id.button_submit).isVisible = true
                }

                else -> {
                    Log.e("Value animatedFraction:", progress.toString())
                }
            }
        }

    // The debounced listener limits rapid repeat taps. No initial_region is passed here, so the
    // main screen receives only first_time_open.
    requireView().requireViewById<MaterialButton>(R.id.button_submit).setDebouncedVibratedClickListener {
        viewModel.setOnboardingDone()
        startActivity(MainNavigationActivity::class.java, Bundle().apply {
            putBoolean("first_time_open", true)
        })
        activity?.finish()
    }
}

/**
 * Blanks the submit button's label, stops it from taking clicks and shows the loading progress bar
 * in its place.
 */
private fun InteractiveOnboardingFragment.showLoadingIndicator() {
    requireView().requireViewById<MaterialButton>(R.id.button_submit).text = ""
    requireView().requireViewById<MaterialButton>(R.id.button_submit).isClickable = false
    requireView().requireViewById<ContentLoadingProgressBar>(R.id.progress_loading_action).isVisible =
        true
}
