/*
 * Shows a bottom sheet with change and remove options for one bank account, whose id is read from
 * the fragment arguments. Each button passes that id to the host-assigned actions listener and
 * then dismisses the sheet. The host must set actions before a tap for the choice to reach it.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener

class EditBankAccountOptionsDialogFragment : BottomSheetDialogFragment() {

    // MARK: - Properties

    var actions: Actions? = null

    /**
     * Read from the arguments on every access. It is null when no arguments were set or the key is
     * absent, and that null is passed on to the listener unchanged.
     */
    private val bankAccountId: String?
        get() = arguments?.getString(Params.BANK_ACCOUNT_ID)

    // MARK: - Fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_edit_bank_account_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because requireView() throws until onCreateView has returned
        // a view.
        setupActions()
    }

    // MARK: - Actions

    private fun setupActions() {
        requireView().findViewById<MaterialButton>(R.id.buttonChange)!!.setDebouncedVibratedClickListener {
            // If actions was never assigned, this call is skipped and the tap only dismisses the
            // sheet.
            actions?.onChangeAccountClicked(bankAccountId)
            dismiss()
        }
        requireView().findViewById<MaterialButton>(R.id.buttonRemove)!!.setDebouncedVibratedClickListener {
            actions?.onRemoveAccountClicked(bankAccountId)
            dismiss()
        }
    }

    // MARK: - Actions

    interface Actions {
        fun onChangeAccountClicked(bankAccountId: String?)
        fun onRemoveAccountClicked(bankAccountId: String?)
    }

    // MARK: - Params

    object Params {
        /**
         * Key under which the caller must store the account id in the arguments bundle.
         */
        const val BANK_ACCOUNT_ID = "bank_account_id"
    }

    // MARK: - Companion

    companion object {
        /**
         * Java simple class name, non-null, usable as the fragment tag when showing the sheet.
         */
        val TAG: String = EditBankAccountOptionsDialogFragment::class.java.simpleName
    }
}
