/*
 * Reacts to three kinds of observed values on the reset-password screen, choosing by kind: 0
 * treats the value as a Boolean about user data, 1 as a PasswordMismatchState, and anything else
 * as a NewPasswordValidityState. invoke casts the value to the type its kind expects and hands it
 * to one handler. Each handler updates activity.binding by setting field errors, the reset
 * button's enabled flag or the loading overlay, or by showing a dialog. Being a plain (Any?) ->
 * Unit, an instance fits the function that ObserverAdapter wraps.
 */
package com.brarilia.brarilia.account

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.viewmodel.state.ConfirmPasswordAccepted
import com.brarilia.brarilia.account.viewmodel.state.ConfirmPasswordMismatch
import com.brarilia.brarilia.account.viewmodel.state.EmptyConfirmPassword
import com.brarilia.brarilia.account.viewmodel.state.EmptyNewPassword
import com.brarilia.brarilia.account.viewmodel.state.LoadingState
import com.brarilia.brarilia.account.viewmodel.state.NewPasswordMismatch
import com.brarilia.brarilia.account.viewmodel.state.NewPasswordValidityState
import com.brarilia.brarilia.account.viewmodel.state.PasswordMismatchState
import com.brarilia.brarilia.account.viewmodel.state.ResetPasswordSuccessState
import com.brarilia.brarilia.account.viewmodel.state.ShortConfirmPassword
import com.brarilia.brarilia.account.viewmodel.state.ShortNewPassword
import com.brarilia.brarilia.account.viewmodel.state.SuccessMessageState
import com.brarilia.brarilia.account.viewmodel.state.ValidNewPasswordState
import com.brarilia.brarilia.account.viewmodel.state.ValidPassword
import com.brarilia.brarilia.databinding.ActivityResetPasswordBinding
import com.brarilia.brarilia.extensions.widget.clearFocusAndHideKeyboard

class ResetPasswordUiHandler(
    private val activity: ResetPasswordActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Each cast throws ClassCastException if the value does not have the type its kind
            // expects, so every instance must be paired with a source of matching values.
            0 -> handleEvent(data = p1 as Boolean)
            1 -> activity.binding.handleState(data = p1 as PasswordMismatchState)
            else -> handleValidityState(data = p1 as NewPasswordValidityState)
        }
    }

    /**
     * ValidPassword is the only state that enables the button, and every error state disables it.
     * The two partial-acceptance states only clear one field's error and leave the button as it
     * was.
     */
    private fun handleValidityState(data: NewPasswordValidityState) = with(activity.binding) {
        when (data) {
            is ValidPassword -> {
                // Both errors are cleared because a full match settles any mismatch message left
                // on either field.
                textInputNewPassword.error = null
                textInputConfirmNewPassword.error = null
                buttonReset.isEnabled = true
            }
            is EmptyNewPassword -> {
                buttonReset.isEnabled = false
                textInputNewPassword.error =
                    activity.getString(R.string.warning_type_new_password)
            }
            is ShortNewPassword -> {
                buttonReset.isEnabled = false
                textInputNewPassword.error =
                    activity.getString(R.string.error_short_password)
            }
            is NewPasswordMismatch -> {
                buttonReset.isEnabled = false
                textInputNewPassword.error =
                    activity.getString(R.string.warning_passwords_not_match)
            }
            is ValidNewPasswordState -> {
                // The button is left alone here. For example, a valid new password typed with no
                // confirmation yet clears its own error, while the button keeps whatever state an
                // earlier error set.
                textInputNewPassword.error = null
            }
            is EmptyConfirmPassword -> {
                buttonReset.isEnabled = false
                textInputConfirmNewPassword.error =
                    activity.getString(R.string.warning_confirm_new_password)
            }
            is ShortConfirmPassword -> {
                buttonReset.isEnabled = false
                textInputConfirmNewPassword.error =
                    activity.getString(R.string.error_short_password)
            }
            is ConfirmPasswordMismatch -> {
                buttonReset.isEnabled = false
                textInputConfirmNewPassword.error =
                    activity.getString(R.string.warning_passwords_not_match)
            }
            is ConfirmPasswordAccepted -> {
                // Only the confirmation error is cleared; the new-password field keeps any message
                // it already shows.
                textInputConfirmNewPassword.error = null
            }
        }
    }

    /**
     * Handles the progress and outcome of the reset request rather than field validation.
     */
    private fun ActivityResetPasswordBinding.handleState(data: PasswordMismatchState) {
        when (data) {
            is LoadingState -> {
                layoutLoadingIndicator.root.visibility = View.VISIBLE
                // Both edit texts are passed to clearFocusAndHideKeyboard(false) while the loading
                // overlay is shown; a missing editText is skipped by the safe call.
                textInputNewPassword.editText?.clearFocusAndHideKeyboard(false)
                textInputConfirmNewPassword.editText?.clearFocusAndHideKeyboard(false)
            }
            is SuccessMessageState -> {
                // The loading overlay is hidden in both result states before the message or dialog
                // is shown.
                layoutLoadingIndicator.root.visibility = View.GONE
                androidx.media3.common.audio.c.T(this, data.message)
            }
            is ResetPasswordSuccessState -> {
                layoutLoadingIndicator.root.visibility = View.GONE

                // The dialog cannot be cancelled, so the only way to close it is its OK button,
                // which is handled by ResetPasswordClickListener with kind 1.
                MaterialAlertDialogBuilder(activity, R.style.AppTheme_DialogTheme)
                    .setTitle(activity.getString(R.string.title_success))
                    .setCancelable(false)
                    .setMessage(activity.getString(R.string.message_password_changed_successfully))
                    .setPositiveButton(
                        activity.getString(android.R.string.ok),
                        ResetPasswordClickListener(
                            activity,
                            1
                        )
                    ).show()
            }
        }
    }

    /**
     * Only false shows anything: a non-cancellable warning whose OK button goes to
     * ResetPasswordClickListener with kind 0. True is ignored.
     */
    private fun handleEvent(data: Boolean) {
        if (!data) {
            MaterialAlertDialogBuilder(activity, R.style.AppTheme_DialogTheme)
                .setTitle(activity.getString(R.string.title_warning))
                .setCancelable(false)
                .setMessage(activity.getString(R.string.error_user_data))
                .setPositiveButton(
                    activity.getString(android.R.string.ok),
                    ResetPasswordClickListener(
                        activity,
                        0
                    )
                ).show()
        }
    }
}
