/*
 * Shows a full-screen error for a failed quote submission, built on BaseFragment2 rather than
 * DialogFragment, with retry and cancel buttons. The message comes from the "description-id"
 * argument. Try again runs SubmitQuoteDialogAction, which resubmits through the listener, and
 * Cancel tracks a cancel tap; both then dismiss. Both handlers cast the listener to
 * SubmitQuoteActivity, so it must be one; a null listener only skips the activity step.
 */
package com.brarilia.brarilia.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.TapCancelQuoteError
import com.brarilia.brarilia.base.fragment.BaseFragment2
import com.brarilia.brarilia.databinding.DialogFullScreenTryAgainBinding
import com.brarilia.brarilia.extensions.setDialogAnimation
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.loadboard.SubmitQuoteActivity
import com.brarilia.brarilia.extensions.autoCleared

class TryAgainDialogFragment : BaseFragment2() {

    private var viewBinding: DialogFullScreenTryAgainBinding by autoCleared()

    /**
     * This must be set before a button is tapped for the tracking and resubmit steps to run; it is
     * not kept in the arguments.
     */
    var listener: DialogMarker? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogFullScreenTryAgainBinding.inflate(inflater, container, false)
        setDialogAnimation()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            // getInt returns 0 for a missing key, and the let runs whenever arguments exist, so
            // callers must store a valid string resource under "description-id" for setText to
            // resolve.
            arguments?.getInt("description-id")?.let { title ->
                textDescription.setText(title)
            }

            buttonTryAgain.setThrottledClick(SubmitQuoteDialogAction(this@TryAgainDialogFragment))
            buttonCancel.setThrottledClick {
                listener?.let {
                    (it as SubmitQuoteActivity).apply {
                        analytics.track(TapCancelQuoteError.INSTANCE)
                    }
                }
                dismiss()
            }
        }
    }

    companion object
}
