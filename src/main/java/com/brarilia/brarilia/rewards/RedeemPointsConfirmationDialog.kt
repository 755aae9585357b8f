/*
 * Asks the user to confirm a points redemption described by the RedemptionOption stored under the
 * "redeemOption" argument. The text shows its points and its currency amount. Each button
 * dismisses the dialog before telling the callback which choice was made.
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
import com.brarilia.brarilia.extensions.prepareDialog
import com.brarilia.brarilia.extensions.widget.setOnClickHandler

class RedeemPointsConfirmationDialog : DialogFragment() {

    var callback: RedeemPointsConfirmationCallback? = null

    private var viewBinding: DialogRedeemConfirmationBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancel disabled, the two buttons are the user's only way out, so a set callback
        // hears either onCancel or onConfirm.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        prepareDialog()
        viewBinding = DialogRedeemConfirmationBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            // A missing argument or currency becomes 0, and toInt truncates, so a currency of 12.7
            // reaches formatUserPoints as 12. Points stays null when the argument is absent.
            textDescription.text = getString(
                R.string.title_confirm_points_details,
                arguments?.getParcelable<RedemptionOption>("redeemOption")?.points,
                (arguments?.getParcelable<RedemptionOption>("redeemOption")?.currency?.toDouble() ?: 0)
                    .toInt().formatUserPoints("$")
            )
            buttonCancel.setOnClickHandler { dismiss(); callback?.onCancel() }
            buttonConfirm.setOnClickHandler { dismiss(); callback?.onConfirm() }
        }
    }

    companion object
}
