/*
 * Shows a dialog that cannot be cancelled, with a message built from a truck stop passed in the
 * fragment arguments. The binding is held by a delegate given this fragment. onCreateView assigns
 * it and onViewCreated reads it, so it must be set before it is read. The done button is the only
 * way to close the dialog.
 */
package com.brarilia.brarilia.truckstop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.databinding.DialogBumperBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class BumperDialogFragment : DialogFragment() {
    private var binding: DialogBumperBinding by com.facebook.appevents.codeless.i.i0(this)

    /**
     * Read from the arguments on each access. It is null when nothing was stored under
     * "truck-stop-tag", and then the message text is left as it is.
     */
    private val store: TruckStopMinimalUiModel?
        get() = arguments?.getParcelable("truck-stop-tag")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog do not dismiss it.
        isCancelable = false
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called before inflating, so the layout shows over a transparent dialog background.
        makeDialogBackgroundTransparent()
        binding = DialogBumperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        store?.apply {
            // The formatted saving per gallon and the stop's name fill the title_about_to_save
            // string.
            binding.textAboutToSave.text = getString(R.string.title_about_to_save, CurrencyFormatter.formatDecimalAmount(entity.savingPerGallon()), name)
        }

        binding.buttonDone.setDebouncedClick {
            dismiss()
        }
    }

    companion object
}
