/*
 * Reacts to the phone-number screen's view states and pre-fills its phone field.
 * RequestVerificationStateObserver handles three states. Loading locks the field and empties the
 * Next button. A notice resets the button and shows the message as the field's error. Navigation
 * moves on to the code-entry screen and carries the entry_point extra forward.
 * PhoneNumberPrefillObserver writes the user's phone number, formatted by US rules, into the same
 * field.
 */
package com.brarilia.brarilia.verification

import android.content.Intent
import android.telephony.PhoneNumberUtils
import android.view.View
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.extensions.widget.clearFocusAndHideKeyboard
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.verification.viewmodel.state.LoadingState
import com.brarilia.brarilia.verification.viewmodel.state.NavigateToCodeEntryState
import com.brarilia.brarilia.verification.viewmodel.state.NoticeState
import com.brarilia.brarilia.verification.viewmodel.state.VerificationErrorState
import java.util.Locale

class RequestVerificationStateObserver(
    private val activity: RequestVerificationCodeActivity
) : (VerificationErrorState) -> Unit {
    override fun invoke(viewState: VerificationErrorState) {
        when (viewState) {
            LoadingState -> activity.viewBinding.apply {
                activity.clearPhoneError()

                buttonNext.apply {
                    textInputPhoneNumber.editText?.let { it.clearFocusAndHideKeyboard(true) }

                    // textInputPhoneNumber here is the binding's field, not a member of buttonNext.
                    textInputPhoneNumber.isEnabled = false
                    // Emptying the label and making the button unclickable keep it from firing
                    // another submit while progressSubmit is visible.
                    setText("")
                    isClickable = false
                }

                progressSubmit.visibility = View.VISIBLE
            }
            is NoticeState -> activity.apply {
                resetSubmitButton()

                val warning = (viewState as NoticeState).message
                viewBinding.textInputPhoneNumber.apply {
                    isErrorEnabled = true
                    error = warning
                }
            }
            NavigateToCodeEntryState -> activity.apply {
                clearPhoneError()
                resetSubmitButton()

                // A missing extras bundle or key reads as false. The flag is copied into the new
                // Intent so the code screen reads the same value.
                val isEntryPoint = intent.extras?.getBoolean("entry_point") ?: false
                val intent = Intent(this@apply, VerificationCodeActivity::class.java).apply {
                    putExtra("entry_point", isEntryPoint)
                }
                startActivityAndFinish(intent, false)
            }
        }
    }
}

class PhoneNumberPrefillObserver(
    private val activity: RequestVerificationCodeActivity
) : (UserUIModel) -> Unit {
    override fun invoke(user: UserUIModel) {
        activity.viewBinding.textInputPhoneNumber.editText?.setText(
            PhoneNumberUtils.formatNumber(user.phone, Locale.US.country)
        )
    }
}
