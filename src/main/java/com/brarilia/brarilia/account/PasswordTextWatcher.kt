/*
 * Validates either the new-password field or its confirmation field as the user types, picking the
 * field by kind: 0 for the new password, and any other value for the confirmation. Only
 * afterTextChanged does work. It reads the text and checks it for blankness and a minimum of 8
 * characters. Once the text is long enough, it stores the text on the activity's view model,
 * compares it with the other field's stored value and posts exactly one validity state to
 * passwordValidity. The two branches share viewModel.password and viewModel.confirmation, so each
 * field's check sees the last long-enough value of the other.
 */
package com.brarilia.brarilia.account

import android.text.Editable
import android.text.TextWatcher
import com.brarilia.brarilia.account.viewmodel.state.ConfirmPasswordAccepted
import com.brarilia.brarilia.account.viewmodel.state.ConfirmPasswordMismatch
import com.brarilia.brarilia.account.viewmodel.state.EmptyConfirmPassword
import com.brarilia.brarilia.account.viewmodel.state.EmptyNewPassword
import com.brarilia.brarilia.account.viewmodel.state.NewPasswordMismatch
import com.brarilia.brarilia.account.viewmodel.state.ShortConfirmPassword
import com.brarilia.brarilia.account.viewmodel.state.ShortNewPassword
import com.brarilia.brarilia.account.viewmodel.state.ValidNewPasswordState
import com.brarilia.brarilia.account.viewmodel.state.ValidPassword

class PasswordTextWatcher(
    private val activity: ResetPasswordActivity,
    private val kind: Int
) : TextWatcher {
    /**
     * Nothing happens before or during a change; for both kinds these callbacks route to helpers
     * with empty bodies.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = when (kind) {
        0 -> emptyChangeOne(p0, p1, p2, p3)
        else -> emptyChangeThree(p0, p1, p2, p3)
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = when (kind) {
        0 -> emptyChangeTwo(p0, p1, p2, p3)
        else -> emptyChangeFour(p0, p1, p2, p3)
    }

    /**
     * The checks run in a fixed order: blank, then length under 8, then mismatch. For example,
     * "abc" posts ShortNewPassword and leaves the stored password unchanged.
     */
    override fun afterTextChanged(p0: Editable?) = when (kind) {
        0 -> {
            val viewModel = activity.viewModel
            // A null Editable becomes the text "null" here, which is four characters and so is
            // reported as too short.
            val password = p0.toString()
            if (password.isBlank()) {
                viewModel.passwordValidity.postValue(EmptyNewPassword)
            } else if (password.length < 8) {
                viewModel.passwordValidity.postValue(ShortNewPassword)
            } else {
                val confirmPassword = viewModel.confirmation
                // Stored once it is long enough, so the confirmation is checked against it even
                // when the two differ now.
                viewModel.password = password
                // A mismatch is reported only when a confirmation has already been stored. For
                // example, "abcdefgh" against a stored "abcdefgx" posts NewPasswordMismatch.
                if (confirmPassword != null && confirmPassword != password) {
                    viewModel.passwordValidity.postValue(NewPasswordMismatch)
                } else {
                    // This is reached when the confirmation is null or equal. Equal posts
                    // ValidPassword; null posts the shared ValidNewPasswordState instance, which
                    // only clears the new-password error.
                    if (viewModel.confirmation == p0.toString()) {
                        viewModel.passwordValidity.postValue(ValidPassword)
                    } else {
                        viewModel.passwordValidity.postValue(ValidNewPasswordState.instance)
                    }
                }
            }
        }
        else -> {
            val viewModel = activity.viewModel
            val confirmPassword = p0.toString()
            if (confirmPassword.isBlank()) {
                viewModel.passwordValidity.postValue(EmptyConfirmPassword)
            } else if (confirmPassword.length < 8) {
                viewModel.passwordValidity.postValue(ShortConfirmPassword)
            } else {
                val password = viewModel.password
                // The confirmation is stored before the comparison, so a later edit of the
                // new-password field is checked against this value.
                viewModel.confirmation = confirmPassword
                if (password != null && password != confirmPassword) {
                    viewModel.passwordValidity.postValue(ConfirmPasswordMismatch)
                } else {
                    // Equal to the stored password posts ValidPassword. No stored password yet
                    // posts ConfirmPasswordAccepted, which only clears the confirmation error.
                    if (viewModel.password == p0.toString()) {
                        viewModel.passwordValidity.postValue(ValidPassword)
                    } else {
                        viewModel.passwordValidity.postValue(ConfirmPasswordAccepted)
                    }
                }
            }
        }
    }

    private fun emptyChangeOne(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Do nothing
    }

    private fun emptyChangeTwo(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Do nothing
    }

    private fun emptyChangeThree(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Do nothing
    }

    private fun emptyChangeFour(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Do nothing
    }
}
