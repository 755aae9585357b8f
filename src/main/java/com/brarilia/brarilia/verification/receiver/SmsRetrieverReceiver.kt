package com.brarilia.brarilia.verification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.brarilia.brarilia.verification.event.VerificationCodeEvent
import com.brarilia.brarilia.verification.event.VerificationSmsReceivedEventProvider

/**
 * Receives the text message that the SMS Retriever API hands over (SMS_RETRIEVED) while a
 * code-entry screen waits, and posts the code it carries.
 */
class SmsRetrieverReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        // A timed-out retrieval carries no message.
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val code = readCode(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)) ?: return
        VerificationSmsReceivedEventProvider.postEvent(VerificationCodeEvent(code))
    }

    companion object {
        /**
         * The code of a verification message: up to four characters after its first ':', as in
         * "Brarilia verification code: 1234". Null when the message has no ':' after its start.
         */
        fun readCode(message: String?): String? {
            val startIndex = message?.indexOf(':') ?: return null
            if (startIndex <= 0) return null
            return message.substring(startIndex + 1).trim().take(4).ifEmpty { null }
        }
    }
}
