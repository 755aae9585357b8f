// Out of the build (listed in out-of-build.txt): the rest of FormTextWatcher (FormTextWatcher.kt holds the
// kinds this version's screens build: 0 change password, 2 card activation, 3 amount formatting, 4 a
// mirrored text, 6 the map's location clear button). Kinds 1, 5, 7, 8, 9-15 and the Stripe fields read
// bindings and views of another version (ReferralCodeDialog.binding, SearchBarBinding.buttonClearSearch,
// SearchInputBinding, LoginFormBinding, the Stripe card fields) and nothing in this version builds them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.account

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.gestures.h
import androidx.work.impl.model.f
import com.bumptech.glide.load.engine.l
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.account.fragment.ReferralCodeDialog
import com.brarilia.brarilia.card.ActivateCardActivity
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.databinding.LoginFormBinding
import com.brarilia.brarilia.databinding.SearchBarBinding
import com.brarilia.brarilia.databinding.SearchInputBinding
import com.brarilia.brarilia.extensions.widget.addDebouncedTextListener
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.LambdaDispatcher
import com.brarilia.brarilia.login.fragment.SignInFragment
import com.brarilia.brarilia.twofaverification.TwoFaVerificationCodeActivity
import com.brarilia.brarilia.verification.VerificationCodeActivity
import com.stripe.android.view.BecsDebitAccountNumberEditText
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.PostalCodeEditText
import com.stripe.android.view.StripeEditText
import java.lang.ref.WeakReference
import java.util.StringTokenizer

/**
 * Kind picks the behaviour, and target is cast to the type that kind expects. A mismatched pair
 * throws ClassCastException on the first edit.
 */
class FormTextWatcher(private val target: Any?, private val kind: Int) : TextWatcher {

    // Amount formatting watcher; holds the field weakly
    constructor(editText: EditText) : this(WeakReference(editText), 3)

    override fun afterTextChanged(s: Editable?): Unit {
        when (kind) {
            0 -> {
                val activity = target as ChangePasswordActivity
                val binding = activity.binding
                val changePasswordButton = binding.buttonNext
                val currentPassword = binding.textInputCurrentPassword.editText?.text.toString()
                val password = binding.textInputNewPassword.editText?.text.toString()
                val confirmPassword = binding.textInputConfirmNewPassword.editText?.text.toString()
                // Only non-blank is required here. The match and the length are checked when the
                // button is clicked.
                changePasswordButton.isEnabled = when {
                    currentPassword.isBlank() || password.isBlank() || confirmPassword.isBlank() -> false
                    else -> true
                }
                // The listener is replaced on every edit so it captures the current field values.
                val clickListener = ActionClickListener(password, confirmPassword, activity, binding, currentPassword)
                changePasswordButton.setOnClickListener(clickListener)
                return
            }
            
            1 -> {
                (target as ReferralCodeDialog).binding.errorTextView.error = null
                target.binding.errorTextView.isErrorEnabled = false
                return
            }
            
            2 -> {
                val activity = target as ActivateCardActivity
                val binding = activity.binding
                val zipCode = binding.textInputZipCode.editText?.text?.toString()
                val lastFourDigits = binding.textInputLastFourDigits.editText?.text?.toString()
                // The button needs exactly 5 zip characters and 4 card characters. Only the
                // lengths are checked.
                binding.buttonActivate.isEnabled = zipCode != null && zipCode.length == 5 && lastFourDigits != null && lastFourDigits.length == 4
                return
            }
            
            3 -> {
                val reference = target as WeakReference<*>
                val edit = reference.get() as EditText?

                try {
                    // The setText calls below fire afterTextChanged again. Detaching first
                    // prevents that re-entry, and both the normal and the exception paths
                    // re-attach the watcher.
                    edit?.removeTextChangedListener(this)

                    val currentText = edit?.text.toString()

                    // Empty text is left untouched.
                    if (currentText != "") {
                        if (currentText.startsWith(".") && edit != null) {
                            edit.setText("0" + currentText)
                        }

                        // A leading zero not followed by a dot clears the field.
                        if (currentText.startsWith("0") && !currentText.startsWith("0.") && edit != null) {
                            edit.setText("")
                        }

                        val updatedText = edit?.text.toString()
                        // Old separators are stripped before regrouping, so they are not counted
                        // as digits: "1,2345" becomes "12345" and then "12,345".
                        val plainText = updatedText.replace(",", "")
                        edit?.setText(formatAmount(plainText))
                        // The cursor is moved to the end because setText resets it.
                        edit?.setSelection(edit.text.toString().length)
                    }

                    edit?.addTextChangedListener(this)
                } catch (e: Exception) {
                    // Any exception from the rewriting is logged, and the watcher is still
                    // re-attached so later edits are formatted.
                    e.printStackTrace()
                    edit?.addTextChangedListener(this)
                }
                return
            }
            
            4 -> {
                (target as AppCompatTextView).text = s.toString()
                return
            }
            
            5 -> {
                val binding = target as SearchBarBinding
                if (s != null && s.length != 0) {
                    binding.buttonClearSearch.setVisible()
                } else {
                    binding.buttonClearSearch.setGone()
                }
                return
            }
            
            6 -> {
                val buttonClearLocation = ((target as l).b_3 as FuelSearchBinding).layoutLocationSearch.buttonClearLocation
                if (target.x().isFocused || !u.S(s?.toString())) buttonClearLocation.setVisibilityFlag(u.S(s?.toString()))
                return
            }
            
            7 -> {
                val binding = target as SearchInputBinding
                if (s != null && s.length != 0) {
                    binding.buttonClear.setVisible()
                } else {
                    binding.buttonClear.setGone()
                }
                return
            }
            
            // Kind 8 acts only in onTextChanged.
            8 -> return
            
            9 -> {
                val fragment = target as SignInFragment
                val loginForm = fragment.binding.loginForm
                val textInputEmail = loginForm.textInputEmail
                val buttonLoginViaPassword = loginForm.buttonLoginViaPassword
                val email = f.u(textInputEmail, true)
                val textInputPassword = loginForm.textInputPassword
                val password = f.u(textInputPassword, false)
                val editText = textInputEmail.editText
                if (editText != null) {
                    editText.addTextChangedListener(FormTextWatcher(loginForm, 8))
                    editText.addDebouncedTextListener(TimeDurations, LambdaDispatcher(4, fragment, loginForm))
                }
                buttonLoginViaPassword.setDebouncedClick(h(email, password, fragment, 21))
                buttonLoginViaPassword.isEnabled = u.P(email, "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$") && u.S(password)
                return
            }
            
            10 -> {
                (target as TwoFaVerificationCodeActivity).onCodeChanged()
                return
            }
            
            11 -> {
                VerificationCodeActivity.onCodeChanged(target as VerificationCodeActivity)
                return
            }
            
            12 -> {
                (target as BecsDebitAccountNumberEditText).shouldShowError = false
                return
            }
            
            13 -> {
                (target as CardMultilineWidget).shouldShowErrorIcon = false
                return
            }
            
            14 -> {
                val cvcEditText = target as CvcEditText
                cvcEditText.shouldShowError = false
                if (cvcEditText.v.c(CvcEditText.e(cvcEditText).d)) {
                    cvcEditText.completionCallback.invoke()
                }
                return
            }
            
            15 -> {
                (target as PostalCodeEditText).shouldShowError = false
                return
            }
            
            else -> {
                val listener = (target as StripeEditText).i
                if (listener != null) {
                    // A null text is passed on as an empty string.
                    listener.a(s?.toString() ?: "")
                }
                return
            }
        }
    }

