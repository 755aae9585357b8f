/*
 * Lets the user ask for a sign-in link by email or by text message through one input field whose
 * input type, filters, formatting and label follow a radio toggle. The isPhoneSelected flag, set
 * by that toggle, decides which view model call the send button makes, which analytics values it
 * tracks, which error text is shown and which confirmation screen opens. The view model's state
 * drives the outcome: loading disables the send button, a sent state opens the email or text
 * confirmation screen with the typed value, and failures re-enable the button and show an error. A
 * debounced text listener re-runs the check that enables the send button.
 */
package com.brarilia.brarilia.login

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.ViewMagicLinkLogin
import com.brarilia.brarilia.base.PhoneHintActivity
import com.brarilia.brarilia.databinding.ActivityMagicLinkLoginBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.hideActionBar
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.addDebouncedTextListener
import com.brarilia.brarilia.extensions.widget.addDecimalFilter
import com.brarilia.brarilia.extensions.showFailureDialog
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.login.viewmodel.MagicLinkLoginViewModel
import com.brarilia.brarilia.login.viewmodel.state.ErrorMessageState
import com.brarilia.brarilia.login.viewmodel.state.InvalidIdentifierState
import com.brarilia.brarilia.login.viewmodel.state.LoginLoadingState
import com.brarilia.brarilia.login.viewmodel.state.LoginSentState

class MagicLinkLoginActivity : PhoneHintActivity() {
    /**
     * The cast assumes the provider returns a MagicLinkLoginViewModel for this argument; any other
     * result throws ClassCastException on first access. NONE skips locking, so the property must
     * be first read on one thread; here that happens in onCreate.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        MagicLinkDependencyProvider(this, 1).invoke() as MagicLinkLoginViewModel
    }
    private val analyticsTracker by lazy {
        MagicLinkDependencyProvider(this, 0).invoke() as AnalyticsTracker
    }
    /**
     * False means email mode, which is how the screen starts before any radio change.
     */
    private var isPhoneSelected = false
    private lateinit var viewBinding: ActivityMagicLinkLoginBinding
    /**
     * The single field holds either an email or a phone number, depending on isPhoneSelected.
     */
    public override fun getPhoneInputLayout(): TextInputLayout = viewBinding.textInputEmail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMagicLinkLoginBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(viewBinding.root)
        setDefaultStatusBar()

        setSupportActionBar(viewBinding.toolbar)
        enableHomeButton()
        hideActionBar()

        // The screen starts in email mode, so the field gets the same filter that the email branch
        // of the toggle puts back.
        viewBinding.textInputEmail.editText?.addDecimalFilter()

        viewModel.state.observe(
            this,
            {
                // Every state except the sending one stops the progress indicator. A sent link
                // opens the screen of the mode it went by.
                when (it) {
                    is LoginSentState -> {
                        updateProgress(false, animated = false)
                        if (isPhoneSelected) {
                            // The recipient is read from the field when the state arrives, so the
                            // confirmation screen shows and resends whatever the field holds at
                            // that moment.
                            startTextMessageSentActivity(viewBinding.textInputEmail.editText?.text?.toString())
                        } else {
                            startEmailSentActivity(viewBinding.textInputEmail.editText?.text?.toString())
                        }
                    }
                    is LoginLoadingState -> {
                        updateProgress(true)
                    }
                    is InvalidIdentifierState -> {
                        updateProgress(false, animated = false)
                        getPhoneInputLayout().error = getString(
                            if (isPhoneSelected) R.string.warning_wrong_phone_number else R.string.warning_email_invalid_format
                        )
                    }
                    is ErrorMessageState -> {
                        updateProgress(false, animated = false)
                        // updateProgress has just enabled the button unconditionally; re-running
                        // the input check here turns it back off if the field's text does not
                        // pass.
                        endLoading()
                        onError(it.message)
                    }
                }
            }
        )

        viewBinding.radioGroupType.setOnCheckedChangeListener { _, checkedId ->
            isPhoneSelected = checkedId == R.id.radio_phone
            getPhoneInputLayout().updateRequiredLabel(isPhoneSelected)

            (if (isPhoneSelected) viewBinding.radioPhone else viewBinding.radioEmail).let {
                // Also marks the chosen button as checked.
                it.isChecked = true
                it.typeface = Typeface.DEFAULT_BOLD
            }

            (if (isPhoneSelected) viewBinding.radioEmail else viewBinding.radioPhone).typeface =
                Typeface.DEFAULT

            // The phone formatting watcher is added only in phone mode, where the email's whitespace
            // filter is taken off, as the formatted number holds a space. Switching back to email
            // removes the text-changed listeners and puts the filter back.
            if (isPhoneSelected) {
                viewBinding.textInputEmail.editText?.apply {
                    inputType = InputType.TYPE_CLASS_PHONE
                    filters = emptyArray()
                    // The watcher formats with the US region rules and is kept in phoneFormatter
                    // so the email branch can detach exactly it.
                    addFormattingTextWatcher()
                }
                // Clearing the field keeps an email from being left in phone mode (and the reverse
                // below), and the emptied field makes updateButtons disable sending.
                updatePhoneOnly()
            } else {
                viewBinding.textInputEmail.editText?.apply {
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    removeTextChangedListeners()
                    addDecimalFilter()
                }
                updateEmailOnly()
            }

            updateButtons(viewBinding)
        }

