/*
 * Shows a warning dialog with a login button and a cancel button, drawn over a transparent dialog
 * background. The binding is assigned in onCreateView and used in onViewCreated, so the click
 * wiring relies on that lifecycle order. Each button gets a throttled DismissAction carrying this
 * fragment and a code: 0 for login and 1 for cancel.
 */
package com.brarilia.brarilia.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.databinding.FragmentEmailWarningBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick

/**
 * The dialog dismisses itself on either button; the login button then tells dialogListener.
 */
class EmailWarningDialogFragment : DialogFragment() {
    private var viewBinding: FragmentEmailWarningBinding by i.i0(this)
    var dialogListener: DismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, back presses and taps outside do not close the dialog, so only
        // the two buttons can end it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        makeDialogBackgroundTransparent()
        viewBinding = FragmentEmailWarningBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
             buttonLogin.setThrottledClick(DismissAction(this@EmailWarningDialogFragment, 0) as () -> Unit)
             buttonCancel.setThrottledClick(DismissAction(this@EmailWarningDialogFragment, 1) as () -> Unit)

        }

    }

    companion object : FragmentCompanion()
}
