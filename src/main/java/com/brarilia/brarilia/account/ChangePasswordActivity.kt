/*
 * Runs the change-password screen. It inflates and binds the layout, sets up three password fields
 * and keeps the submit button in step with what they contain. Every edit calls onFieldsChanged,
 * which enables the button only when all three fields hold non-blank text and then installs a new
 * click listener carrying their current values. Results from the view model and from session
 * events both reach ChangePasswordResultHandler, and setLoading is public so code outside this
 * class can show or hide the progress overlay.
 */
package com.brarilia.brarilia.account

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.viewmodel.ChangePasswordViewModel
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.data.authentication.event.SessionEventsProvider
import com.brarilia.brarilia.databinding.ActivityAccountChangePasswordBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.addPasswordRules
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Koin supplies this view model and scopes it to this activity, so it lives through
     * configuration changes.
     */
    internal val viewModel by viewModel<ChangePasswordViewModel>()

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException; it
     * is internal so helpers such as ActionClickListener can be given it.
     */
    internal lateinit var binding: ActivityAccountChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent so the binding's root can become the content view through
        // setContentViewApplyingSystemBarsInsets.
        val view = layoutInflater.inflate(R.layout.activity_account_change_password, null, false)
        binding = ActivityAccountChangePasswordBinding.bind(view)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        setDefaultStatusBar()

        val currentPasswordInputLayout = binding.textInputCurrentPassword
        val newPasswordInputLayout = binding.textInputNewPassword
        val confirmNewPasswordInputLayout = binding.textInputConfirmNewPassword

        androidx.work.impl.model.f.n(currentPasswordInputLayout)
        androidx.work.impl.model.f.n(newPasswordInputLayout)
        androidx.work.impl.model.f.n(confirmNewPasswordInputLayout)

        // All three fields get the same password rules, and a layout without an edit text is
        // skipped.
        currentPasswordInputLayout.editText?.addPasswordRules()
        newPasswordInputLayout.editText?.addPasswordRules()
        confirmNewPasswordInputLayout.editText?.addPasswordRules()

        // Each field re-checks the form after every edit (the merged FormTextWatcher's case 0).
        currentPasswordInputLayout.editText?.doAfterTextChanged { onFieldsChanged() }
        newPasswordInputLayout.editText?.doAfterTextChanged { onFieldsChanged() }
        confirmNewPasswordInputLayout.editText?.doAfterTextChanged { onFieldsChanged() }

        // Both observers use one handler class, where 0 marks the view model's result stream and 1
        // marks session events. Both are tied to this activity's lifecycle.
        viewModel.resultLiveData.observe(this, Observer(ChangePasswordResultHandler(this, 0)))
        SessionEventsProvider.observable.observe(this, Observer(ChangePasswordResultHandler(this, 1)))
    }

    private fun onFieldsChanged() {
        val changePasswordButton = binding.buttonNext
        val currentPassword = binding.textInputCurrentPassword.editText?.text.toString()
        val password = binding.textInputNewPassword.editText?.text.toString()
        val confirmPassword = binding.textInputConfirmNewPassword.editText?.text.toString()
        // Whitespace-only text counts as blank, so "old", "new1" and "   " leave the button
        // disabled.
        changePasswordButton.isEnabled =
            !(currentPassword.isBlank() || password.isBlank() || confirmPassword.isBlank())
        // The listener is replaced on every edit, so a click submits the values captured at the
        // last text change instead of reading the fields again.
        changePasswordButton.setOnClickListener(ActionClickListener(password, confirmPassword, this, binding, currentPassword))
    }

    /**
     * Pass true to show the loading overlay and false to hide it.
     */
    fun setLoading(isShowingProgress: Boolean) {
        binding.loadingIndicator.root.setVisibilityFlag(isShowingProgress)
    }

    override fun onSupportNavigateUp(): Boolean {
        // triggerBackPress runs before the default up navigation.
        triggerBackPress()
        return super.onSupportNavigateUp()
    }
}
