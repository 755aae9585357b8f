/*
 * Hosts a dialog that lists cancellation reasons. The view model's cancelReasons LiveData fills
 * the adapter, and a picked row goes to a handler that logs it, dismisses the dialog and starts
 * the reservation cancellation. CancellationReasonHandler serves both roles, chosen by its kind
 * argument: 0 for a row pick and 1 for a loaded list. The list load starts in onViewCreated on
 * Dispatchers.IO. If listener is still null when a reason is picked, no cancellation is started.
 */
package com.brarilia.brarilia.checkout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.fragment.BaseDialogFragment
import com.brarilia.brarilia.checkout.adapter.CancelReasonAdapter
import com.brarilia.brarilia.checkout.viewmodel.CancellationReasonViewModel
import com.brarilia.brarilia.checkout.viewmodel.LoadCancelReasonsAction
import com.brarilia.brarilia.databinding.FragmentCancellationReasonBinding
import com.brarilia.brarilia.extensions.widget.addDividers
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CancellationReasonFragment : BaseDialogFragment() {

    private var viewBinding: FragmentCancellationReasonBinding by com.facebook.appevents.codeless.i.i0(this)

    private val viewModel: CancellationReasonViewModel by viewModel()

    var listener: CheckoutFragmentListener? = null

    val analytics: AnalyticsManager by inject()

    /**
     * The adapter is created once, on first use, and kept for the fragment's lifetime. The handler
     * clears and refills its content list directly.
     */
    val adapter by lazy {
        CancelReasonAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentCancellationReasonBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            buttonBack.setThrottledClick { dismiss() }
            listReason.apply {
                // With kind 0, the handler treats each value the adapter reports as the picked
                // reason's id String.
                this@CancellationReasonFragment.adapter.listener =
                    CancellationReasonHandler(this@CancellationReasonFragment, 0)
                addDividers(0, 7)
                adapter = this@CancellationReasonFragment.adapter
            }
        }
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        // Kind 1 replaces the adapter's whole content with each emitted list.
        viewModel.cancelReasons.observe(
            viewLifecycleOwner,
            Observer(CancellationReasonHandler(this, 1))
        )
        // The observer is attached before the load is launched in the view model's scope. The
        // launch is registered under the key "loadReasonList" so the view model can track the job.
        viewModel.registerJob(
            "loadReasonList",
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = LoadCancelReasonsAction(viewModel)
            )
        )
    }

    companion object {

        /**
         * This is the key under which the picked reason id is stored in the analytics event's
         * parameter map.
         */
        const val PAYMENT_CANCELLATION_REASON = "cancellation reason"
    }
}
