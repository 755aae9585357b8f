package com.brarilia.brarilia.checkout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.e2
import androidx.compose.runtime.t1
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.ViewModelProducer
import com.brarilia.brarilia.account.viewmodel.ViewModelAction
import com.brarilia.brarilia.checkout.viewmodel.CheckoutSuspendLambda
import com.brarilia.brarilia.checkout.viewmodel.CreditCardFeeViewModel
import com.brarilia.brarilia.databinding.DialogCreditCardFeeBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckoutFeeFragment : DialogFragment() {

    private var viewBinding: DialogCreditCardFeeBinding by com.facebook.appevents.codeless.i.i0(this)

    /**
     * No locking: the view model is assumed to be read from the main thread only.
     */
    private val viewModel: CreditCardFeeViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProducer(this, t1(this, 10), 7)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside taps don't dismiss this dialog, so closing goes through
        // buttonGotIt's click handler.
        isCancelable = false
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        makeDialogBackgroundTransparent(this)

        val view = inflater.inflate(R.layout.dialog_credit_card_fee, container, false)
        // The binding must be set before onViewCreated runs, because that method reads it.
        viewBinding = DialogCreditCardFeeBinding.bind(view)

        return viewBinding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding

        binding.buttonGotIt.setThrottledClick(ViewModelAction(this, 13))

        viewModel.creditCardFee
            .observe(
                viewLifecycleOwner,
                i(e2(this, 26), 0)
            )

        // Load the fee on the IO dispatcher; the job is kept by the view model under "loadFee".
        @Suppress("UNCHECKED_CAST")
        val loadFee = CheckoutSuspendLambda(viewModel, null, 0) as suspend CoroutineScope.() -> Unit

        // viewModelScope outlives the fragment's view, so a re-created view launches another load
        // under the same key.
        viewModel.trackJob(
            "loadFee",
            viewModel.viewModelScope.launch(Dispatchers.IO, block = loadFee)
        )
    }

    companion object
}
