/*
 * Runs the screen shown after a bank account is linked. On create it posts a success card event
 * and asks the view model whether the user already has a US DOT number, and the answer shapes the
 * layout. With a number, the input is hidden and the buttons only close the screen. Without one,
 * the primary button submits the typed number, and the view model's save state drives a loading
 * overlay, an inline error, a toast, or closing on success.
 */
package com.brarilia.brarilia.directdebit

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.directdebit.viewmodel.LinkBankAccountSuccessfulViewModel
import com.brarilia.brarilia.directdebit.viewmodel.state.SaveUSDotNumberState
import com.brarilia.brarilia.extensions.changeStatusBarColor
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.extensions.widget.closeEdition
import com.brarilia.brarilia.extensions.widget.doAfterTextChangedFocused
import com.brarilia.brarilia.mudflapcard.event.BrariliaCardEventProvider
import com.brarilia.brarilia.widget.textinput.hideError
import com.brarilia.brarilia.widget.textinput.showError
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.viewmodel.ext.android.getViewModel

class LinkBankAccountSuccessfulActivity :  BaseActivity() {

    val viewModel: LinkBankAccountSuccessfulViewModel by lazy {
        getViewModel<LinkBankAccountSuccessfulViewModel>()
    }

    /**
     * Each getter looks the view up again on every access and throws through !! if the id is
     * missing, so these are only usable after setContentView in onCreate.
     */
    private val text_input_usdot_number get() = findViewById<TextInputLayout>(R.id.text_input_usdot_number)!!
    private val textUSDotDescription get() = findViewById<View>(R.id.text_usdot_description)!!
    private val buttonFindFuel get() = findViewById<MaterialButton>(R.id.button_find_fuel)!!
    private val buttonDone get() = findViewById<MaterialButton>(R.id.button_done)!!
    private val sectionLoading get() = findViewById<View>(R.id.sectionLoading)!!

    object BundleParams {
        /**
         * Intent extra key read by showFindFuel; when the extra is absent the screen behaves as if
         * it were false.
         */
        const val SHOW_FIND_FUEL = "is-modal"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_bank_account_success)

        adjustStatusBarColor()
        setupActions()
        setupObservers()

        // The result is not returned here; it arrives through the hasUsDotNumber observer
        // registered just above.
        viewModel.loadUserUsDotNumberStatus()

        BrariliaCardEventProvider.postEvent(BrariliaCardEventProvider.SuccessEvent)
    }

    private fun adjustStatusBarColor() {
        changeStatusBarColor(getColor(R.color.light_green))
    }

    private fun setupActions() {
        // Clears the error set by the EmptyNumber state as soon as the user edits the focused
        // field.
        text_input_usdot_number?.editText?.doAfterTextChangedFocused{
            text_input_usdot_number.hideError()
        }
    }

    private fun setupObservers() {

        // A true state means a number is already stored, so the input and its description are
        // hidden and buttonFindFuel becomes a plain close button.
        viewModel.hasUsDotNumber().observe(this, Observer { state ->

            if (state) {
                textUSDotDescription.visibility = View.GONE
                text_input_usdot_number.visibility = View.GONE

                // With the extra true, both buttons show, labelled find fuel and done, and both
                // finish; with it false, only buttonFindFuel shows, labelled done.
                if (showFindFuel()) {
                    buttonFindFuel.setText(getString(R.string.title_find_fuel))
                    buttonDone.setText(getString(R.string.title_done))
                }
                else {
                    buttonDone.visibility = View.GONE
                    buttonFindFuel.setText(getString(R.string.title_done))
                }

                buttonFindFuel.setDebouncedVibratedClickListener {
                    finish()
                }
            }
            else {
                textUSDotDescription.visibility = View.VISIBLE
                text_input_usdot_number.visibility = View.VISIBLE

                buttonDone.setText(getString(R.string.title_dont_have_a_usdot))
                buttonFindFuel.setText(getString(R.string.title_done))

                buttonFindFuel.setDebouncedVibratedClickListener {
                    text_input_usdot_number?.editText?.closeEdition()
                    // The raw text, possibly null, is passed unchecked; the view model answers
                    // through updateUsDotNumberState, for example EmptyNumber for a blank entry.
                    viewModel.saveUSDotNumber(text_input_usdot_number?.editText?.text?.toString())
                }
            }

            // In both branches buttonDone only closes; without a number it is the "don't have a
            // USDOT" way out.
            buttonDone.setDebouncedVibratedClickListener {
                finish()
            }

        })

        // Only Loading shows the overlay; every other state hides it before showing its result.
        viewModel.updateUsDotNumberState.observe(this, Observer { state ->
            when(state) {
                SaveUSDotNumberState.Loading -> {
                    sectionLoading.visibility = View.VISIBLE
                }
                SaveUSDotNumberState.Success -> {
                    sectionLoading.visibility = View.GONE

                    showToast(getString(R.string.title_usdot_saved_successfully))

                    finish()
                }
                SaveUSDotNumberState.EmptyNumber -> {
                    sectionLoading.visibility = View.GONE

                    text_input_usdot_number?.showError(getString(R.string.title_please_enter_usdot))
                }
                is SaveUSDotNumberState.Failed -> {
                    sectionLoading.visibility = View.GONE

                    showToast(state.error)
                }
            }
        })
    }

    fun showFindFuel(): Boolean {
        // False when there are no extras or the key is missing.
        return intent.extras?.getBoolean(BundleParams.SHOW_FIND_FUEL) ?: false
    }
}
