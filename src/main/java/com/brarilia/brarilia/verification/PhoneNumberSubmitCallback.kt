package com.brarilia.brarilia.verification

import android.telephony.PhoneNumberUtils

class PhoneNumberSubmitCallback(
    private val activity: RequestVerificationCodeActivity
) : () -> Unit {
    override fun invoke() {
        // Does nothing if the field has no EditText or no text. stripSeparators drops the
        // formatting the prefill adds, so "(555) 123-4567" is sent as "5551234567".
        activity.viewBinding.phoneInput.editText?.text?.toString()?.let { phoneNumberString ->
            activity.viewModel.sendVerificationRequest(PhoneNumberUtils.stripSeparators(phoneNumberString))
        }
    }
}
