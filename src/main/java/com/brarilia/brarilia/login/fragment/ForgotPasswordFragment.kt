/*
 * Drives the forgot-password screen: it checks the email field as the user types, wires the submit
 * and magic-link buttons to ForgotPasswordClickAction, and reacts to the reset view model's state.
 * After a submit, the view model emits sending, complete or failed states. onViewEffect turns
 * these into a loading overlay, a success dialog or a failure dialog. The fragment listens for the
 * success dialog's dismissal through DialogDismissListener and then closes its activity, so a
 * finished reset leaves the screen. It also prefills the email from the "email" argument when that
 * value passes a check.
 */
package com.brarilia.brarilia.login.fragment

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.facebook.appevents.codeless.i
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.SubmitPasswordReset
import com.brarilia.brarilia.analytics.ViewResetPasswordScreen
import com.brarilia.brarilia.base.dialog.DialogSuccessFragment
import com.brarilia.brarilia.base.dialog.DialogDismissListener
import com.brarilia.brarilia.base.dialog.FailureDialogFragment
import com.brarilia.brarilia.databinding.FragmentForgotPasswordBinding
import com.brarilia.brarilia.extensions.widget.addDebouncedTextListener
import com.brarilia.brarilia.extensions.widget.addDecimalFilter
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.login.viewmodel.RequestPasswordResetViewModel
import com.brarilia.brarilia.login.viewmodel.state.PasswordResetCompleteState
import com.brarilia.brarilia.login.viewmodel.state.PasswordResetFailedState
import com.brarilia.brarilia.login.viewmodel.state.PasswordResetSendingState
import com.brarilia.brarilia.login.viewmodel.state.ViewEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : Fragment(), DialogDismissListener {
    private var viewBinding: FragmentForgotPasswordBinding by i.i0(this)
    /**
     * Public so that ForgotPasswordClickAction can launch the reset request through it.
     */
    val viewModel: RequestPasswordResetViewModel by viewModel()

    private val analyticsTracker: AnalyticsManager by inject()

    /**
     * Only the success dialog gets this fragment as its listener, so closing it after the email is
     * sent finishes the activity; the failure dialog does not trigger this.
     */
    override fun onDismiss() {
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.track(ViewResetPasswordScreen.viewResetPasswordScreen)
        val binding = viewBinding
        binding.apply {
            val textEdit = textInputEmail.editText
            if (textEdit != null) {
                textEdit.addDecimalFilter()
                // The check runs through a debounced listener rather than on every keystroke. An
                // empty field sets the error to an empty string, while "ana@" fails EMAIL_ADDRESS
                // and shows the invalid-format warning.
                textEdit.addDebouncedTextListener(300L) {
                    val emailEntry = it.toString()
                    var warning = emailEntry.isNotEmpty()
                    if (warning) {
                        warning = !Patterns.EMAIL_ADDRESS.matcher(textEdit.text.toString()).matches()
                    }
                    textInputEmail.error = if (warning) {
                        textEdit.context.getString(R.string.warning_email_invalid_format)
                    } else {
                        ""
                    }
                }
            }
            buttonSubmit.setDebouncedClick(
                ForgotPasswordClickAction(binding,this@ForgotPasswordFragment)
            )
            buttonMagicLinkLogin.setDebouncedClick(
                ForgotPasswordClickAction(this@ForgotPasswordFragment,binding)
            )
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and
            // never reach a binding that is gone.
            viewModel.state.value.observe(
                viewLifecycleOwner,

                Observer(::onViewEffect)
            )
            val infoFromOnboard = arguments?.getString("email")
            // A missing or blank "email" argument, or one that u.P rejects with this pattern,
            // leaves the field empty.
            if (!infoFromOnboard.isNullOrBlank() && u.P(infoFromOnboard, "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$")) {
                viewBinding.textInputEmail.editText?.setText(infoFromOnboard)
            }

        }
    }

    private fun onViewEffect(viewState: ViewEffect) {
        // The loading overlay is visible only while the request is sending, and it is hidden on
        // both outcomes.
        val sendingView = viewBinding.layoutLoadingProgress.root
        when (viewState) {
            is PasswordResetSendingState -> sendingView.visibility = View.VISIBLE
            is PasswordResetCompleteState -> {
                analyticsTracker.track(SubmitPasswordReset.INSTANCE)
                sendingView.visibility = View.GONE
                // Shown through childFragmentManager under a fixed tag, so the dialog belongs to
                // this fragment.
                DialogSuccessFragment.newInstance(
                    descriptionId = R.string.description_reset_password_email_sent,
                    imageId = R.drawable.ic_email_success
                ).run {
                    dismissListener = this@ForgotPasswordFragment
                    show(this@ForgotPasswordFragment.childFragmentManager, "DefaultSuccessDialog")
                }
            }
            is PasswordResetFailedState -> {
                sendingView.visibility = View.GONE
                // Shows the message carried by the failed state. Because no dismiss listener is
                // set, closing this dialog keeps the user on the screen to retry.
                FailureDialogFragment.newInstance(0, viewState.message)
                    .show(childFragmentManager, "DefaultFailureDialog")
            }
        }
    }

    companion object
}
