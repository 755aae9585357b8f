/*
 * Either no reminder, or one with the driver's name, the earnings text and a flag for whether it
 * was seen today.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

sealed class ReferralReminderState {

    object NotAvailable : ReferralReminderState()

    class Available(
            val driverName: String,
            val earns: String,
            val hasSeenToday: Boolean
    ) : ReferralReminderState()

}
