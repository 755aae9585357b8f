/*
 * Runs the reset-password screen, which expects a reset token in the launching intent. Two
 * PasswordTextWatcher instances watch the new and confirm fields, and the reset button sends both
 * values to the view model. ResetPasswordUiHandler renders the view model's messageState,
 * stateLiveData and passwordValidity streams, and an integer argument picks which stream each
 * instance handles. At startup the token read from the extras decides whether messageState is
 * posted as true or false.
 */
package com.brarilia.brarilia.account

import android.os.Bundle
import androidx.lifecycle.Observer
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.viewmodel.ResetPasswordViewModel
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityResetPasswordBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordActivity : BaseActivity() {

    internal val viewModel by viewModel<ResetPasswordViewModel>()

    internal lateinit var binding: ActivityResetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_reset_password, null, false)
        binding = ActivityResetPasswordBinding.bind(view)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        setDefaultStatusBar()

        val newPasswordInputLayout = binding.textInputNewPassword
        val confirmNewPasswordInputLayout = binding.textInputConfirmNewPassword

        androidx.work.impl.model.f.n(newPasswordInputLayout)
        androidx.work.impl.model.f.n(confirmNewPasswordInputLayout)

        // 0 marks the new-password watcher and 1 marks the confirmation watcher.
        newPasswordInputLayout.editText?.addTextChangedListener(PasswordTextWatcher(this, 0))
        confirmNewPasswordInputLayout.editText?.addTextChangedListener(PasswordTextWatcher(this, 1))

        binding.buttonReset.setDebouncedClick {
            // Both fields are read at click time, and a missing edit text or text becomes "", so
            // the view model always gets two non-null strings.
            viewModel.onResetPasswordSubmitButtonClicked(
                binding.textInputNewPassword.editText?.text?.toString() ?: "",
                binding.textInputConfirmNewPassword.editText?.text?.toString() ?: ""
            )
        }

        // All three observers are registered before the token check below posts to messageState.
        viewModel.messageState.observe(this, Observer(ResetPasswordUiHandler(this, 0)))
        viewModel.stateLiveData.observe(this, Observer(ResetPasswordUiHandler(this, 1)))
        viewModel.passwordValidity.observe(this, Observer(ResetPasswordUiHandler(this, 2)))

        // Null when the intent has no extras or no "reset-token" entry.
        val resetToken = intent?.extras?.getString("reset-token")
        // The token is stored on the view model only when this check passes, and that happens
        // before true is posted; otherwise false is posted and the token stays unset. postValue
        // delivers later on the main thread, where handler 0 receives it.
        if (com.facebook.appevents.iap.u.S(resetToken)) {
            viewModel.token = resetToken
            viewModel.messageState.postValue(true)
        } else {
            viewModel.messageState.postValue(false)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Same back handling as the change-password screen: triggerBackPress runs first, then the
        // default up navigation.
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    companion object
}
