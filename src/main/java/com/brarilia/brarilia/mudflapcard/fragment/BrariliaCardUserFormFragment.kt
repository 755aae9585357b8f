/*
 * Shows a form with carrier name, first name and last name, passes each edit to a view model from
 * Koin, and redraws the screen from that view model's form state. The text watchers push the field
 * values in, and the next button starts `registerUserInfo`. The observer on `userFormState` then
 * enables or disables next, locks the form while loading, unlocks it and shows a toast on failure,
 * and reports success to the host through `actions`. All setup runs from `onViewCreated` because
 * every step calls `requireView`.
 */
package com.brarilia.brarilia.mudflapcard.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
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
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardUserFormViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.state.BrariliaCardUserFormState
import org.koin.android.viewmodel.ext.android.getViewModel

class BrariliaCardUserFormFragment : Fragment() {

    /**
     * Resolved through Koin on first access. That first access happens in `setupActions` or
     * `setupObservers`, after the view exists.
     */
    private val viewModel by lazy {
        getViewModel<BrariliaCardUserFormViewModel>()
    }

    /**
     * Set by the host. While it is null, a Success state triggers nothing and the screen stays in
     * its loading appearance.
     */
    var actions: Actions? = null

    companion object {

        val TAG: String = BrariliaCardUserFormFragment::class.java.simpleName

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own `layoutInflater` rather than the `inflater` parameter. Passing
        // false leaves attaching the view to the fragment manager.
        return layoutInflater.inflate(
            R.layout.fragment_brarilia_card_opt_in_user_form,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paints the status bar white on entry. The back button repaints it `light_blue_100`
        // before popping, so leaving does not keep the white bar.
        changeStatusBarColorWithLightTheme(
            ContextCompat.getColor(view.context, R.color.white)
        )
        setupActions()
        // Listeners are wired before the observer. If the observer receives a stored state at
        // once, the views it touches already have their handlers.
        setupObservers()
    }

    private fun setupActions() {
        // The `!!` turns a missing id into a NullPointerException at setup rather than a silent
        // no-op.
        requireView().findViewById<AppCompatImageButton>(R.id.button_back)!!.run {
            setDebouncedVibratedClickListener {
                this@BrariliaCardUserFormFragment.changeStatusBarColorWithLightTheme(
                    ContextCompat.getColor(context, R.color.light_blue_100)
                )
                activity?.onBackPressed()
            }
        }

        setupTextInputActions()

        requireView().findViewById<MaterialButton>(R.id.button_next)!!.run {
            setDebouncedVibratedClickListener {
                // Nothing is returned here; the screen reacts only to the states that
                // `userFormState` later emits.
                viewModel.registerUserInfo()
            }
        }
    }

    private fun setupTextInputActions() {
        // `editText` may be null, and then no watcher is added. Each change sends the whole
        // current text, not the delta: typing "A" then "n" sends "A", then "An".
        requireView().findViewById<TextInputLayout>(R.id.text_input_carrier_name)!!.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.let {
                        viewModel.setCarrierName(carrierName = it)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) { }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) { }
            })
        // Same pattern as the carrier field; only the view model setter differs.
        requireView().findViewById<TextInputLayout>(R.id.text_input_first_name)!!.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.let {
                        viewModel.setFirstName(firstName = it)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) { }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) { }
            })
        // Same pattern again, for the last name field.
        requireView().findViewById<TextInputLayout>(R.id.text_input_last_name)!!.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.let {
                        viewModel.setLastName(lastName = it)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) { }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) { }
            })
    }

    private fun setupObservers() {
        // Observing with `viewLifecycleOwner` stops delivery once the view is destroyed, so
        // `requireView` in the handlers always has a view to return.
        viewModel.userFormState.observe(viewLifecycleOwner, Observer { userFormState ->
            when (userFormState) {
                is BrariliaCardUserFormState.Enabled -> {
                    // Enabled and Disabled touch only the next button. They leave the fields and
                    // the back button as they are.
                    requireView().findViewById<MaterialButton>(R.id.button_next)!!.run {
                        isEnabled = true
                    }
                }
                is BrariliaCardUserFormState.Disabled -> {
                    requireView().findViewById<MaterialButton>(R.id.button_next)!!.run {
                        isEnabled = false
                    }
                }
                is BrariliaCardUserFormState.Loading -> showLoadingState()
                is BrariliaCardUserFormState.Success -> actions?.onUserInfoRegistered()
                is BrariliaCardUserFormState.Failure -> {
                    // Failure is the only state that calls `hideLoadingState`. Success leaves the
                    // form locked, and Loading has no matching unlock except this one.
                    hideLoadingState()
                    // The message comes from the state object, so its wording is decided by the
                    // view model.
                    showToast(userFormState.message)
                }
            }
        })
    }

    /**
     * Locks every input and the back button so values cannot change while registration runs. The
     * progress bar is shown where the next button's text was.
     */
    private fun showLoadingState() {
        requireView().findViewById<AppCompatImageButton>(R.id.button_back)!!.run {
            isEnabled = false
        }
        requireView().findViewById<TextInputLayout>(R.id.text_input_carrier_name)!!.run {
            isEnabled = false
        }
        requireView().findViewById<TextInputLayout>(R.id.text_input_first_name)!!.run {
            isEnabled = false
        }
        requireView().findViewById<TextInputLayout>(R.id.text_input_last_name)!!.run {
            isEnabled = false
        }
        requireView().findViewById<MaterialButton>(R.id.button_next)!!.run {
            isEnabled = false
            // The text is cleared so the progress bar shows over an empty button.
            text = ""
        }
        requireView().findViewById<ContentLoadingProgressBar>(R.id.progress_save_action)!!.run {
            visibility = View.VISIBLE
        }
    }

    private fun hideLoadingState() {
        requireView().findViewById<AppCompatImageButton>(R.id.button_back)!!.run {
            isEnabled = true
        }
        requireView().findViewById<TextInputLayout>(R.id.text_input_carrier_name)!!.run {
            isEnabled = true
        }
        requireView().findViewById<TextInputLayout>(R.id.text_input_first_name)!!.run {
            isEnabled = true
        }
        requireView().findViewById<TextInputLayout>(R.id.text_input_last_name)!!.run {
            isEnabled = true
        }
        requireView().findViewById<MaterialButton>(R.id.button_next)!!.run {
            // Restores the label that `showLoadingState` cleared. Without this line, the button
            // would stay blank after a failure.
            text = getString(R.string.title_next)
            isEnabled = true
        }
        requireView().findViewById<ContentLoadingProgressBar>(R.id.progress_save_action)!!.run {
            visibility = View.GONE
        }
    }

    /**
     * Implemented by the host and assigned to `actions`, so the host decides where to go once
     * registration succeeds.
     */
    interface Actions {

        fun onUserInfoRegistered()

    }

}
