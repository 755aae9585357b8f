/*
 * Shows a dialog with a transparent background that cannot be dismissed by back or outside taps.
 * It has two exits: the cancel button finishes the host activity, and the action button only
 * closes the dialog. The binding is set in onCreateView and used in onViewCreated, so it relies on
 * that call order.
 */
package com.brarilia.brarilia.connectivity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FragmentNoConnectionBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class NoConnectionDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; onViewCreated reads it, so it must not be touched before the view
     * exists.
     */
    private var viewBinding: FragmentNoConnectionBinding by i.i0(this)

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this false, the two buttons below are the only ways to close the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        makeDialogBackgroundTransparent()

        val view = inflater.inflate(R.layout.fragment_no_connection, container, false)
        viewBinding = FragmentNoConnectionBinding.bind(view)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // Finishes the whole host activity, not just this dialog.
            buttonCancel.setThrottledClick {
                requireActivity().finish()
            }

            buttonAction.setThrottledClick {
                // Closes only the dialog and leaves the activity underneath on screen.
                dismiss()
            }
        }
    }
}
