/*
 * Shows a dialog that cannot be cancelled and reports that a transfer is unavailable. It offers an
 * okay button and an add-bank button. Both buttons use TransferUnavailableClickListener, and an
 * index tells them apart. The binding is created in onCreateView before onViewCreated attaches the
 * clicks. The caller assigns listener.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import bo.app.S1
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogCashOutUnavailableBinding
import com.brarilia.brarilia.extensions.widget.setOnClick
import org.koin.core.instance.c

class TransferUnavailableDialog : DialogFragment() {
    companion object
    private var viewBinding: DialogCashOutUnavailableBinding by c.V(this)
    var listener: TransferUnavailableListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancel turned off, back presses and outside touches cannot close the dialog.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.let { S1.v(it, 0) }
        viewBinding = DialogCashOutUnavailableBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 0 is the okay button and 1 is the add-bank button. The shared listener class
        // branches on this number.
        viewBinding.buttonOkay.setOnClick(TransferUnavailableClickListener(this, 0))
        viewBinding.buttonAddBank.setOnClick(TransferUnavailableClickListener(this, 1))
    }
}
