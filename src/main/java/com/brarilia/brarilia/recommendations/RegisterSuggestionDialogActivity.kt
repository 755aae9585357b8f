/*
 * Shows a dialog-style screen where the guest enters an email or phone contact, then registers it
 * as a suggestion through the view model. It opens on the register or success section, chosen by a
 * parcelable extra. It also fills the field with the guest contact the view model loads, and
 * reformats phone-like input as it is typed. Submitting goes through a location check. The
 * permission and activity-result callbacks come back through the shared request code and retry the
 * registration. View-model states then drive the loading overlay, the field error, a snackbar, or
 * the switch to the success section, whose close button finishes with RESULT_OK.
 */
package com.brarilia.brarilia.recommendations

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.common.extensions.isCellPhone
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.ActivityRegisterSuggestionDialogBinding
import com.brarilia.brarilia.extensions.changeStatusBarColor
import com.brarilia.brarilia.extensions.runWithLocationCheck
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.extensions.widget.closeEdition
import com.brarilia.brarilia.extensions.widget.doAfterTextChangedDebounce
import com.brarilia.brarilia.extensions.widget.doOnEditionDone
import com.brarilia.brarilia.recommendations.viewmodel.RegisterSuggestionViewModel
import com.brarilia.brarilia.recommendations.viewmodel.state.RegisterSuggestionState
import com.brarilia.brarilia.widget.SnackbarBuilder
import kotlinx.parcelize.Parcelize
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getViewModel

class RegisterSuggestionDialogActivity : BaseActivity() {

    /**
     * Lazy, so the Koin lookup happens on first use in onCreate, after super.onCreate has run.
     */
    private val viewModel: RegisterSuggestionViewModel by lazy {
        getViewModel<RegisterSuggestionViewModel>()
    }

    private lateinit var viewBinding: ActivityRegisterSuggestionDialogBinding

    /**
     * Set to the last section passed to showState.
     */
    private var viewState: ViewState? = null

    /**
     * Remembers whether the previous debounced text was phone-like, so separators are stripped
     * only on the change from phone-like to other input.
     */
    private var hasTypedCellPhone = false

    /* Lifecycle */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(getColor(R.color.transparentBlack))
        // Must be inflated before showState, setupActions and setupObservers, which all read it; a
        // lateinit accessed earlier would throw.
        viewBinding = ActivityRegisterSuggestionDialogBinding.inflate(layoutInflater)

