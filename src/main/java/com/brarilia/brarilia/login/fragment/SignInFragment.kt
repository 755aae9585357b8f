package com.brarilia.brarilia.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.ViewModelLoader
import com.brarilia.brarilia.account.FormTextWatcher
import com.brarilia.brarilia.analytics.LoginAnalytics
import com.brarilia.brarilia.analytics.ViewLoginScreen
import com.brarilia.brarilia.checkout.viewmodel.CallbackDispatcher
import com.brarilia.brarilia.databinding.FragmentSignInBinding
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.widget.addDecimalFilter
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setInvisible
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.ViewActionRunner
import com.brarilia.brarilia.login.viewmodel.SessionViewModel
import com.brarilia.brarilia.login.viewmodel.state.ContinueState

class SignInFragment : AuthBaseFragment() {
    override val isChecked: Boolean
        get() {
            // True only while the view model's current value is ContinueState; before anything is
            // posted the value is null, which gives false.
            return loginViewModel.liveData.value is ContinueState
        }

    companion object

    /**
     * Created on first access with no locking, so it must only be read from one thread.
     */
    private val loginViewModel: SessionViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLoader(this, FragmentAnalyticsProvider(this, 1), 20),
    )

    private var viewBinding: FragmentSignInBinding by com.facebook.appevents.codeless.i.i0(this)

    private val analytics: LoginAnalytics by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        FragmentAnalyticsProvider(this, 0),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        viewBinding = FragmentSignInBinding.inflate(inflater, group, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        analytics.track(ViewLoginScreen)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // NOTE: Tint the navigation bar with the overlay color.
        val colorsOverlayDefaultPrimary = R.color.colors_overlay_default_primary
        activity?.let { fragmentActivity ->
            val color = fragmentActivity.getColor(colorsOverlayDefaultPrimary)
            fragmentActivity.window.navigationBarColor = color

            changeStatusBarColorWithLightTheme(color)
        }

        val binding = viewBinding
        val buttonSignUp = binding.buttonSignUp
        val signInCard = binding.cardUserInfoForm
        val labelSignUp = binding.textAccountQuestionLabel

        // Prefill the email only when the argument is non-blank and passes the check against this
        // pattern; otherwise the field is left untouched.
        arguments?.getString("email")
            ?.takeIf {
                it.isNotBlank() &&
                    com.facebook.appevents.iap.u.P(it, "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$")
            }
            ?.let {
                signInCard.textInputEmail.editText?.setText(it)
            }

        // A bundle without "show_sign_up" reads as false and hides both views; with no arguments
        // at all they stay visible.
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

        emailInputLayout.editText?.addTextChangedListener(FormTextWatcher(this, 9))
        passwordInputLayout.editText?.addTextChangedListener(FormTextWatcher(this, 9))

        signInCard.buttonForgotPassword.setDebouncedClick(ViewActionRunner(12, this, signInCard))

        signInCard.buttonClose.setDebouncedClick(SignInNavigationAction(this, 1))

        // Tied to the view lifecycle so updates stop once the view and its binding are destroyed.
        loginViewModel.liveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 22))
    }
}
