/*
 * Runs the email-and-password sign-in screen. It inflates the form, keeps the next button enabled
 * only while the email and password checks hold, and starts the request in the view model's scope.
 * Progress and results come back through the view model's LiveData, which onLoginEvent observes
 * for the view's lifetime. onLoginEvent turns each state into a loader, a dialog or a finished
 * activity. The same LiveData value drives back handling through isChecked, so back is blocked
 * exactly while ContinueState is held. Arguments can prefill the email and decide whether the
 * sign-up link shows.
 */
package com.brarilia.brarilia.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Activity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.SuccessfulLoginEvent
import com.brarilia.brarilia.analytics.ViewLoginScreen
import com.brarilia.brarilia.base.dialog.FailureDialogFragment
import com.brarilia.brarilia.databinding.FragmentSignInBinding
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.ViewActionRunner
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.widget.addDecimalFilter
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.clearFocusAndHideKeyboard
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setInvisible
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.login.SignInActivity
import com.brarilia.brarilia.login.SignInMode
import com.brarilia.brarilia.login.viewmodel.PromotionalSmsOptInCoroutine
import com.brarilia.brarilia.login.viewmodel.SignInLambda
import com.brarilia.brarilia.login.viewmodel.UserExperienceViewModel
import com.brarilia.brarilia.login.viewmodel.state.ContinueState
import com.brarilia.brarilia.login.viewmodel.state.LoginEvent
import com.brarilia.brarilia.login.viewmodel.state.LoginSuccessState
import com.brarilia.brarilia.login.viewmodel.state.TwoFactorErrorState
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInFragment : AuthBaseFragment() {
    /**
     * True while the view model's latest value is ContinueState, which runs from the click that
     * starts sign-in until a success or error state replaces it. A null value before any event
     * counts as false.
     */
    val isChecked: Boolean
        get() {
            return loginViewModel.liveData.value is ContinueState
        }

    /** Back is held while a sign-in is running. */
    override fun onBackPressed(): Boolean = isChecked

    companion object

    /**
     * A Koin view model scoped to this fragment, so it survives configuration changes and its
     * viewModelScope outlives the view that launched work on it.
     */
    private val loginViewModel: UserExperienceViewModel by viewModel()

    private var viewBinding: FragmentSignInBinding by com.facebook.appevents.codeless.i.i0(this)

    /**
     * Created on first use. SYNCHRONIZED lets only one thread run the initializer, so onResume and
     * the login observer share one instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val analytics: AnalyticsManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        FragmentAnalyticsProvider(this, 0) as () -> AnalyticsManager,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = FragmentSignInBinding.inflate(inflater, group, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another screen or app logs
        // another view.
        analytics.track(ViewLoginScreen.viewLoginScreen)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // NOTE: Tint the navigation bar with the overlay color.
        val colorsOverlayDefaultPrimary = R.color.colors_overlay_default_primary
        // Skipped when the fragment has no activity, which leaves the bar colors as they were.
        activity?.let { fragmentActivity ->
            val color = fragmentActivity.getColor(colorsOverlayDefaultPrimary)
            fragmentActivity.window.navigationBarColor = color

            changeStatusBarColorWithLightTheme(color)
        }

        val binding = viewBinding
        val buttonSignUp = binding.buttonSignUp
        val signInCard = binding.cardUserInfoForm
        val labelSignUp = binding.textAccountQuestionLabel

        // Prefill happens only for a non-blank email that passes the same check the form uses;
        // otherwise the field keeps whatever it held.
        arguments?.getString("email")
            ?.takeIf {
                it.isNotBlank() &&
                    com.facebook.appevents.iap.u.P(it, "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$")
            }
            ?.let {
                signInCard.textInputEmail.editText?.setText(it)
            }

        // getBoolean returns false for a missing key, so sign-up is hidden unless show_sign_up is
        // passed as true. With no arguments bundle at all, it stays visible.
        arguments?.let { arguments ->
            if (!arguments.getBoolean("show_sign_up")) {
                labelSignUp.setInvisible()
                buttonSignUp.setInvisible()
            }
        }

        buttonSignUp.setDebouncedClick(SignInNavigationAction(this, 0))

        val passwordInputLayout = signInCard.textInputPassword
        val emailInputLayout = signInCard.textInputEmail

        androidx.work.impl.model.f.n(passwordInputLayout)
        passwordInputLayout.editText?.addDecimalFilter()
        emailInputLayout.editText?.addDecimalFilter()

        // The button is on only while the email passes the pattern and the password isn't blank.
        val checkForm = { _: android.text.Editable? ->
            androidx.work.impl.model.f.m(emailInputLayout)
            signInCard.buttonNext.isEnabled =
                com.facebook.appevents.iap.u.P(androidx.work.impl.model.f.u(emailInputLayout, true), "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$") &&
                    com.facebook.appevents.iap.u.S(androidx.work.impl.model.f.u(passwordInputLayout, false))
        }
        emailInputLayout.editText?.doAfterTextChanged(checkForm)
        passwordInputLayout.editText?.doAfterTextChanged(checkForm)
        // Called once by hand so the button's enabled state already matches a prefilled email
        // before the user types anything.
        checkForm(null)

        // ContinueState is set before the launch so the loader shows before the request runs.
        signInCard.buttonNext.setDebouncedClick {
            // Both reads must be non-null for anything to happen; a null from either leaves the
            // click with no effect and no message.
            val email = androidx.work.impl.model.f.u(emailInputLayout, true)
            val password = androidx.work.impl.model.f.u(passwordInputLayout, false)
            if (email != null && password != null) {
                loginViewModel.liveData.value = ContinueState
                // viewModelScope keeps the request running if the view is destroyed, and
                // Dispatchers.IO keeps the work off the main thread. The LiveData value above is
                // set on the click's main thread, where setValue must run.
                loginViewModel.viewModelScope.launch(Dispatchers.IO) { SignInLambda(loginViewModel, email, password)() }
            }
        }

        binding.buttonForgotPassword.setDebouncedClick(ViewActionRunner(12, this, signInCard))

        signInCard.buttonClose.setDebouncedClick(SignInNavigationAction(this, 1))

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. A new
        // view gets the latest value redelivered, so a held ContinueState shows the loader again.
        loginViewModel.liveData.observe(viewLifecycleOwner, Observer(::onLoginEvent))
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun onLoginEvent(state: LoginEvent) {
        val section = viewBinding.cardUserInfoForm
        when (state) {
            is ContinueState -> {
                // Focus is cleared on both fields so the keyboard hides while the loader covers
                // the form. isClickable is used rather than isEnabled because checkForm rewrites
                // isEnabled on each edit.
                section.textInputEmail.editText?.clearFocusAndHideKeyboard(false)
                section.textInputPassword.editText?.clearFocusAndHideKeyboard(false)
                // The button stays unclickable until LoginSuccessState or TwoFactorErrorState
                // turns it back on.
                section.buttonNext.isClickable = false
                section.layoutLoadingProgress.root.setVisible()
            }
            is LoginSuccessState -> {
                section.layoutLoadingProgress.root.setGone()
                section.buttonNext.isClickable = true
                analytics.track(SuccessfulLoginEvent.successfulLogin)
                // On success the user is identified before RESULT_OK is set and the activity
                // finishes.
                (loginHost as SignInActivity?)?.let { activity ->
                    activity.analytics.value.identify(state.user)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                // GlobalScope is not cancelled with the fragment or the activity: the promotional
                // SMS setting is saved after both are gone.
                val viewModel = loginViewModel
                // Only the view model is captured, not the fragment, so the coroutine keeps no
                // reference to the finished screen.
                GlobalScope.launch { PromotionalSmsOptInCoroutine(viewModel).invoke() }
            }
            is TwoFactorErrorState -> {
                section.layoutLoadingProgress.root.setGone()
                // Clicks come back so the user can retry, and the loader is hidden before any
                // dialog appears.
                section.buttonNext.isClickable = true
                val message = state.message
                // A case-sensitive substring match: only this phrase gets the fixed bad-login
                // dialog, and any other message is shown as received.
                if (message.contains("user credentials are invalid")) {
                    // Both dialogs go on the child fragment manager under the same tag, so they
                    // belong to this fragment's lifetime.
                    FailureDialogFragment.newInstanceWithIcon(R.string.message_bad_login)
                        .show(childFragmentManager, "DefaultFailureDialog")
                } else {
                    FailureDialogFragment.newInstance(0, message)
                        .show(childFragmentManager, "DefaultFailureDialog")
                }
            }
            else -> {}
        }
    }
}
