/*
 * Runs a phone number form: the input is formatted and watched as the user types, and either the
 * keyboard's done action or the next button submits it through PhoneNumberSubmitCallback. The view
 * model's verification state and user data are observed on this activity's lifecycle, and a user
 * session fetch starts on the IO dispatcher once the observers are in place. resetSubmitButton and
 * clearPhoneError are public so other classes holding this activity can restore the form after a
 * submit or an error.
 */
package com.brarilia.brarilia.verification

import android.os.Bundle
import androidx.core.view.isGone
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.PhoneHintActivity
import com.brarilia.brarilia.common.widget.InputFormatWatcher
import com.brarilia.brarilia.databinding.ActivityPhoneNumberFormBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.TextChangeWatcher
import com.brarilia.brarilia.extensions.widget.setOnDoneAction
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.navigation.ObserverAdapter
import com.brarilia.brarilia.verification.viewmodel.state.VerificationErrorState
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.brarilia.brarilia.verification.viewmodel.FetchUserSessionForRequest
import com.brarilia.brarilia.verification.viewmodel.PhoneVerificationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequestVerificationCodeActivity : PhoneHintActivity() {

    /**
     * Gives the PhoneHintActivity base class the phone input. viewBinding is lateinit, so a call
     * before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    override fun getPhoneInputLayout(): TextInputLayout {
        return viewBinding.textInputPhoneNumber
    }

    /**
     * Only this class assigns the binding, once in onCreate. The getter is public so callbacks and
     * observers built with this activity can reach the views.
     */
    lateinit var viewBinding: ActivityPhoneNumberFormBinding
        private set

    /**
     * Koin's viewModel delegate resolves the view model on first access and ties it to this
     * activity.
     */
    val viewModel: PhoneVerificationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setDefaultStatusBar()
        // The binding is stored before anything else reads viewBinding, and every later step in
        // onCreate depends on it.
        ActivityPhoneNumberFormBinding.inflate(layoutInflater).let { screenBinding ->
            viewBinding = screenBinding
            setContentViewApplyingSystemBarsInsets(screenBinding.root)
        }

        // editText is nullable on TextInputLayout; if it is null, no focus hint, watchers or done
        // action are installed.
        viewBinding.textInputPhoneNumber.editText?.let { editText ->
            // Focusing the empty field offers the device's phone numbers.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && editText.text.isNullOrEmpty()) requestPhoneNumberHint()
            }
            // Two watchers run on each edit, in the order they are added: the format watcher
            // first, then the one that sees the binding.
            editText.addTextChangedListener(InputFormatWatcher(1))
            editText.addTextChangedListener(
                TextChangeWatcher(this@RequestVerificationCodeActivity, viewBinding, 1))
            // The done action and the next button share one callback class, indexed 0 and 1, so
            // both take the same submit path.
            editText.setOnDoneAction(PhoneNumberSubmitCallback(this, 0))
        }

        viewBinding.buttonNext.setThrottledClick(PhoneNumberSubmitCallback(this, 1))
        // Each emitted value is cast inside the lambda to the type its observer takes. A value of
        // another type would throw ClassCastException.
        viewModel.verificationStateLiveData.observe(this,
                ObserverAdapter<Any>({ RequestVerificationStateObserver(this).invoke(it as VerificationErrorState) }, 21))
        viewModel.userLiveData.observe(this,
                ObserverAdapter<Any>({ PhoneNumberPrefillObserver(this).invoke(it as UserUIModel) }, 21))

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        enableHomeButton()
        // The fetch runs in viewModelScope on Dispatchers.IO and is handed to launchJob under the
        // name "loadUserState". Its outcome is not read here.
        viewModel.launchJob("loadUserState", viewModel.viewModelScope.launch(
                context = Dispatchers.IO) { FetchUserSessionForRequest(viewModel)() })
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    /**
     * Undoes a submitting state: it restores the next label, re-enables the input and the button's
     * clicks, and hides the progress indicator.
     */
    fun resetSubmitButton() {
        viewBinding.buttonNext.setText(R.string.action_next)
        viewBinding.textInputPhoneNumber.isEnabled = true
        viewBinding.buttonNext.isClickable = true
        viewBinding.progressSubmit.isGone = true
    }

    /**
     * Clears the error text and also turns error display off, so the layout drops its error area.
     */
    fun clearPhoneError() {
        viewBinding.textInputPhoneNumber.error = null
        viewBinding.textInputPhoneNumber.isErrorEnabled = false
    }

    /**
     * The companion inherits from VerificationScreenConfig, so its members are reached through
     * this class name.
     */
    companion object : VerificationScreenConfig()
}
