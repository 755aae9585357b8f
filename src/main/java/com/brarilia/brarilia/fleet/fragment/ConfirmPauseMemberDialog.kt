/*
 * Asks the user to confirm pausing a member, filling the description from the "name" argument and
 * handing Cancel and Confirm taps to a Callbacks object set from outside.
 */
package com.brarilia.brarilia.fleet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogConfirmPauseMemberBinding
import com.brarilia.brarilia.extensions.enterFullscreenMode
import com.brarilia.brarilia.extensions.widget.onClick

class ConfirmPauseMemberDialog(): DialogFragment() {

    private var viewBinding: DialogConfirmPauseMemberBinding by com.amplitude.android.internal.webview.a.Z(this)
    /**
     * Set after the dialog is created; while null, button taps are ignored.
     */
    var callbacks: Callbacks? = null

    // MARK: Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        enterFullscreenMode()
        // The binding has to be assigned before onViewCreated uses it.
        viewBinding = DialogConfirmPauseMemberBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "name" argument leaves this null, and null is still passed to the format
        // string.
        val name = arguments?.getString("name")
        viewBinding.textDescription.text = getString(R.string.description_pause_member, name)
        // Neither handler closes the dialog; the receiver gets this instance to decide what
        // happens next.
        viewBinding.buttonCancel.onClick {  callbacks?.onCancel(this) }
        viewBinding.buttonConfirm.onClick {  callbacks?.onConfirm(this) }
    }

    // MARK: Callbacks
    interface Callbacks {
        fun onCancel(dialog: ConfirmPauseMemberDialog)
        fun onConfirm(dialog: ConfirmPauseMemberDialog)
    }

    companion object
}