    /**
     * No kind reacts before a change.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int): Unit {
        when (kind) {
            0 -> return
            1 -> return
            2 -> return
            3 -> return
            else -> return
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int): Unit {
        when (kind) {
            0 -> return
            1 -> return
            2 -> return
            3 -> return
            // Only kind 8 reacts while the text is changing.
            8 -> {
                val textInputEmail = (target as LoginFormBinding).textInputEmail
                f.m(textInputEmail)
                return
            }
            
            else -> return
        }
    }

    private fun onAmpersandEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onAtEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onBackslashEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onBangEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onBraceEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onBracketEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onCaretEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onColonEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onCommaEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onDashEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onDecimalEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onDeleteEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onDigitEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onDollarEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onEditableEmpty(editable: Editable): Unit {
    }

    private fun onEnterEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onEqualsEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onHashEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onPasteEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onPercentEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onPipeEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onPlusEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onQuestionEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onQuoteEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onParenEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onSignEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onSlashEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onStarEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onSpaceEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onTabEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onTildeEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onUnderscoreEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    companion object {

        // Inserts thousands separators into the whole part, keeping any decimal part
        @JvmStatic
        fun formatAmount(amount: String?): String {
            // StringTokenizer skips empty tokens, so "12." gives a single token and its trailing
            // dot stays in the whole part. Beyond two tokens, only the first two are used: "1.2.3"
            // gives "1.2".
            val tokenizer = StringTokenizer(amount, ".")
            val countTokens = tokenizer.countTokens()
            val decimalPart: String
            val wholePart: String
            var cents = ""
            if (countTokens > 1) {
                wholePart = tokenizer.nextToken()
                decimalPart = tokenizer.nextToken()
            } else {
                wholePart = amount!!
                decimalPart = ""
            }
            var j = wholePart.length - 1
            // An empty amount has no last character and throws here. A trailing dot is moved out
            // of the digits and kept: "1234." becomes "1,234.".
            if (wholePart[wholePart.length - 1] == '.') {
                j = wholePart.length - 2
                cents = "."
            }
            var k = 0
            var out = wholePart
            // Walks the digits right to left and inserts a comma before every fourth one:
            // "1234567" becomes "1,234,567".
            while (j >= 0) {
                if (k == 3) {
                    cents = "," + cents
                    k = 0
                }
                cents = out[j].toString() + cents
                k++
                j--
            }
            // The decimal part is re-attached unchanged: "1234.56" becomes "1,234.56".
            return when (decimalPart.length > 0) {
                true -> cents + "." + decimalPart
                else -> cents
            }
        }
    }
}
