/*
 * Shows a dialog that cannot be cancelled and asks whether to keep auto-pay on. Its two buttons
 * both use KeepAutoPayOnClickListener, and an index tells them apart. The binding is inflated in
 * onCreateView and must exist before onViewCreated wires the buttons. Whoever shows the dialog
 * sets autoPayListener.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import bo.app.S1
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogAutoPayConfirmDisabledBinding
import com.brarilia.brarilia.extensions.widget.setOnClick
import org.koin.core.instance.c

class KeepAutoPayOnDialog : DialogFragment() {
    companion object
    private var binding: DialogAutoPayConfirmDisabledBinding by c.V(this)
    var autoPayListener: KeepAutoPayOnListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer dismiss the dialog, so it closes only through
        // its own buttons or code.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.let { S1.v(it, 0) }
        binding = DialogAutoPayConfirmDisabledBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 0 marks the keep-on button and 1 the turn-off button, which share one listener
        // class.
        binding.buttonKeepOn.setOnClick(KeepAutoPayOnClickListener(this, 0))
        binding.buttonTurnOff.setOnClick(KeepAutoPayOnClickListener(this, 1))
    }
}
