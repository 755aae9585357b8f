/*
 * A full-screen dialog that confirms a finished redemption. It receives the redeemed dollar amount
 * as a string argument from the observer that shows it. The amount is parsed, truncated to whole
 * units and formatted with the default locale's digit grouping. The result feeds both the
 * description text and the icon. Each of the two buttons gets a RedeemRewardsDialogAction built
 * from this dialog, mode 0 for done and 1 for dismiss.
 */
package com.brarilia.brarilia.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFullScreenDialogFragment
import com.brarilia.brarilia.databinding.FragmentRedeemRewardsSuccessBinding
import com.brarilia.brarilia.extensions.setDialogAnimation
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import java.text.NumberFormat

internal class RedeemRewardsSuccessDialog : BaseFullScreenDialogFragment() {

    private var viewBinding: FragmentRedeemRewardsSuccessBinding by com.facebook.appevents.codeless.i.i0(this)
    var listener: RedeemRewardsHost? = null

    companion object {

        const val TAG = "RedeemRewardsSuccessDialog"
        const val param_dollars = "param_dollars"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentRedeemRewardsSuccessBinding.inflate(inflater, container, false)
        setDialogAnimation()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the argument is absent, the description and icon keep their layout defaults, but
        // the buttons are still wired.
        arguments?.getString(param_dollars)?.let { amount ->
            viewBinding.apply {
                // "1500.0" becomes 1500 and then "$1,500" in a locale that groups with commas.
                // "12.99" becomes "$12". A non-numeric string throws NumberFormatException.
                val formattedAmount = "$" + NumberFormat.getNumberInstance().format(amount.toDouble().toInt())
                textDescription.text =
                    getString(R.string.title_redeemed_details, formattedAmount)
                // The icon receives the same formatted string as the description, so the two
                // always show the same amount.
                icon.setTextRunValue("amount", formattedAmount)
            }
        }

        viewBinding.apply {
            buttonDone.setThrottledClick(RedeemRewardsDialogAction(this@RedeemRewardsSuccessDialog, 0))
            buttonDismiss.setThrottledClick(RedeemRewardsDialogAction(this@RedeemRewardsSuccessDialog, 1))
        }
    }

}
