/*
 * Switches the shared onboarding layout to its second page by hiding the other three page
 * sections, showing the second one, and filling the common title, subtitle and bottom-hint texts
 * with this page's strings. The action button's click handler is then replaced so that the next
 * tap moves the fragment to the third-page state through showState.
 */
package com.brarilia.brarilia.onboarding.interactive.fragment.extensions

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.onboarding.interactive.fragment.InteractiveOnboardingFragment
import com.brarilia.brarilia.onboarding.interactive.fragment.InteractiveOnboardingFragment.State

fun InteractiveOnboardingFragment.showSecondOnboardingPage() {
    // Every other section is hidden, because the page shown before this one may have left its own
    // section visible.
    requireView().requireViewById<View>(R.id.sectionFirstPage).visibility = View.GONE
    requireView().requireViewById<View>(R.id.sectionThirdPage).visibility = View.GONE
    requireView().requireViewById<View>(R.id.sectionFourthPage).visibility = View.GONE

    requireView().requireViewById<View>(R.id.sectionSecondPage).visibility = View.VISIBLE

    requireView().requireViewById<AppCompatTextView>(R.id.textTitle).text =
        getString(R.string.title_find_a_truck_stop)

    requireView().requireViewById<AppCompatTextView>(R.id.textSubtitle).text =
        getString(R.string.title_every_stop_is)
    // The subtitle is made visible again because the third page hides it.
    requireView().requireViewById<AppCompatTextView>(R.id.textSubtitle).visibility = View.VISIBLE

    requireView().requireViewById<AppCompatTextView>(R.id.textBottomTitle).text =
        getString(R.string.title_tap_on_next)
    requireView().requireViewById<AppCompatTextView>(R.id.textBottomTitle).visibility = View.VISIBLE

    // Setting the listener on each visit ties the button to the page now shown.
    requireView().requireViewById<MaterialButton>(R.id.button_action).setDebouncedVibratedClickListener {
        showState(
            State.ShowingThirdPage
        )
    }
}
