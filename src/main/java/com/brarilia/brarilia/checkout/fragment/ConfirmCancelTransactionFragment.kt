/*
 * Shows a non-cancelable dialog that asks whether to cancel the transaction and reports a yes
 * answer to whatever Actions was set on it. Callers must call setActions before the user taps yes,
 * or the answer is dropped. The No button only dismisses.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.core.view.ViewCompat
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

class ConfirmCancelTransactionFragment : DialogFragment() {

    /**
     * Held only in memory, so it is null after the system recreates the fragment, until setActions
     * is called again.
     */
    private var actions: Actions? = null

    fun setActions(actions: Actions) {
        this.actions = actions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that back presses and outside taps cannot dismiss the dialog; only
        // the two buttons close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(
            R.layout.fragment_confirm_cancel_transaction, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<MaterialButton>(requireView(), R.id.buttonNo).setDebouncedVibratedClickListener {
            dismiss()
        }
        ViewCompat.requireViewById<MaterialButton>(requireView(), R.id.buttonYes)
            .setDebouncedVibratedClickListener {
                // The dialog dismisses before notifying, so the callback runs while it is already
                // closing.
                dismiss()
                actions?.cancelTransaction()
            }
    }

    interface Actions {
        fun cancelTransaction()
    }

    companion object {
        const val TAG = "ConfirmCancelTransaction"
    }

}
