/*
 * Keeps the sign-up view model in step with one text field per instance, chosen by fieldIndex.
 * After each edit it clears that field's error display, writes the normalized text into the
 * matching view model property and asks the view model to recheck the form. The activity's
 * viewModel is the shared state that every watcher writes into. Only afterTextChanged does any
 * work.
 */
package com.brarilia.brarilia.login

import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import com.brarilia.brarilia.databinding.ActivitySignUpBinding

// fieldIndex selects which sign-up field this watcher is attached to.
class SignUpFieldWatcher(val binding: ActivitySignUpBinding, val activity: SignUpActivity,val fieldIndex:Int) : TextWatcher {
    /**
     * Every branch here is empty, so no index reacts before a change; the same is true of
     * onTextChanged below.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when(fieldIndex){0->{}
            1->{}
            2->{}
            3->{}
            4->{}
            else->{}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(fieldIndex){0->{}
            1->{}
            2->{}
            3->{}
            4->{}
            else->{}
        }
    }

    /**
     * Runs after the edit is applied, so s holds the field's full current text. Clearing error and
     * isErrorEnabled first hides any message left from an earlier validation before the new value
     * is checked.
     */
    override fun afterTextChanged(s: Editable?) {
        when(fieldIndex){0 -> {
            binding.textInputFirstName.error = null
            binding.textInputFirstName.isErrorEnabled = false
            // Names are trimmed, so "  Ana " is stored as "Ana"; the email and password below are
            // stored exactly as typed.
            activity.viewModel.firstName = s.toString().trim()
            activity.viewModel.checkFormValidity()
        }
            1 -> {  binding.textInputLastName.error = null
                binding.textInputLastName.isErrorEnabled = false
                activity.viewModel.lastName = s.toString().trim()
                activity.viewModel.checkFormValidity()
            }
            2 -> {binding.textInputEmail.error = null
                binding.textInputEmail.isErrorEnabled = false
                activity.viewModel.email = s.toString()
                activity.viewModel.checkFormValidity()}
            3 -> {binding.textInputPhone.error = null
                binding.textInputPhone.isErrorEnabled = false
                // stripSeparators keeps only the dialable characters, so "(555) 123-4567" is
                // stored as "5551234567".
                activity.viewModel.phone = PhoneNumberUtils.stripSeparators(s.toString())
                activity.viewModel.checkFormValidity() }
            4 ->  {   binding.textInputPassword.error = null
                binding.textInputPassword.isErrorEnabled = false
                activity.viewModel.password = s.toString()
                activity.viewModel.checkFormValidity()}
            else-> {
                binding.textInputInviteCode.error = null
                binding.textInputInviteCode.isErrorEnabled = false
                activity.viewModel.inviteCode = s.toString()
            }
        }
    }

}