        this.setContentView(viewBinding.root)
        showState(getViewStateFromParams())
        setupActions()
        setupObservers()
        // Called after the observers are attached, so the loaded contact reaches the field.
        viewModel.loadGuestContact()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REGISTER_SUGGESTION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Launched in lifecycleScope, so the delayed registration is cancelled if the
                // activity is destroyed during the 300 ms wait.
                lifecycleScope.launch {
                    delay(300)
                    viewModel.registerSuggestion(getSuggestionSource())
                }
            } else {
                // Any result other than RESULT_OK, including a cancel, only shows a toast, and no
                // registration is attempted.
                showToast(getString(R.string.title_enable_location_services_for_suggestions))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // all() on an empty array returns true, so an empty grantResults counts as granted and
        // retries the request.
        val permissionsGranted =
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        if (requestCode == REGISTER_SUGGESTION_REQUEST_CODE) {
            if (permissionsGranted) {
                // Goes back through the location check instead of registering directly, so its
                // checks run again.
                this.requestSuggestion()
            } else {
                showToast(getString(R.string.title_enable_permissions_for_suggestions))
            }
        }
    }

    /* Setup */

    private fun setupActions() {

        with(viewBinding.sectionSuccess) {
            buttonClose.setDebouncedVibratedClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        with(viewBinding.sectionRegister) {
            with(textInputEmail.editText) {
                this?.doOnEditionDone {
                    textInputEmail.editText?.closeEdition(true)
                }
            }

            with(textInputEmail.editText) {
                // Each debounced change first clears any field error. setText moves the cursor, so
                // both branches put the selection back at the end.
                this?.doAfterTextChangedDebounce(100) { text ->
                    clearInputError()

                    if (text.isCellPhone()) {
                        // Any failure while formatting is swallowed, and the text stays as typed.
                        runCatching {
                            val formattedNumber = PhoneNumberUtils.formatNumber(text, "US")
                            textInputEmail.editText?.setText(formattedNumber)
                            textInputEmail.editText?.setSelection(formattedNumber.length)
                        }
                        hasTypedCellPhone = true
                    } else {
                        // Separators are stripped only once, when the text stops being phone-like,
                        // so ordinary email typing is never rewritten.
                        if (hasTypedCellPhone) {
                            runCatching {
                                val formattedNumber = PhoneNumberUtils.stripSeparators(text)
                                textInputEmail.editText?.setText(formattedNumber)
                                textInputEmail.editText?.setSelection(formattedNumber.length)
                            }
                        }
                        hasTypedCellPhone = false
                    }
                }
            }

            buttonNotify.setDebouncedVibratedClickListener {
                textInputEmail.editText?.closeEdition(true)
                // Qualified because, inside with(sectionRegister), the receiver is the binding and
                // not the activity.
                this@RegisterSuggestionDialogActivity.requestSuggestion()
            }

            buttonNotNow.setDebouncedVibratedClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun showState(state: ViewState) {
        when (state) {
            is ViewState.Register -> {
                viewBinding.sectionSuccess.root.visibility = View.GONE
                viewBinding.sectionRegister.root.visibility = View.VISIBLE
            }

            is ViewState.Success -> {
                viewBinding.sectionRegister.root.visibility = View.GONE
                viewBinding.sectionSuccess.root.visibility = View.VISIBLE
            }
        }

        viewState = state
    }

    private fun getViewStateFromParams(): ViewState {
        // A missing intent or extra falls back to the register section.
        return this.intent?.getParcelableExtra(VIEW_STATE) ?: ViewState.Register
    }

    /* Data */

    private fun getSuggestionSource(): String {
        // Reads the field at call time, so the delayed retry sends whatever the field holds then.
        return viewBinding.sectionRegister.textInputEmail.editText?.text.toString()
    }

    private fun requestSuggestion() {
        // The request code tells onRequestPermissionsResult and onActivityResult that the result
        // belongs to this flow.
        runWithLocationCheck(
            REGISTER_SUGGESTION_REQUEST_CODE,
            {
                viewModel.registerSuggestion(getSuggestionSource())
            }
        )
    }

    /* Observers */

    private fun setupObservers() {
        viewModel.suggestionState.observe(this) { state ->
            when (state) {
                is RegisterSuggestionState.Loading -> {
                    showLoading()
                }
                is RegisterSuggestionState.Success -> {
                    // The loading overlay sits inside sectionRegister, which showState hides, so
                    // it is not dismissed separately.
                    showState(ViewState.Success)
                }
                is RegisterSuggestionState.Failure -> {
                    dismissLoading()

                    // Anchored to the root view, with the message the view model supplied.
                    SnackbarBuilder(viewBinding.root).apply {
                        message = state.message
                        textColor = Color.BLACK
                        backgroundColor = Color.WHITE
                    }.build().show()
                }
                is RegisterSuggestionState.WrongInput -> {
                    showInputError(getString(R.string.title_type_valid_email_or_phone))
                }
                else -> Unit
            }
        }

        // Replaces whatever is already in the field when a contact arrives.
        viewModel.guestContactState.observe(this) { contact ->
            viewBinding.sectionRegister.textInputEmail.editText?.setText(contact)
        }
    }

    /* View */

    private fun clearInputError() {
        viewBinding.sectionRegister.textInputEmail.apply {
            isErrorEnabled = false
            error = null
        }
    }

    private fun showInputError(error: String) {
        viewBinding.sectionRegister.textInputEmail.apply {
            isErrorEnabled = true
            this.error = error
        }
    }

    private fun dismissLoading() {
        viewBinding.sectionRegister.sectionLoading.root.visibility = View.GONE
    }

    private fun showLoading() {
        viewBinding.sectionRegister.sectionLoading.root.visibility = View.VISIBLE
    }

    /* Companion */

    companion object {
        const val VIEW_STATE = "view-state"
        /**
         * Shared by requestSuggestion and both result callbacks, which ignore results carrying any
         * other code.
         */
        const val REGISTER_SUGGESTION_REQUEST_CODE = 200

        /**
         * Parcelable objects, so a caller can pass the starting section as the VIEW_STATE extra.
         */
        sealed class ViewState : Parcelable {
            @Parcelize
            object Register : ViewState()

            @Parcelize
            object Success : ViewState()
        }
    }
}
