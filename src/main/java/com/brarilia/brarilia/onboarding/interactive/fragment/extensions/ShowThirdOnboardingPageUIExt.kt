/*
 * Switches the shared layout to the third page by hiding the other sections and the subtitle, then
 * wires the slide control. When a slide starts, the slider is hidden and a progress spinner is
 * shown. When the slide animation ends, a coroutine in the fragment's lifecycleScope waits, swaps
 * the spinner back for the slider, waits again and moves to the fourth-page state. That coroutine
 * is cancelled if the fragment's lifecycle is destroyed during the waits.
 */
package com.brarilia.brarilia.onboarding.interactive.fragment.extensions

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.extension.setActions
import com.brarilia.brarilia.onboarding.interactive.fragment.InteractiveOnboardingFragment
import com.brarilia.brarilia.onboarding.interactive.fragment.InteractiveOnboardingFragment.State
import com.ncorti.slidetoact.SlideToActView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun InteractiveOnboardingFragment.showThirdOnboardingPage() {
    requireView().requireViewById<View>(R.id.sectionFirstPage).visibility = View.GONE
    requireView().requireViewById<View>(R.id.sectionSecondPage).visibility = View.GONE
    requireView().requireViewById<View>(R.id.sectionFourthPage).visibility = View.GONE

    requireView().requireViewById<View>(R.id.sectionThirdPage).visibility = View.VISIBLE

    requireView().requireViewById<AppCompatTextView>(R.id.textTitle).text =
        getString(R.string.title_simple_code_to_get_discount)

    // This page has no subtitle, and showSecondOnboardingPage restores it.
    requireView().requireViewById<AppCompatTextView>(R.id.textSubtitle).visibility = View.GONE

    requireView().requireViewById<AppCompatTextView>(R.id.textBottomTitle).text =
        getString(R.string.title_slide_right)
    requireView().requireViewById<AppCompatTextView>(R.id.textBottomTitle).visibility = View.VISIBLE

    requireView().requireViewById<SlideToActView>(R.id.button_brarilia_pay).setActions(onSlideAnimationStarted = {
        it.visibility = View.INVISIBLE

        requireView().requireViewById<ContentLoadingProgressBar>(R.id.progress_brarilia_pay).visibility =
            View.VISIBLE
    }, onSlideAnimationEnded = {
        lifecycleScope.launch {
            // The spinner stays on screen for 1500 ms before it is hidden.
            delay(1500)

            requireView().requireViewById<ContentLoadingProgressBar>(R.id.progress_brarilia_pay).visibility =
                View.GONE

            it.visibility = View.VISIBLE

            // The slider stays visible for a further 1000 ms, so the page changes 2500 ms after
            // the slide ends.
            delay(1000)

            showState(
                State.ShowingFourthPage
            )
        }
    })
}
