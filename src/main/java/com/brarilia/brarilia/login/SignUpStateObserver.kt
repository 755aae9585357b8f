/*
 * Handles values observed by the sign-up screen, with mode fixing how each value is cast and used.
 * Mode 0 stores a loading flag, and mode 1 fills the driver-type dropdown. Mode 2 turns a
 * LoginEvent into field errors, dialogs, the loading overlay, or the post-sign-up flow. Any other
 * mode gives the email-warning dialog the activity as its listener. Each cast is unchecked against
 * the mode, so a value of the wrong type throws ClassCastException. On success, analytics and app
 * events are sent before signUpPayment opens the next onboarding screen.
 */
package com.brarilia.brarilia.login

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.adapter.OptionAdapter
import com.brarilia.brarilia.analytics.CustomValueEvent
import com.brarilia.brarilia.analytics.SignupEvent
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.extensions.showFailureDialog
import com.brarilia.brarilia.extensions.widget.clearFocusAndHideKeyboard
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.login.fragment.EmailWarningDialogFragment
import com.brarilia.brarilia.login.viewmodel.state.ContinueState
import com.brarilia.brarilia.login.viewmodel.state.EmailWarningState
import com.brarilia.brarilia.login.viewmodel.state.EmptyDriverTypeError
import com.brarilia.brarilia.login.viewmodel.state.EmptyEmailError
import com.brarilia.brarilia.login.viewmodel.state.EmptyFirstNameError
import com.brarilia.brarilia.login.viewmodel.state.EmptyLastNameError
import com.brarilia.brarilia.login.viewmodel.state.EmptyPasswordError
import com.brarilia.brarilia.login.viewmodel.state.FormInvalidState
import com.brarilia.brarilia.login.viewmodel.state.FormValidState
import com.brarilia.brarilia.login.viewmodel.state.LoginErrorState
import com.brarilia.brarilia.login.viewmodel.state.LoginEvent
import com.brarilia.brarilia.login.viewmodel.state.LoginSuccessState
import com.brarilia.brarilia.login.viewmodel.state.PasswordErrorState
import com.brarilia.brarilia.login.viewmodel.state.ShortPasswordError
import com.brarilia.brarilia.login.viewmodel.state.TwoFactorErrorState
import com.brarilia.brarilia.login.viewmodel.state.WrongEmailError
import com.brarilia.brarilia.login.viewmodel.state.WrongPhoneNumberError
import com.brarilia.brarilia.login.viewmodel.PromotionalSmsOptInCoroutine
import com.brarilia.brarilia.settings.event.LogInEventProvider
import com.brarilia.brarilia.settings.event.RegistrationCompleteEvent
import com.brarilia.brarilia.settings.event.SettingsDefaultEvent
import com.brarilia.brarilia.settings.event.SignInEvent
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements Function1, so an instance can be passed where a (Any?) -> Unit callback is expected;
 * mode is fixed when the object is built.
 */
