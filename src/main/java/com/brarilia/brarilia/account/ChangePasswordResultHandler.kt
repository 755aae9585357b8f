/*
 * Reacts to the results of a change-password request, and to session expiry, for
 * ChangePasswordActivity; kind chooses which input type it expects.
 */
package com.brarilia.brarilia.account

import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.viewmodel.AccountEventType
import com.brarilia.brarilia.account.viewmodel.StatusMessage
import com.brarilia.brarilia.data.authentication.event.SessionEventsProvider
import com.brarilia.brarilia.extensions.showMessage

class ChangePasswordResultHandler(
    private val activity: ChangePasswordActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val p1 = p1 as StatusMessage
                val state = p1.state
                val message = p1.message
                // Success clears loading and closes the screen; states other than updated or error
                // are ignored and leave loading as it is.
                if (state == AccountEventType.USER_ACCOUNT_UPDATED) {
                    activity.setLoading(false)
                    activity.finish()
                } else if (state == AccountEventType.USER_ACCOUNT_ERROR) {
                    // Only the exact message "Current password is invalid" is swapped for the
                    // app's own error string; any other text is shown as received.
                    val errorMessage = when (message == "Current password is invalid") {
                        true -> activity.getString(R.string.error_changing_password)
                        else -> message
                    }
                    activity.showMessage(errorMessage!!)
                    activity.setLoading(false)
                }
                return
            }
            
            else -> {
                val p1 = p1 as SessionEventsProvider.SessionExpired?
                if (p1 != null) {
                    activity.finish()
                }
                return
            }
        }
    }
}
