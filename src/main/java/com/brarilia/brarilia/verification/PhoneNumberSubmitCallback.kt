package com.brarilia.brarilia.verification

import android.telephony.PhoneNumberUtils

/** The Done key (0) and the Next button (1) send the typed number the same way. */
class PhoneNumberSubmitCallback(
    private val activity: RequestVerificationCodeActivity,
    @Suppress("UNUSED_PARAMETER") source: Int,
) : () -> Unit {
    override fun invoke() {
        // Does nothing if the field has no EditText or no text. stripSeparators drops the
        // formatting the prefill adds, so "(555) 123-4567" is sent as "5551234567".
        activity.viewBinding.textInputPhoneNumber.editText?.text?.toString()?.let { phoneNumberString ->
            activity.viewModel.sendVerificationRequest(PhoneNumberUtils.stripSeparators(phoneNumberString))
        }
    }
}
