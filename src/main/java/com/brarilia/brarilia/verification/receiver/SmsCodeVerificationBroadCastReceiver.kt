package com.brarilia.brarilia.verification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage

import com.brarilia.brarilia.verification.event.VerificationCodeEvent
import com.brarilia.brarilia.verification.event.VerificationSmsReceivedEventProvider

/**
 * Reads incoming SMS and posts the verification code from the first matching message.
 */
class SmsCodeVerificationBroadCastReceiver : BroadcastReceiver() {

    object SmsExtras {
        /**
         * Array of Objects. Each object in the array is a byte[] which represents an SMS message PDU.
         */
        const val PDU: String = "pdus"

        /**
         * String: Indicate the format of the SMS message  pdu.
         */
        const val FORMAT: String = "format"
    }

    val TAG: String = "SmsReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {

        intent?.extras?.let { bundle ->
            val pdusObj = bundle.get(SmsExtras.PDU)
            val format = bundle.getString(SmsExtras.FORMAT)

            // createFromPdu needs the format, so nothing is parsed unless a format and at least
            // one PDU are present.
            if (!format.isNullOrBlank() && pdusObj != null && pdusObj is Array<*> && pdusObj.isNotEmpty()) {
                pdusObj.forEach { obj ->
                    if (obj is ByteArray) {
                        // A PDU that fails to parse is skipped, and the loop goes on with the next
                        // one.
                        runCatching {
                            val currentMessage = SmsMessage.createFromPdu(obj, format)

                            val message = currentMessage.messageBody
                            if (!message.isNullOrBlank()
                                    && message.contains("Brarilia", true)
                                    && message.contains("verification code", true)) {

                                // The code follows the first ':' in the message body
                                val startIndex = message.indexOf(':')
                                if (startIndex > 0) {
                                    // For "Brarilia verification code: 1234" this yields "1234". It
                                    // takes at most four characters, fewer if the text after ':'
                                    // is shorter.
                                    val digits = message.substring(startIndex + 1).trim().take(4)
                                    VerificationSmsReceivedEventProvider.postEvent(
                                            VerificationCodeEvent(digits)
                                    )
                                    // This return leaves onReceive itself, so only the first
                                    // matching message posts a code.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
