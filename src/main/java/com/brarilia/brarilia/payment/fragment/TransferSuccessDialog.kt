/*
 * Shows a full-screen success message after a transfer and reports the done tap to a view model.
 * The layout's own title and description stay in place unless the arguments carry a true boolean.
 * In that case, add-funds strings replace both texts.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFullScreenDialogFragment
import com.brarilia.brarilia.databinding.FragmentCashOutSuccessBinding
import com.brarilia.brarilia.extensions.setupFullScreenWindow
import com.brarilia.brarilia.extensions.widget.setSafeClickListener

class TransferSuccessDialog : BaseFullScreenDialogFragment() {

    companion object

    lateinit var viewModel: TransferSuccessDialogViewModel

    private var viewBinding: FragmentCashOutSuccessBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentCashOutSuccessBinding.inflate(inflater, container, false)
        setupFullScreenWindow()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // Bundle.getBoolean yields false for a missing key, so without arguments or this entry
            // the default texts remain.
            if (getBoolean("amount")) {
                viewBinding.apply {
                    textTitle.setText(R.string.title_cha_ching_add_funds)
                    textDescription.setText(R.string.title_add_funds_success)
                }
            }
        }
        // viewModel is lateinit, so it must be assigned by whoever shows the dialog before the
        // done button is tapped.
        viewBinding.buttonDone.setSafeClickListener {
            viewModel.onDismissButtonClicked()
        }
    }
}