        // This listener stays attached across mode switches, because removeTextChangedListeners
        // detaches only the stored phone formatter.
        viewBinding.textInputEmail.editText?.addDebouncedTextListener(100L) {
            updateButtons(viewBinding)
        }

        viewBinding.buttonSendLink.setThrottledClick {
            if (isPhoneSelected) {
                viewModel.sendViaText(viewBinding.textInputEmail.editText?.text?.toString())

                // linkSent is recorded as true at click time, before the view model reports
                // whether sending worked.
                analyticsTracker.track(
                    sendMagicLinkLogin(
                        linkSent = true,
                        linkSentMethod = LinkSentMethod.text,
                        linkBack = false
                    )
                )
            } else {
                viewModel.sendViaEmail(viewBinding.textInputEmail.editText?.text?.toString())

                analyticsTracker.track(
                    sendMagicLinkLogin(
                        linkSent = true,
                        linkSentMethod = LinkSentMethod.email,
                        linkBack = false
                    )
                )
            }
        }

        viewBinding.buttonTypePassword.setThrottledClick {
            if (isPhoneSelected) {
                // Leaving for password login is tracked with linkSent false and linkBack true,
                // with the method taken from the current mode.
                analyticsTracker.track(
                    sendMagicLinkLogin(
                        linkSent = false,
                        linkSentMethod = LinkSentMethod.text,
                        linkBack = true
                    )
                )
            } else {
                analyticsTracker.track(
                    sendMagicLinkLogin(
                        linkSent = false,
                        linkSentMethod = LinkSentMethod.email,
                        linkBack = true
                    )
                )
            }
            startLoginActivity(loginType = EmailLoginType.Password)
            triggerBackPress()
            onNavigateUp()
        }

        // The field is prefilled from the "email" extra that createIntent sets; a missing extra
        // leaves it empty.
        val email = intent?.extras?.getString("email")

        email?.let {
            viewBinding.textInputEmail.editText?.setText(email)
        }

        // This runs on every onCreate, so a recreated activity tracks the view again.
        analyticsTracker.track(ViewMagicLinkLogin.viewMagicLinkLogin)
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return onNavigateUp()
    }

    /** The send button waits while a request runs. */
    private fun updateProgress(show: Boolean, animated: Boolean = true) {
        // show = true disables the button, show = false enables it; for example,
        // updateProgress(false, animated = false) enables it and also jumps its drawables to the
        // current state, which skips the state-change animation.
        viewBinding.buttonSendLink.isEnabled = !show
        if (!show && !animated) viewBinding.buttonSendLink.jumpDrawablesToCurrentState()
    }

    private fun endLoading() {
        updateButtons(viewBinding)
    }

    private fun onError(message: String?) {
        // A null message falls back to the generic failure title.
        showFailureDialog(message ?: getString(R.string.title_something_went_wrong))
    }

    private fun startEmailSentActivity(email: String?) {
        // The "email" key matches what MagicLinkSentEmailActivity reads to display and resend.
        startActivity(Intent(this, MagicLinkSentEmailActivity::class.java).putExtra("email", email))
    }

    private fun startTextMessageSentActivity(phone: String?) {
        // The "phone_number" key matches what MagicLinkSentTextActivity reads to display and
        // resend.
        startActivity(Intent(this, MagicLinkSentTextActivity::class.java).putExtra("phone_number", phone))
    }

    /** The field's label names what the selected mode takes. */
    private fun TextInputLayout.updateRequiredLabel(isPhone: Boolean) {
        hint = getString(if (isPhone) R.string.label_magic_link_phone else R.string.label_magic_link_email)
        // Clearing the error drops a stale invalid-input warning left over from the other mode.
        error = null
    }

    /**
     * Non-null only while phone mode is active.
     */
    private var phoneFormatter: PhoneNumberFormattingTextWatcher? = null

    private fun EditText.addFormattingTextWatcher() {
        phoneFormatter = PhoneNumberFormattingTextWatcher("US").also(::addTextChangedListener)
    }

    private fun EditText.removeTextChangedListeners() {
        phoneFormatter?.let(::removeTextChangedListener)
        phoneFormatter = null
    }

    private fun updatePhoneOnly() {
        viewBinding.textInputEmail.editText?.text?.clear()
    }

    private fun updateEmailOnly() {
        viewBinding.textInputEmail.editText?.text?.clear()
    }

    /** The send button is on once the field holds what the selected mode takes. */
    private fun updateButtons(binding: ActivityMagicLinkLoginBinding) {
        val text = binding.textInputEmail.editText?.text?.toString()
        binding.buttonSendLink.isEnabled = if (isPhoneSelected) {
            // In phone mode the enabled flag is the result of u.N on the field's text; in email
            // mode it is the result of u.P on the text and a pattern of dot-separated labels that
            // ends in 2 to 6 letters.
            com.facebook.appevents.iap.u.N(text)
        } else {
            com.facebook.appevents.iap.u.P(text, "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$")
        }
    }

    companion object {
        /** The magic-link request, its field filled with [email] when given. */
        fun createIntent(context: Context, email: String?): Intent =
            Intent(context, MagicLinkLoginActivity::class.java).putExtra("email", email)
    }
}
