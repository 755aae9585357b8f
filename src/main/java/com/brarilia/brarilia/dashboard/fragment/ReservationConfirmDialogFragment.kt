/*
 * Shows a confirmation dialog for one reservation, whose id newInstance stores in the fragment
 * arguments. In onCreate the dialog takes the parent fragment as its callback if that parent
 * implements ConfirmReservationActions. The confirm button passes the stored id to submit and then
 * dismisses. The cancel button only dismisses.
 */
package com.brarilia.brarilia.dashboard.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedClickListener

class ReservationConfirmDialogFragment : DialogFragment() {

    companion object {

        const val TAG = "confirm-reservation"

        private const val RESERVATION_ID_TAG = "reservation-id"

        /**
         * Putting the id in the arguments bundle rather than a field lets it survive when the
         * fragment is recreated.
         */
        fun newInstance(reservationId: String): ReservationConfirmDialogFragment {
            return ReservationConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(RESERVATION_ID_TAG, reservationId)
                }
            }
        }

    }

    /**
     * Stays null when there is no parent fragment or it lacks the interface, and then confirming
     * only closes the dialog.
     */
    private var confirmReservationActions: ConfirmReservationActions? = null

    interface ConfirmReservationActions {
        fun submit(reservationId: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, which leaves the two buttons
        // as the way the user closes it.
        this.isCancelable = false
        // The is check also rejects a null parent, so no safe call is needed before let.
        parentFragment.let {
            if (it is ConfirmReservationActions) {
                confirmReservationActions = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirm_reservation_cancelling, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent window background means only the inflated layout's own drawing shows
        // behind the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        requireView().findViewById<MaterialButton>(R.id.button_confirm)?.apply {
            setDebouncedClickListener {
                // If the arguments or the id are missing, submit is skipped, but the dialog still
                // dismisses.
                arguments?.let { bundle ->
                    bundle.getString(RESERVATION_ID_TAG)?.let { reservationId ->
                        confirmReservationActions?.submit(reservationId)
                    }
                }
                dismiss()
            }
        }

        requireView().findViewById<MaterialButton>(R.id.button_cancel)?.apply {
            setDebouncedClickListener {
                dismiss()
            }
        }
    }

}
