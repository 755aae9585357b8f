/*
 * Tells the user that a card unlock failed and how many attempts remain, reading the count from
 * its arguments. newInstance stores the count in a Bundle and hands over the listener.
 * onViewCreated switches between a retry layout and a final layout that shows only OK. Cancel and
 * OK just dismiss, and both cancelling and dismissing tell the listener to sync fleet info.
 */
package com.brarilia.brarilia.dashboard.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogCardUnlockErrorBinding
import com.brarilia.brarilia.extensions.autoCleared
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setDialogLayout
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible

class CardUnlockErrorDialogFragment : DialogFragment() {

    private var viewBinding by autoCleared<DialogCardUnlockErrorBinding>()
    /**
     * Held only in memory, not in arguments, so it is null after the system recreates the
     * fragment; every call on it is null-safe.
     */
    var listener: DashboardActionListener? = null

    /**
     * Fires when the dialog is cancelled, for example with the back button, so the listener is
     * told to sync even when no button was pressed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onSyncFleetInfo()
    }

    /**
     * Clears the window background and uses the platform dialog animation, so only the inflated
     * layout shows.
     */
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
        viewBinding = DialogCardUnlockErrorBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onSyncFleetInfo()
    }

    /**
     * Applies the layout each time the fragment resumes, once the dialog window exists.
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
            // Cancel and OK only dismiss; the caller hears about it through onSyncFleetInfo in
            // onDismiss. Retry opens the unlock form again (DialogDismissAction's case 2).
            buttonCancel.setThrottledClick {
                dismiss()
            }
            buttonOk.setThrottledClick {
                dismiss()
            }
            buttonRetry.setThrottledClick {
                DialogDismissAction(this@CardUnlockErrorDialogFragment, 2).invoke()
            }

            // Null only when there are no arguments; a Bundle without the key yields 0, which
            // takes the max-attempts branch.
            val maxRetry = arguments?.getInt("max_retry_remaining", 0)
            if (maxRetry != null) {
                with(binding) {
                    val invalidCard = descriptionInvalidCard
                    val attemptsLeft = descriptionInvalidCardAttemptsLeft
                    val labelText = textInvalidCardLabel
                    // No tries left: only OK stays visible, and the invalid-card text is hidden.
                    if (maxRetry == 0) {
                        buttonOk.setVisible()
                        buttonRetry.setGone()
                        buttonCancel.setGone()
                        invalidCard.setGone()
                        labelText.text = getString(R.string.title_max_attempts_reached)
                        attemptsLeft.text = getString(R.string.max_attempts_reached)
                    } else {
                        buttonOk.setGone()
                        buttonRetry.setVisible()
                        buttonCancel.setVisible()
                        labelText.text = getString(R.string.title_invalid_card_number)
                        // The count goes in both to pick the plural form and as the format
                        // argument; for example, 2 selects the plural form and fills in 2. In this
                        // branch the invalid-card text keeps whatever visibility the layout gives
                        // it.
                        attemptsLeft.text = resources.getQuantityString(
                            R.plurals.description_max_attempts,
                            maxRetry,
                            maxRetry
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(maxAttemptsLeft: Int, listener: DashboardActionListener) =
            CardUnlockErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("max_retry_remaining", maxAttemptsLeft)
            }
            this.listener = listener
        }
    }
}
