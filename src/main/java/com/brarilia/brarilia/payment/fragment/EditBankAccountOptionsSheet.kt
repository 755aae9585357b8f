/*
 * Shows a bottom sheet with two actions for a bank account: change the funding method or remove
 * the account. onCreateView inflates the layout and stores its binding, and onViewCreated then
 * uses that binding to wire both buttons. Each button reports the choice to the host through
 * listener and then dismisses the sheet.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.appevents.codeless.i0
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.BottomDialogEditBankAccountOptionsBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class EditBankAccountOptionsSheet : BottomSheetDialogFragment() {

    /**
     * Set by the host before the sheet is shown; while it is null, a tap only closes the sheet.
     */
    var listener: PaymentManagerHost? = null

    private var viewBinding by i0<BottomDialogEditBankAccountOptionsBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_dialog_edit_bank_account_options, container, false)

        // The binding must be stored here because onViewCreated reads the buttons from it.
        viewBinding = BottomDialogEditBankAccountOptionsBinding.bind(view)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host is told about the choice first, and only then does the sheet close.
        viewBinding.buttonChange.setThrottledClick {
            listener?.onChangeFundingMethod()
            dismiss()
        }

        viewBinding.buttonRemove.setThrottledClick {
            listener?.onRemoveBankAccount()
            dismiss()
        }
    }

    companion object {
        /**
         * Class simple name, used as a tag string when showing this sheet.
         */
        val TAG: String = EditBankAccountOptionsSheet::class.java.simpleName
    }
}
