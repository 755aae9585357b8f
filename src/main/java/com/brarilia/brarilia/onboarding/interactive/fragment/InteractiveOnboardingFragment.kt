/*
 * Hosts the four-page interactive onboarding inside one layout. showState switches pages by
 * calling the matching page extension helper, and then records the page in state. onViewCreated
 * starts on the first page and then installs the onboarding state observer. The first and fourth
 * page helpers receive the Koin-provided view model, which they use to wire their buttons.
 */
package com.brarilia.brarilia.onboarding.interactive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.onboarding.interactive.fragment.extensions.setupOnboardingStateObserver
import com.brarilia.brarilia.onboarding.interactive.fragment.extensions.showFirstOnboardingPage
import com.brarilia.brarilia.onboarding.interactive.fragment.extensions.showFourthOnboardingPage
import com.brarilia.brarilia.onboarding.interactive.fragment.extensions.showSecondOnboardingPage
import com.brarilia.brarilia.onboarding.interactive.fragment.extensions.showThirdOnboardingPage
import com.brarilia.brarilia.onboarding.interactive.viewmodel.InteractiveOnBoardingViewModel

import org.koin.android.viewmodel.ext.android.viewModel

class InteractiveOnboardingFragment : Fragment() {
    /**
     * This is null until the first showState call. It holds the page most recently passed to
     * showState.
     */
    private var state: State? = null
    /**
     * Koin resolves this lazily on first access. The fragment's view must exist before the page
     * helpers use it together with requireView.
     */
    internal val viewModel: InteractiveOnBoardingViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_interactive_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page is rendered before the observer is installed, so the observer always
        // starts from a visible page.
        showState(State.ShowingFirstPage)
        setupOnboardingStateObserver()
    }

     sealed class State {
        object ShowingFirstPage : State()
        object ShowingSecondPage : State()
        object ShowingThirdPage : State()
        object ShowingFourthPage : State()
    }

    fun showState(state: State) {
        // Each State object maps to exactly one page helper. A new State subclass needs its own
        // branch here to get any rendering.
        when (state) {
            is State.ShowingFirstPage -> showFirstOnboardingPage(
                viewModel
            )
            is State.ShowingSecondPage -> showSecondOnboardingPage()
            is State.ShowingThirdPage -> showThirdOnboardingPage()
            is State.ShowingFourthPage -> showFourthOnboardingPage(
                viewModel
            )
        }

        // This is assigned only after the helper returns. If a requireViewById lookup throws,
        // state keeps the previous page.
        this.state = state
    }
}
