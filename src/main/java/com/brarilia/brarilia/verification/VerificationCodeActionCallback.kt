/*
 * Callbacks for the verification-code screen's actions. VerificationCodeClickListener maps an
 * action number to one of them. It can resend the code by running ResendCodeCoroutine on the IO
 * dispatcher in the view model's scope, with showSuccessSnackbar true only for action 0. It can
 * also return to the number screen with entry_point kept, or call support. HideKeyboardCallback
 * only hides the keyboard.
 */
package com.brarilia.brarilia.verification

import android.content.Intent
import com.brarilia.brarilia.extensions.callSupport
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.extensions.hideKeyboard
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.verification.viewmodel.ResendCodeCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerificationCodeActionCallback(
    private val activity: VerificationCodeActivity,
    private val showSuccessSnackbar: Boolean
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        // The job is registered with launchJob under the key resendVerificationCode. launch starts
        // it at once, so launchJob receives a job that is already running.
        viewModel.launchJob(
            "resendVerificationCode",
            viewModel.viewModelScope.launch(Dispatchers.IO) { ResendCodeCoroutine(viewModel, showSuccessSnackbar)() }
        )
    }
}

class EditPhoneNumberCallback(
    private val activity: VerificationCodeActivity
) : () -> Unit {
    override fun invoke() {
        activity.apply {
            val isEntryPoint = intent.extras?.getBoolean("entry_point") ?: false
            val intent = Intent(this@apply, RequestVerificationCodeActivity::class.java).apply {
                putExtra("entry_point", isEntryPoint)
            }
            startActivityAndFinish(intent, false)
        }
    }
}

class HideKeyboardCallback(
    private val activity: VerificationCodeActivity
) : () -> Unit {
    override fun invoke() {
        activity.hideKeyboard()
    }
}

/**
 * The code screen's actions: 0 asks for the code by a call, 1 goes back to change the number, 2
 * calls support (the help text's link), 3 texts the code again.
 */
class VerificationCodeClickListener(
    private val activity: VerificationCodeActivity,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> VerificationCodeActionCallback(activity, true).invoke()
            1 -> EditPhoneNumberCallback(activity).invoke()
            2 -> activity.callSupport()
            else -> VerificationCodeActionCallback(activity, false).invoke()
        }
    }
}
