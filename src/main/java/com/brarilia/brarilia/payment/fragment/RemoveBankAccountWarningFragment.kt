/*
 * Shows a modal confirmation before a bank account is deleted. The account id comes from the
 * fragment arguments. Confirming passes the id to the host-assigned actions listener and dismisses
 * the dialog. Cancelling only dismisses it. The dialog cannot be cancelled by back press or an
 * outside tap, and its window background is cleared so that only the inflated layout is drawn.
 */
package com.brarilia.brarilia.payment.fragment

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

class RemoveBankAccountWarningFragment : DialogFragment() {

    // MARK: - Properties

    var actions: Actions? = null

    private val bankAccountId: String?
        get() = arguments?.getString(Params.BANK_ACCOUNT_ID)

    // MARK: - Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the two buttons can close this dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When no dialog exists, the safe calls skip this step and the layout is inflated as
        // usual.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_remove_bank_account_warning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActions()
    }

    // MARK: - Actions

    private fun setupActions() {
        requireView().findViewById<MaterialButton>(R.id.buttonRemove)!!.setDebouncedVibratedClickListener {
            // The id may be null when the arguments lack the key. With no listener set, nothing is
            // reported.
            actions?.onDeleteBankAccountClicked(bankAccountId)
            dismiss()
        }
        requireView().findViewById<MaterialButton>(R.id.buttonCancel)!!.setDebouncedVibratedClickListener {
            // Cancel never notifies actions.
            dismiss()
        }
    }

    // MARK: - Params

    object Params {
        /**
         * Same key string as the options sheet uses, so one arguments bundle fits both fragments.
         */
        const val BANK_ACCOUNT_ID = "bank_account_id"
    }

    // MARK: - Actions

    interface Actions {
        fun onDeleteBankAccountClicked(bankAccountId: String?)
    }

    // MARK: - Companion

    companion object {
        /**
         * Uses Kotlin's nullable simpleName, so this TAG is a String?.
         */
        val TAG = RemoveBankAccountWarningFragment::class.simpleName
    }
}