class SignUpStateObserver(
    val activity: SignUpActivity,
    val mode: Int
) : Function1<Any?, Unit> {

    @OptIn(DelicateCoroutinesApi::class)
    override fun invoke(message: Any?) {

        // Only the holder is read here; its value is read only in the LoginSuccessState branch.
        val analyticsTracker = activity.analyticsTrackerLazy

        when (mode) {
            0 -> {
                // Mode 0 values must be a Boolean; null or any other type throws at this cast.
                activity.viewModel.loading = (message as Boolean)
            }
            1 -> {
                // The pair carries the options and the one to preselect; generic types are erased,
                // so this cast checks only that the value is a Pair.
                val dataPair = (message as Pair<List<DriverTypeEntity>, DriverTypeEntity?>)
                // Each emission builds a new adapter that replaces the previous one.
                activity.adminToolsAdapter = OptionAdapter(
                    activity, dataPair.first, 2
                )
                activity.binding.textInputDriverTypeValue.setAdapter(activity.adminToolsAdapter)
                dataPair.second?.let {
                    // The false argument sets the text without filtering the dropdown list; a null
                    // second value leaves the text unchanged.
                    activity.binding.textInputDriverTypeValue.setText(
                        activity.getString(it.titleId),
                        false
                    )
                }
            }
            2 -> {
                // The overlay covers the form while it is sent and while the driver moves on; any other state gives it back.
                if (message !is ContinueState && message !is LoginSuccessState) activity.binding.layoutLoadingProgress.root.visibility = View.GONE
                // A value that is not a LoginEvent throws here, after the overlay may already have
                // been hidden; a LoginEvent with no branch below gets only that overlay step.
                when (val state = (message as LoginEvent)) {

                    is ContinueState -> {
                        val binding = activity.binding

                        val emailLayout = binding.textInputEmail
                        val firstNameLayout = binding.textInputFirstName
                        val lastNameLayout = binding.textInputLastName
                        val passwordErrorLayout = binding.textInputInviteCode
                        val passwordLayout = binding.textInputPassword

                        // Focus is taken from all five fields and the keyboard is hidden, so no
                        // field keeps editing while the overlay covers the form.
                        firstNameLayout.clearFocus()
                        if (firstNameLayout.editText != null) {
                            val firstNameInput = firstNameLayout.editText
                            firstNameInput?.clearFocusAndHideKeyboard(true)
                        }

                        lastNameLayout.clearFocus()
                        if (lastNameLayout.editText != null) {
                            val lastNameInput = lastNameLayout.editText
                            lastNameInput?.clearFocusAndHideKeyboard(true)
                        }

                        emailLayout.editText?.clearFocusAndHideKeyboard(true)
                        emailLayout.clearFocus()

                        passwordLayout.editText?.clearFocusAndHideKeyboard(true)
                        passwordLayout.clearFocus()

                        passwordErrorLayout.editText?.clearFocusAndHideKeyboard(true)
                        passwordErrorLayout.clearFocus()

                        // The overlay is shown here; the states that give the form back hide it.
                        activity.binding.layoutLoadingProgress.root.visibility = View.VISIBLE
                    }

                    is LoginSuccessState -> {
                        // Errors are reset first, so an earlier field error does not stay on
                        // screen after success.
                        activity.resetErrors()
                        analyticsTracker.value.identify(state.user)
                        val fullName = state.user.fullName
                        val viewModel = activity.viewModel
                        // GlobalScope is not tied to the activity's lifecycle, so the opt-in keeps
                        // running even after the activity is gone.
                        GlobalScope.launch { PromotionalSmsOptInCoroutine(viewModel).invoke() }
                        analyticsTracker.value.track(
                            SignupEvent(
                            fullName = fullName,
                            email = state.user.email
                        ))
                        // Registration is reported a second time as a custom event, with a fixed
                        // event name and "Email" as the registration method.
                        analyticsTracker.value.track(CustomValueEvent(
                            mapOf(
                                "Name" to fullName,
                                "fb_registration_method" to "Email"
                            ),
                            "fb_mobile_complete_registration",
                            null
                        ))
                        // Both events are posted before signUpPayment starts; signUp = true marks
                        // this sign-in as coming from a new registration.
                        SettingsDefaultEvent.INSTANCE.postEvent(RegistrationCompleteEvent)
                        LogInEventProvider.postEvent(SignInEvent.LogInEvent(signUp = true))
                        // signUpPayment suspends, so it runs in the activity's lifecycle scope and
                        // is cancelled if the activity is destroyed before it finishes.
                        activity.lifecycleScope.launch {
                            signUpPayment(activity)
                        }

                    }

                    is EmptyFirstNameError -> {
                        // Each validation branch calls activity.resetErrors before setting its own
                        // message; WrongPhoneNumberError is the only one that does not.
                        activity.resetErrors()
                        with(activity.binding.textInputFirstName) {
                            isErrorEnabled = true
                            error = getStringOf(R.string.error_empty_first_name)
                        }
                    }

                    is EmptyLastNameError -> {
                        activity.resetErrors()
                        with(activity.binding.textInputLastName) {
                            isErrorEnabled = true
                            error = getStringOf(R.string.error_empty_last_name)
                        }
                    }

                    is EmailWarningState -> {
                        activity.resetErrors()
                        // The dialog is shown under the tag "EmailWarningDialog"; its listener is
                        // set when the fragment reaches the last branch of invoke.
                        EmailWarningDialogFragment()
                            .show(activity.supportFragmentManager, "EmailWarningDialog")
                    }

                    is LoginErrorState -> {
                        activity.resetErrors()
                        with(activity.binding.textInputEmail) {
                            isErrorEnabled = true
                            // The message is taken from the state as it is, with no string
                            // resource.
                            error = state.message
                        }
                    }

                    is EmptyEmailError -> {
                        activity.resetErrors()
                        with(activity.binding.textInputEmail) {
                            isErrorEnabled = true
                            error = getStringOf(R.string.error_empty_email_address)
                        }
                    }

                    is WrongEmailError -> {
                        activity.resetErrors()
                        with(activity.binding.textInputEmail) {
                            isErrorEnabled = true
                            error = getStringOf(R.string.warning_wrong_email)
                        }
                    }

                    is WrongPhoneNumberError -> {
                        // Without a resetErrors call, errors already shown on other fields stay
                        // visible next to this one.
                        with(activity.binding.textInputPhone) {
                            isErrorEnabled = true
                            error = getStringOf(R.string.warning_wrong_phone_number)
                        }
                    }

                    is ShortPasswordError -> {
                        activity.resetErrors()
                        with(activity.binding.textInputPassword) {
                            isErrorEnabled = true
                            error = getStringOf(R.string.error_short_password)
                            // Only this error also calls requestChildFocus on the parent, passing
                            // the password field as both the child and the focused view.
                            parent.requestChildFocus(this, this)
                        }
                    }

                    is EmptyPasswordError -> {
                        activity.resetErrors()
                        with(activity.binding.textInputPassword) {
                            isErrorEnabled = true
                            error = getStringOf(R.string.error_empty_password)
                        }
                    }

                    is EmptyDriverTypeError -> {
                        activity.resetErrors()
                        // This error is shown in a failure dialog rather than on a field, and
                        // resetErrors runs both before and after the text is read.
                        val errorText = activity.getString(R.string.error_empty_driver_type)
                        activity.resetErrors()
                        activity.showFailureDialog(errorText)
                    }

                    is PasswordErrorState -> {
                        activity.resetErrors()
                        with(activity.binding.textInputInviteCode) {
                            isErrorEnabled = true
                            error = state.message
                        }
                    }

                    is TwoFactorErrorState -> {
                        // The message is read from the state before errors are reset, then shown
                        // in a failure dialog.
                        val errorText: String = state.message
                        activity.resetErrors()
                        activity.showFailureDialog(errorText)
                    }

                    is FormValidState,
                    FormInvalidState -> {
                        with(activity.binding.buttonNext) {
                            isEnabled = true
                        }
                    }

                }

            }
            else -> {
                // Any mode other than 0, 1 or 2 expects a Fragment, and the cast throws for
                // anything else; only an EmailWarningDialogFragment receives the activity as its
                // dialogListener.
                val fragment = message as Fragment
                if (fragment is EmailWarningDialogFragment) {
                    fragment.dialogListener = activity
                }
            }
        }

    }

}
