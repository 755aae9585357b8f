/*
 * Shows an onboarding page with two optional text inputs. Their visibility follows the
 * activity-scoped RouteViewModel's heightAvailable and weightAvailable LiveData. A non-blank entry
 * in either input enables Continue, and keyboard actions move focus from the first input to the
 * second and then into the Next logic. Observers are attached before loadTruckPreferences is
 * called, so the loaded state reaches the views. Continue and Not now both only ask the listener
 * for the next page; nothing typed here is passed on by this class.
 */
package com.brarilia.brarilia.location.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.RouteTruckPreferencesViewedEvent
import com.brarilia.brarilia.databinding.FragmentRouteTruckInfoBinding
import com.brarilia.brarilia.extensions.widget.doOnEditorAction
import com.brarilia.brarilia.extensions.widget.doOnTextChange
import com.brarilia.brarilia.extensions.widget.hide
import com.brarilia.brarilia.extensions.widget.onClick
import com.brarilia.brarilia.extensions.widget.onDebouncedClick
import com.brarilia.brarilia.extensions.widget.show
import com.brarilia.brarilia.onboarding.pages.fragment.OnBoardingBaseFragment
import com.brarilia.brarilia.route.viewmodel.RouteViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlin.LazyThreadSafetyMode

class OnboardingRouteTruckPreferencesFragment : OnBoardingBaseFragment() {

    /**
     * Resolved against the hosting activity, so every onboarding page in that activity sees the
     * same RouteViewModel state.
     */
    private val viewModel: RouteViewModel by activityViewModel()

    // region Analytics

    private val analyticsTracker: Lazy<AnalyticsTracker> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    // endregion

    // region Listeners

    var listener: OnboardingNavigationListener? = null

    // endregion

    // region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before the root is returned because onViewCreated and every
        // listener read viewBinding.
        return FragmentRouteTruckInfoBinding.inflate(inflater, container).let {
            viewBinding = it
            viewBinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.value.track(RouteTruckPreferencesViewedEvent)
        with(viewBinding) {
            // One lambda serves both inputs and re-reads both fields on every change. For example,
            // "12" in the first input with the second blank enables Continue, and both blank
            // disables it.
            val textChangeListener = textChangeListener(this)
            firstInput.doOnTextChange(textChangeListener)
            firstInput.doOnEditorAction { firstInputEditorListener(this) }
            secondInput.doOnTextChange(textChangeListener)
            secondInput.doOnEditorAction { secondInputEditorListener(this) }
            // Next and Continue are debounced against rapid repeat taps, while Not now takes every
            // click.
            buttonNext.onDebouncedClick(::nextButtonClickListener)
            buttonContinue.onDebouncedClick(::continueButtonClickListener)
            buttonNotNow.onClick(::notNowButtonClickListener)
            viewModel.heightAvailable.observe(viewLifecycleOwner, ::observeHeightAvailable)
            viewModel.weightAvailable.observe(viewLifecycleOwner, ::observeWeightAvailable)
            viewModel.inputAvailable.observe(viewLifecycleOwner, ::observeInputAvailable)
        }
        // These lines fix the onboarding chrome. Next is hidden, so nextButtonClickListener is
        // reached here only through the inputs' keyboard actions.
        viewBinding.textDescription.show()
        viewBinding.toolbar.hide()
        viewBinding.onboardingButtonsContainer.show()
        viewBinding.buttonNext.hide()
        viewBinding.divider.hide()
        viewModel.loadTruckPreferences()
    }

    // endregion

    // region Click Event Listeners

    private fun nextButtonClickListener(view: View) {
        // A null inputAvailable counts as false. In that case focus goes to the second input when
        // the first is visible, otherwise to the first.
        if (viewModel.inputAvailable.value == true) continueButtonClickListener(view)
        else with(viewBinding) {
            if (firstInput.isVisible) secondInput.requestFocus()
            else firstInput.requestFocus()
        }
    }

    private fun continueButtonClickListener(view: View) {
        listener?.onNextPageRequested()
    }

    private fun notNowButtonClickListener(view: View) {
        listener?.onNextPageRequested()
    }

    // endregion

    // region Text Change Listeners

    private fun textChangeListener(binding: FragmentRouteTruckInfoBinding): () -> Unit = {
        binding.buttonContinue.isEnabled =
            !binding.firstInput.text.isNullOrBlank() || !binding.secondInput.text.isNullOrBlank()
    }

    // endregion

    // region Editor Action Listeners

    private fun firstInputEditorListener(binding: FragmentRouteTruckInfoBinding) {
        // With the second input hidden, the first input's action goes straight to the Next logic.
        if (binding.secondInput.isVisible) binding.secondInput.requestFocus()
        else nextButtonClickListener(binding.firstInput)
    }

    private fun secondInputEditorListener(binding: FragmentRouteTruckInfoBinding) {
        // The second input proceeds only when inputAvailable is exactly true; otherwise it just
        // drops focus and the keyboard action does nothing else.
        if (viewModel.inputAvailable.value == true) nextButtonClickListener(binding.secondInput)
        else binding.secondInput.clearFocus()
    }

    // endregion

    // region Observers

    private fun observeHeightAvailable(visible: Boolean?) {
        // Null is treated as hidden. Both observers request focus on show, so if both inputs
        // appear, whichever observer runs later keeps focus.
        val heightVisible = visible == true
        viewBinding.firstInput.isVisible = heightVisible
        if (heightVisible) viewBinding.firstInput.requestFocus()
    }

    private fun observeWeightAvailable(visible: Boolean?) {
        val weightVisible = visible == true
        viewBinding.secondInput.isVisible = weightVisible
        if (weightVisible) viewBinding.secondInput.requestFocus()
    }

    private fun observeInputAvailable(visible: Boolean?) {
        // Only an explicit false clears focus and text; null or true leaves the typed values in
        // place.
        if (visible == false) {
            viewBinding.firstInput.clearFocus()
            viewBinding.secondInput.clearFocus()
            viewBinding.firstInput.text?.clear()
            viewBinding.secondInput.text?.clear()
        }
    }

    // endregion

    // region View Binding

    private var viewBinding: FragmentRouteTruckInfoBinding by com.amplitude.android.internal.webview.a.Z(this)

    // endregion

    // region Companion

    companion object

    // endregion
}
