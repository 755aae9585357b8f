/*
 * Dialog that explains parking reports, drawn on a transparent background and closed only by its
 * got-it button. Cancelling is turned off when it is created, and the binding is set during view
 * creation before the button handler uses it.
 */
package com.brarilia.brarilia.parking.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.databinding.DialogParkingExplainerBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class ExplainerDialogFragment : DialogFragment() {
    private var viewBinding: DialogParkingExplainerBinding by i.i0(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and taps outside the dialog are ignored, so the user must acknowledge the
        // explanation with the button.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        makeDialogBackgroundTransparent()

        viewBinding = DialogParkingExplainerBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismissing here is the dialog's only exit, since cancelling was turned off in onCreate.
        viewBinding.buttonGotIt.setThrottledClick {
            dismiss()
        }
    }

    companion object
}
