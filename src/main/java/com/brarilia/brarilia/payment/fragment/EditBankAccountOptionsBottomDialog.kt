/*
 * Shows a bottom sheet with change and remove buttons and passes each tap to an optional listener.
 * The view binding is inflated in onCreateView and must exist before onViewCreated wires the click
 * handlers, which only call through the listener field the host assigns.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarilia.brarilia.databinding.BottomDialogEditBankAccountOptionsBinding
import com.brarilia.brarilia.extensions.widget.setSafeClickListener

class EditBankAccountOptionsBottomDialog : BottomSheetDialogFragment() {

    /**
     * Assigned by the host; while it is null, taps on either button are ignored because each
     * handler calls it with a safe call.
     */
    var listener: EditBankAccountOptionsListener? = null

    // Binding holder tied to this fragment, set in onCreateView
    private var viewBinding: BottomDialogEditBankAccountOptionsBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BottomDialogEditBankAccountOptionsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.buttonChange.setSafeClickListener { listener?.onChangeBankClicked() }
        viewBinding.buttonRemove.setSafeClickListener { listener?.onRemoveAccountClicked() }
    }

    companion object {
        val TAG: String = EditBankAccountOptionsBottomDialog::class.java.simpleName
    }
}
