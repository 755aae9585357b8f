/*
 * Copies each edit of one form field into a view-model field and, once both referralCode and
 * signUpSource pass u.S, posts ReadyState to referralState. inputKind picks the field: 0 works on
 * emailLayout and referralCode, and any other value works on passwordLayout and signUpSource. Only
 * afterTextChanged does anything; the other two callbacks leave the text as it is.
 */
package com.brarilia.brarilia.login

import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.databinding.ScrollFormBinding
import com.brarilia.brarilia.login.viewmodel.state.ReadyState

class FieldTextWatcher(
    val binding: ScrollFormBinding,
    val activity: PartialSignUpActivity,
    val inputKind: Int
) : TextWatcher {

    private fun reportTextChange(start: Int, count: Int, after: Int, message: CharSequence?) {}
    private fun reportBeforeChange(start: Int, count: Int, after: Int, message: CharSequence?) {}
    private fun reportAfterChange(start: Int, count: Int, after: Int, message: CharSequence?) {}
    private fun reportNoChange(start: Int, count: Int, after: Int, message: CharSequence?) {}

    override fun beforeTextChanged(message: CharSequence?, start: Int, count: Int, after: Int) {
        when (inputKind) {
            0 -> {
            }
            else -> { }
        }
    }

    override fun onTextChanged(message: CharSequence?, start: Int, count: Int, after: Int) {
        when (inputKind) {
            0 -> {
            }
            else -> { }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        val ready = ReadyState
        when (inputKind) {
            0 -> {
                // The error is cleared on every edit, so an old message goes away as soon as the
                // field changes.
                binding.emailLayout.error = null
                binding.emailLayout.isErrorEnabled = false
                activity.viewModel.referralCode = editable.toString()
                // Both values are checked, not just the one edited, so the order in which they are
                // typed does not matter; when a check fails nothing is posted, and a state posted
                // earlier is left as it is.
                if (u.S(activity.viewModel.referralCode) &&
                    u.S(activity.viewModel.signUpSource)) {
                    activity.viewModel.referralState.postValue(ready)
                }
            }
            else -> {
                binding.passwordLayout.error = null
                binding.passwordLayout.isErrorEnabled = false
                // Separators are stripped before the value is stored, so "555-0100" is kept as
                // "5550100", and the check below sees that stripped value.
                activity.viewModel.signUpSource =
                    PhoneNumberUtils.stripSeparators(editable.toString())
                if (u.S(activity.viewModel.referralCode) &&
                    u.S(activity.viewModel.signUpSource)) {
                    activity.viewModel.referralState.postValue(ready)
                }
            }
        }

    }

}
