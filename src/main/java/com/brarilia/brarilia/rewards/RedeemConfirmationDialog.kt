/*
 * Shows a non-cancelable confirmation for one RedemptionOption passed in its arguments under
 * param_redeem_option. The text combines the option's points with its currency amount. Each button
 * gets a RedeemConfirmationClickAction, mode 0 for cancel and 1 for confirm. The code that shows
 * the dialog must supply the arguments and set listener to the RedeemRewardsActivity, because the
 * confirm action reads both.
 */
package com.brarilia.brarilia.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogRedeemConfirmationBinding
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class RedeemConfirmationDialog : DialogFragment() {

    var listener: RewardsListener? = null
    private var viewBinding: DialogRedeemConfirmationBinding by com.facebook.appevents.codeless.i.i0(this)

    companion object {
        const val param_redeem_option = "redeemOption"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and touches outside do nothing, so the dialog closes only through one of its
        // two buttons.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        makeDialogBackgroundTransparent()
        viewBinding = DialogRedeemConfirmationBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The currency string is parsed and truncated, so "12.75" gives 12. A missing option gives
        // a null points value and an amount of 0. A non-numeric currency throws
        // NumberFormatException.
        viewBinding.textDescription.text =
            getString(
                R.string.title_confirm_points_details,
                arguments?.getParcelable<RedemptionOption>(
                    param_redeem_option
                )?.points,
                (arguments?.getParcelable<RedemptionOption>(
                    param_redeem_option
                )?.currency?.toDouble()?.toInt() ?: 0).formatUserPoints("$")
            )

        viewBinding.buttonCancel.setThrottledClick(RedeemConfirmationClickAction(this, 0))
        viewBinding.buttonConfirm.setThrottledClick(RedeemConfirmationClickAction(this, 1))
    }
}
