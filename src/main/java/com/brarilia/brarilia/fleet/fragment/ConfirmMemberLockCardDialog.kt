/*
 * Asks the user to confirm locking a member's card: it inflates its layout, puts the "name"
 * argument into the description text, and forwards Cancel and Confirm taps to a host-set Callbacks
 * object.
 */
package com.brarilia.brarilia.fleet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogConfirmMemberLockCardBinding
import com.brarilia.brarilia.extensions.enterFullscreenMode
import com.brarilia.brarilia.extensions.widget.onClick

class ConfirmMemberLockCardDialog(): DialogFragment() {
    private var viewBinding: DialogConfirmMemberLockCardBinding by com.amplitude.android.internal.webview.a.Z(this)
    /**
     * Set by whoever shows the dialog; while null, taps on either button do nothing.
     */
    var callbacks: Callbacks? = null
    // MARK: Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        enterFullscreenMode()
        // The binding must be assigned here, before onViewCreated reads it.
        viewBinding = DialogConfirmMemberLockCardBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "name" argument, null is passed as the format argument.
        val name = arguments?.getString("name")
        viewBinding.textDescription.text = getString(R.string.description_member_lock_card, name)
        // The dialog never dismisses itself; each callback gets this instance so the host can.
        viewBinding.buttonCancel.onClick { callbacks?.onCancel(this) }
        viewBinding.buttonConfirm.onClick { callbacks?.onConfirm(this) }
    }

    // MARK: Callbacks
    interface Callbacks {
        fun onCancel(dialog: ConfirmMemberLockCardDialog)
        fun onConfirm(dialog: ConfirmMemberLockCardDialog)
    }

    companion object
}
