/*
 * Shows the card unlock form, asking for a card number, a vehicle number or both, depending on two
 * flags that newInstance passes through arguments. onViewCreated hides fields and picks the title
 * from these flags. It also wires both buttons to ConfirmCardUnlockClickAction, which reads the
 * public binding and flags back from this fragment and reports to the listener.
 */
package com.brarilia.brarilia.dashboard.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogConfirmCardUnlockBinding
import com.brarilia.brarilia.extensions.autoCleared
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setDialogLayout
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag

class ConfirmCardUnlockDialogFragment : DialogFragment() {

    /**
     * Readable from outside so the click action can read the inputs; only this fragment assigns
     * it.
     */
    var viewBinding by autoCleared<DialogConfirmCardUnlockBinding>()
        private set
    /**
     * Kept only in memory, not in arguments, so it is null after the fragment is recreated.
     */
    var listener: DashboardCallbacks? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = android.R.style.Animation_Dialog
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        makeDialogBackgroundTransparent()
        viewBinding = DialogConfirmCardUnlockBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Applies the layout on each resume, once the dialog window exists.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            it.setDialogLayout(requireActivity(), 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        with(binding) {
            buttonConfirm.setThrottledClick(ConfirmCardUnlockClickAction(this@ConfirmCardUnlockDialogFragment, 0))
            buttonCancel.setThrottledClick(ConfirmCardUnlockClickAction(this@ConfirmCardUnlockDialogFragment, 1))

            // Vehicle fields show only when a vehicle is needed; card fields show only when no
            // card is assigned.
            textDescriptionVehicle.setVisibilityFlag(isVehicleNeeded())
            textInputVehicle.setVisibilityFlag(isVehicleNeeded())
            textDescriptionCard.setVisibilityFlag(!isCardAssigned())
            textInputCard.setVisibilityFlag(!isCardAssigned())

            // An assigned card always gets the vehicle title, even when no vehicle is needed. For
            // example, no assigned card with a vehicle needed gives the card-and-vehicle title.
            textTitle.text = if (isCardAssigned()) {
                getString(R.string.title_enter_vehicle)
            } else if (isVehicleNeeded()) {
                getString(R.string.title_enter_card_and_vehicle)
            } else {
                getString(R.string.title_enter_card)
            }
        }
    }

    /**
     * Read from arguments on every call; false when the arguments or the key are missing.
     */
    fun isCardAssigned(): Boolean {
        return arguments?.getBoolean("is_card_assigned", false) ?: false
    }

    fun isVehicleNeeded(): Boolean {
        return arguments?.getBoolean("is_vehicle_needed", false) ?: false
    }

    companion object {
        fun newInstance(isCardAssigned: Boolean, isVehicleNeeded: Boolean, cardId: Int, listener: DashboardCallbacks?) = ConfirmCardUnlockDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_card_assigned", isCardAssigned)
                putBoolean("is_vehicle_needed", isVehicleNeeded)
                putInt("card_id", cardId)
            }
            this.listener = listener
        }
    }
}
