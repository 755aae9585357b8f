/*
 * Routes each observed value of VerifyCarrierInfoActivity into the matching screen or view-model
 * action, picked by the type fixed at construction. Types 0 to 3 drive the screen: save progress
 * and outcome, prefilling carrier fields from a started session, enabling the save button, and
 * reacting to an expired session. Type 4, type 5 and every other type take a string, store it in
 * the view model as address, postal code or language, then call refreshValidity so validity
 * reflects the new value. Each branch casts its input unchecked, so pairing a type with the wrong
 * value type throws ClassCastException.
 */
package com.brarilia.brarilia.account

import android.app.Activity
import androidx.media3.common.audio.c
import com.brarilia.brarilia.account.viewmodel.state.SavedState
import com.brarilia.brarilia.account.viewmodel.state.SavingState
import com.brarilia.brarilia.account.viewmodel.state.PasswordErrorState
import com.brarilia.brarilia.account.viewmodel.state.WarningMessageState
import com.brarilia.brarilia.data.authentication.event.SessionEventsProvider
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Shared observer of VerifyCarrierInfoActivity; type selects which observed value it handles.
class VerifyCarrierInfoObserver(
    private val activity: VerifyCarrierInfoActivity,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // A value that is not a PasswordErrorState throws here; the when below then picks
                // the branch by its subtype.
                p1 as PasswordErrorState
                // The binding's content root serves as the progress indicator: it is shown while
                // saving and hidden on every other state.
                val progressIndicator = activity.binding.content.root
                when (p1) {
                    is SavingState -> progressIndicator.setVisible()
                    is SavedState -> {
                        val viewModel = activity.viewModel
                        // The saved carrier info counts as verified for booking. GlobalScope is not
                        // tied to the activity, so this keeps running after finish() below.
                        GlobalScope.launch(Dispatchers.IO) { viewModel.dependencies.setVerifiedCarrierInfoUseCase.getResult() }
                        progressIndicator.setGone()
                        // RESULT_OK tells the calling screen that the save succeeded before this
                        // activity closes.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    is WarningMessageState -> {
                        progressIndicator.setGone()
                        c.T(activity.binding, p1.message)
                    }
                    else -> progressIndicator.setGone()
                }
            }
            1 -> {
                p1 as AccountSessionState
                // Other session states leave the fields as they are.
                if (p1 is AccountSessionState.SessionStarted) {
                    val context = p1.user
                    with(activity.binding.carrierInfo) {
                        carrierName.editText?.setText(context.carrierName)
                        usdotNumber.editText?.setText(context.usDotNumber)
                        mcNumber.editText?.setText(context.mcNumber)
                        // Focus is requested in a post, so it runs on a later pass of the UI
                        // thread, after the three fields have their text.
                        carrierName.post { carrierName.requestFocus() }
                    }
                }
            }
            2 -> {
                p1 as Boolean
                activity.binding.saveButton.isEnabled = p1
            }
            3 -> {
                // A null value means no expiry event, so nothing happens.
                p1 as SessionEventsProvider.SessionExpired?
                if (p1 != null) {
                    activity.handleSessionExpired()
                }
            }
            4 -> {
                p1 as String
                activity.viewModel.setAddress(p1)
                activity.viewModel.refreshValidity()
            }
            5 -> {
                p1 as String
                activity.viewModel.setPostalCode(p1)
                activity.viewModel.refreshValidity()
            }
            else -> {
                // Any type outside 0 to 5 lands here, so an unexpected type is also treated as a
                // language string.
                p1 as String
                activity.viewModel.setLanguage(p1)
                activity.viewModel.refreshValidity()
            }
        }
    }

}
