/*
 * One class serves as several untyped listeners. The caller picks the branch by kind and passes
 * data that each branch casts to what it expects. Kind 0 starts a session lookup whose result
 * lands in SessionViewModel.sessionState. Kind 1 shows SessionExpiredDialog from the activity's
 * lifecycle scope. Other kinds hand the attached dialog the activity as its listener.
 */
package com.brarilia.brarilia.authentication

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.authentication.fragment.SessionExpiredDialog
import com.brarilia.brarilia.authentication.viewmodel.SessionViewModel
import com.brarilia.brarilia.authentication.viewmodel.launch
import com.brarilia.brarilia.data.authentication.event.SessionEventsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Session callbacks of [AuthenticationBaseActivity]: [kind] 0 reacts to an expired session,
 * 1 to a request for the session expired dialog, any other value to an attached fragment.
 */
class SessionCallback(
    private val activity: AuthenticationBaseActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // Null data does nothing here, while non-null data of another type throws
                // ClassCastException.
                if ((data as SessionEventsProvider.SessionExpired?) != null) {
                    val viewModel = activity.viewModel.value as SessionViewModel
                    // Registered under "loadSessionState", so a repeated expiry cancels a lookup
                    // that is still running before it starts the next one.
                    viewModel.launchJob(
                        "loadSessionState",
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            // The coroutine runs on IO, so postValue is used rather than setValue.
                            viewModel.sessionState.postValue(viewModel.getCurrentUserSessionUseCase.launch())
                        }
                    )
                }
            }

            1 -> {
                // The cast is non-null, so null data throws here rather than being skipped.
                if (data as Boolean) {
                    // The "showDialog" name means a pending show request is cancelled and replaced
                    // by this one.
                    activity.replaceJob(
                        "showDialog",
                        activity.lifecycleScope.launch {
                            SessionExpiredDialog.newInstance().show(activity.supportFragmentManager, null)
                        }
                    )
                }
            }

            else -> {
                val fragment = data as Fragment
                if (fragment is SessionExpiredDialog) {
                    // A recreated dialog starts with a null listener, so setting it on every
                    // attach reconnects it to the current activity.
                    fragment.listener = activity
                }
            }
        }
    }
}
