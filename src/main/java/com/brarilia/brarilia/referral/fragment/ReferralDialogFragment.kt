/*
 * Shows a non-cancelable referral dialog with a transparent background and passes its events to an
 * optional listener. The invite button reports an action. The cancel button and any dismissal of
 * the dialog both report a dismiss. The binding is inflated in onCreateView and must exist before
 * onViewCreated attaches the click handlers.
 */
package com.brarilia.brarilia.referral.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.databinding.DialogReferralBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.referral.viewmodel.SaveLastReferralSkipViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferralDialogFragment : DialogFragment() {
    /**
     * Set by the caller; while it is null, button clicks and dismissals are ignored.
     */
    var listener: ReferralDialogListener? = null

    val viewModel: Lazy<SaveLastReferralSkipViewModel> = viewModel<SaveLastReferralSkipViewModel>()
    private var viewBinding: DialogReferralBinding by i.i0(this)
    companion object : ReferralDialogCompanion()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog then do not close it, so it closes only when
        // code dismisses it.
        setCancelable(false)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        makeDialogBackgroundTransparent()

        viewBinding = DialogReferralBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal, including ones not started by the cancel button.
        listener?.onDismissPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {

            buttonInvite.let {
                it.setThrottledClick {
                    listener?.onActionPerformed()
                }
            }

            buttonCancel.let {
                it.setThrottledClick {
                    listener?.onDismissPressed()
                }
            }
        }

    }


}
