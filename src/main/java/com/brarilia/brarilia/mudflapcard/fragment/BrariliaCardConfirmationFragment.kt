/*
 * Shows a four-field address form (street, state, city, zip code) for confirming a registration,
 * and keeps it in step with BrariliaCardConfirmationViewModel. The view model's loaded
 * registration fills the fields. Every edit is pushed back to the view model as the full field
 * text. Save closes editing on all fields and calls confirm. The view model's form state then
 * turns the save button on or off, swaps the form into and out of a progress look, shows a toast,
 * and on success tells the host through Actions.
 */
package com.brarilia.brarilia.mudflapcard.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.extensions.widget.closeEdition
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardConfirmationViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.state.BrariliaCardFormState
import com.brarilia.brarilia.mudflapcard.viewmodel.state.BrariliaCardRegistrationState
import org.koin.android.viewmodel.ext.android.viewModel

class BrariliaCardConfirmationFragment : Fragment() {

    /**
     * Obtained through Koin's viewModel delegate, so it is scoped to this fragment and shared by
     * every handler below.
     */
    private val viewModel: BrariliaCardConfirmationViewModel by viewModel()

    /**
     * Set by the host. While it is null, a successful save still shows the toast but nothing else
     * reacts.
     */
    var actions: Actions? = null

    interface Actions {
        fun onBrariliaCardConfirmed()
    }

    companion object {

        /**
         * Holds the simple class name, here "BrariliaCardConfirmationFragment".
         */
        val TAG: String = BrariliaCardConfirmationFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_brarilia_card_opt_in_confirmation, container, false)
    }

    /**
     * The steps run in order: status bar colour, listeners, observers, then loadRegistration. The
     * observers are already registered on viewLifecycleOwner before any registration result is
     * posted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        changeStatusBarColorWithLightTheme(
            ContextCompat.getColor(
                view.context,
                R.color.white
            )
        )

        setupActions()
        setupObservers()

        viewModel.loadRegistration()
    }

    private fun setupActions() {
        // The debounced, vibrating click first closes editing on all four fields and only then
        // asks the view model to confirm.
        requireView().findViewById<MaterialButton>(R.id.button_save)!!.setDebouncedVibratedClickListener {
            closeEditionMode()
            viewModel.confirm()
        }

        setupTextInputActions()
    }

    /**
     * Only afterTextChanged does work. It sends the whole current text, not the changed range, so
     * clearing a field sends "". A null Editable is skipped.
     */
    private fun setupTextInputActions() {
        requireView().findViewById<TextInputLayout>(R.id.text_input_street)!!.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let { viewModel.street(it.toString()) }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<TextInputLayout>(R.id.text_input_state)!!.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let { viewModel.state(it.toString()) }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<TextInputLayout>(R.id.text_input_city)!!.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let { viewModel.city(it.toString()) }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<TextInputLayout>(R.id.text_input_zip_code)!!.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let { viewModel.zipCode(it.toString()) }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setupObservers() {
        // Only Found has an effect; every other registration state is ignored. Because setText
        // fires the TextWatchers added in setupTextInputActions, loading a registration also
        // pushes each loaded value back to the view model as if it were typed.
        viewModel.brariliaCardRegistrationState.observe(
            viewLifecycleOwner,
            object : Observer<BrariliaCardRegistrationState> {
                override fun onChanged(state: BrariliaCardRegistrationState) {
                    when (state) {
                        is BrariliaCardRegistrationState.Found -> {
                            requireView().findViewById<TextInputLayout>(R.id.text_input_street)!!.editText?.setText(state.registration.street)
                            requireView().findViewById<TextInputLayout>(R.id.text_input_state)!!.editText?.setText(state.registration.state)
                            requireView().findViewById<TextInputLayout>(R.id.text_input_city)!!.editText?.setText(state.registration.city)
                            requireView().findViewById<TextInputLayout>(R.id.text_input_zip_code)!!.editText?.setText(state.registration.zipcode)
                        }
                        else -> Unit
                    }
                }
            }
        )

        // Enabled and Disabled only toggle the save button's isEnabled. Loading, Successful and
        // Failure drive the progress look and the messages.
        viewModel.registrationFormState.observe(
            viewLifecycleOwner,
            object : Observer<BrariliaCardFormState> {
                override fun onChanged(state: BrariliaCardFormState) {
                    when (state) {
                        BrariliaCardFormState.Enabled -> {
                            requireView().findViewById<MaterialButton>(R.id.button_save)!!.isEnabled = true
                        }
                        BrariliaCardFormState.Disabled -> {
                            requireView().findViewById<MaterialButton>(R.id.button_save)!!.isEnabled = false
                        }
                        BrariliaCardFormState.Loading -> {
                            showSaveProgressState()
                        }
                        // Progress is undone before the toast and the host callback run, so the
                        // form is usable again if the host keeps this fragment on screen.
                        BrariliaCardFormState.Successful -> {
                            hideSaveProgressState()
                            showToast(getString(R.string.title_registration_completed_successfully))
                            actions?.onBrariliaCardConfirmed()
                        }
                        is BrariliaCardFormState.Failure -> {
                            hideSaveProgressState()
                            showToast(state.message ?: getString(R.string.title_general_error))
                        }
                    }
                }
            }
        )
    }

    /**
     * Disables the four input layouts, makes the save button unclickable and blanks its label, and
     * shows the progress bar. The button's isEnabled is not touched, so the value last set by
     * Enabled or Disabled survives the loading phase.
     */
    private fun showSaveProgressState() {
        requireView().findViewById<TextInputLayout>(R.id.text_input_street)!!.isEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.text_input_city)!!.isEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.text_input_state)!!.isEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.text_input_zip_code)!!.isEnabled = false
        requireView().findViewById<MaterialButton>(R.id.button_save)!!.isClickable = false
        requireView().findViewById<MaterialButton>(R.id.button_save)!!.text = ""
        requireView().findViewById<ContentLoadingProgressBar>(R.id.progress_save_action)!!.visibility = View.VISIBLE
    }

    /**
     * Mirrors showSaveProgressState and restores the button label from title_save. isEnabled is
     * again left as the form state last set it.
     */
    private fun hideSaveProgressState() {
        requireView().findViewById<TextInputLayout>(R.id.text_input_street)!!.isEnabled = true
        requireView().findViewById<TextInputLayout>(R.id.text_input_city)!!.isEnabled = true
        requireView().findViewById<TextInputLayout>(R.id.text_input_state)!!.isEnabled = true
        requireView().findViewById<TextInputLayout>(R.id.text_input_zip_code)!!.isEnabled = true
        requireView().findViewById<MaterialButton>(R.id.button_save)!!.isClickable = true
        requireView().findViewById<MaterialButton>(R.id.button_save)!!.text = getString(R.string.title_save)
        requireView().findViewById<ContentLoadingProgressBar>(R.id.progress_save_action)!!.visibility = View.GONE
    }

    /**
     * Calls closeEdition(true) on each field's EditText. A layout with no EditText is skipped
     * through the safe call.
     */
    private fun closeEditionMode() {
        requireView().findViewById<TextInputLayout>(R.id.text_input_street)!!.editText?.closeEdition(true)
        requireView().findViewById<TextInputLayout>(R.id.text_input_city)!!.editText?.closeEdition(true)
        requireView().findViewById<TextInputLayout>(R.id.text_input_state)!!.editText?.closeEdition(true)
        requireView().findViewById<TextInputLayout>(R.id.text_input_zip_code)!!.editText?.closeEdition(true)
    }
}
