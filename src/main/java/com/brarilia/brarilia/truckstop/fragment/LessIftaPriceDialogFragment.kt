/*
 * Shows a dialog that cannot be cancelled, whose only control is a done button that dismisses it.
 * onCreateDialog gives the window the standard dialog animation and a transparent background, so
 * only the inflated layout is visible. onCreateView inflates that layout into the binding
 * delegate, which onViewCreated then reads to wire the button. The binding must be assigned before
 * it is read.
 */
package com.brarilia.brarilia.truckstop.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogLessIftaPriceBinding
import com.brarilia.brarilia.extensions.widget.setOnClick

class LessIftaPriceDialogFragment : DialogFragment() {
    private var viewBinding: DialogLessIftaPriceBinding by com.facebook.appevents.codeless.i.i0(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog do not close it, so the done button is the only
        // way out.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window is null-checked, so a dialog without a window is returned unchanged.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            attributes?.apply {
                windowAnimations = android.R.style.Animation_Dialog
            }
        }
        // Without the transparent background, the default window background would show around the
        // layout.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogLessIftaPriceBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.buttonDone.setOnClick {
            dismiss()
        }
    }

    companion object
}
