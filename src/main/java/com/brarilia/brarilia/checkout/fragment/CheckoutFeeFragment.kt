/*
 * Shows a dialog that can't be cancelled and tells the user what the credit card fee looks like in
 * an example sentence. The view model supplies the fee as observable data, which is formatted as a
 * percent. A background job in the view model's scope loads that fee. The binding must be assigned
 * in onCreateView before onViewCreated reads it, and the "got it" button is the only way to close
 * the dialog.
 */
package com.brarilia.brarilia.checkout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.viewmodel.CheckoutSuspendLambda
import com.brarilia.brarilia.checkout.viewmodel.CreditCardFeeViewModel
import com.brarilia.brarilia.databinding.DialogCreditCardFeeBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutFeeFragment : DialogFragment() {

    /**
     * The delegate holds the binding. Nothing may read it before onCreateView assigns it.
     */
    private var viewBinding: DialogCreditCardFeeBinding by com.facebook.appevents.codeless.i.i0(this)

    private val viewModel: CreditCardFeeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and taps outside the dialog do nothing, so dismiss() from the button is the
        // only exit.
        isCancelable = false
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        makeDialogBackgroundTransparent()

        val view = inflater.inflate(R.layout.dialog_credit_card_fee, container, false)
        // Binding to the view inflated just above gives the binding that onViewCreated and the fee
        // observer later use.
        viewBinding = DialogCreditCardFeeBinding.bind(view)

        return viewBinding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding

        binding.buttonGotIt.setThrottledClick { dismiss() }

        // The fee percentage fills the example text, e.g. 3.0 as "3%".
        viewModel.creditCardFee
            .observe(viewLifecycleOwner) { fee ->
                val textFee = DecimalFormat("0.##").format(fee) + "%"
                // The format keeps at most two decimals and drops trailing zeros, so 2.5 gives
                // "2.5%" and 3.456 gives "3.46%". Observing with viewLifecycleOwner stops updates
                // once the view is destroyed.
                viewBinding.text.text = getString(R.string.title_credit_card_fee_example, textFee)
            }

        // Load the fee on the IO dispatcher; the job is kept by the view model under "loadFee".
        @Suppress("UNCHECKED_CAST")
        val loadFee = CheckoutSuspendLambda(viewModel, null, 0) as suspend CoroutineScope.() -> Unit

        // Because the job runs in viewModelScope, destroying the dialog's view does not cancel it.
        // Each onViewCreated call starts a new launch under the same key.
        viewModel.launchJob(
            "loadFee",
            viewModel.viewModelScope.launch(Dispatchers.IO, block = loadFee)
        )
    }

    companion object
}
