/*
 * Shows a reminder dialog that the user cannot cancel, with two buttons. The direct-debit button
 * hands off to the host through the Actions callback. The close button asks the view model to
 * record the skip. Both buttons then dismiss the dialog. The host must assign actions before the
 * click, because while it is null the direct-debit button only dismisses.
 */
package com.brarilia.brarilia.directdebit.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.directdebit.viewmodel.DirectDebitReminderViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class DirectDebitReminderDialogFragment : DialogFragment() {

    var actions: Actions? = null

    private val viewModel: DirectDebitReminderViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so the only ways out are the
        // two buttons or the observed state.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog window's default background is replaced with a transparent one, so only the
        // inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_direct_debit_reminder_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActions()
        setupObservers()
    }

    private fun setupActions() {
        requireView().findViewById<MaterialButton>(R.id.buttonDirectDebit)!!.setDebouncedVibratedClickListener {
            actions?.showPaymentSelector()
            dismiss()
        }

        requireView().findViewById<MaterialButton>(R.id.buttonClose)!!.setDebouncedVibratedClickListener {
            viewModel.skipUpsell()
            dismiss()
        }
    }

    private fun setupObservers() {
        // The observer is bound to viewLifecycleOwner, so it stops with the view. Any emitted
        // value, true or false, dismisses the dialog.
        viewModel.changePaymentMethodState.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    interface Actions {
        fun showPaymentSelector()
    }

    companion object {
        const val TAG = "DirectDebitReminderDialog"
    }
}
