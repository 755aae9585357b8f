/*
 * Shows a full-screen confirmation of a transfer built from the fragment's arguments and passes
 * the user's choice on to a view model. onCreateView inflates the layout and sets up the
 * full-screen window. onViewCreated then fills in the description text and wires up the two
 * buttons. The caller must assign viewModel before either button is tapped, because it is lateinit
 * and is read only inside the click handlers.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFullScreenDialogFragment
import com.brarilia.brarilia.databinding.FragmentCashOutConfirmationBinding
import com.brarilia.brarilia.extensions.setupFullScreenWindow
import com.brarilia.brarilia.extensions.widget.setSafeClickListener
import com.brarilia.brarilia.extensions.widget.setSpannableText

class TransferConfirmationDialog : BaseFullScreenDialogFragment() {

    companion object

    lateinit var viewModel: TransferConfirmationDialogViewModel

    private var viewBinding: FragmentCashOutConfirmationBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment hands the root back to the system itself.
        viewBinding = FragmentCashOutConfirmationBinding.inflate(inflater, container, false)
        setupFullScreenWindow()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textDescription = viewBinding.textDescription
        // Bundle.getBoolean returns false for a missing key, and a null arguments bundle also
        // fails this check, so both cases fall through to the bank-transfer text.
        if (arguments?.getBoolean("add_funds") == true) {
            val description =
                getString(R.string.title_confirm_details_add_funds, arguments?.getString("amount"))
            // Applies the formatted text together with the values inserted into it
            textDescription.setSpannableText(description,
                arguments?.getString("amount"),
            )
        } else {
            // The amount, bank name and last digits fill the placeholders of the confirmation
            // string in this order.
            val description =
                getString(
                    R.string.title_confirm_details,
                    arguments?.getString("amount"),
                    arguments?.getString("bank_name"),
                    arguments?.getString("last_digits"),
                )
            // The same three values are passed again so setSpannableText gets the exact substrings
            // that were inserted into the description.
            textDescription.setSpannableText(description,
                arguments?.getString("amount"),
                arguments?.getString("bank_name"),
                arguments?.getString("last_digits"),
            )
        }
        viewBinding.buttonCancel.setSafeClickListener {
            viewModel.onCancelChosen()
        }
        viewBinding.buttonConfirm.setSafeClickListener {
            viewModel.onConfirmChosen()
        }
    }
}
