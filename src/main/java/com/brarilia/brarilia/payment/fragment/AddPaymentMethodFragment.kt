package com.brarilia.brarilia.payment.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.dialog.FailureDialogFragment
import com.brarilia.brarilia.checkout.mapper.toPaymentMethodEntity
import com.brarilia.brarilia.databinding.FragmentAddPaymentMethodBinding
import com.brarilia.brarilia.extensions.collectWhenStarted
import com.brarilia.brarilia.extensions.widget.addDividers
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.logger.Logger
import com.brarilia.brarilia.payment.adapter.PaymentMethodTypeAdapter
import com.brarilia.brarilia.payment.viewmodel.PaymentViewModel
import com.brarilia.brarilia.plaid.PlaidFragment
import com.brarilia.brarilia.stripe.extension.createPaymentSheet
import com.brarilia.brarilia.stripe.extension.presentWithSetupIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.CreateIntentCallback
import com.stripe.android.paymentsheet.CreateIntentResult
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddPaymentMethodFragment : PlaidFragment(), CreateIntentCallback, PaymentSheetResultCallback {

    private var binding: FragmentAddPaymentMethodBinding by i.i0(this)

    private var paymentSheet: PaymentSheet? = null

    private val viewModel by sharedViewModel<PaymentViewModel>()
    private var pendingPaymentMethod: PaymentMethod? = null

    // Treated as standalone unless the arguments explicitly say otherwise
    private val isStandalone: Boolean get() = arguments?.getBoolean("is-standalone") ?: true

    private val logger: Logger by inject()
    var listener: FragmentCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog_Transparent)
        // When embedded, the user cannot close the screen by cancelling. Leaving goes through
        // onBackPressed and the listener instead.
        if (!isStandalone) {
            isCancelable = false
        }
        paymentSheet = createPaymentSheet()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With no dimming, the screen behind stays fully visible while embedded.
        if (!isStandalone) {
            dialog.window?.setDimAmount(0f)
        }
        return dialog
    }

    override suspend fun onCreateIntent(
        paymentMethod: PaymentMethod,
        shouldSavePaymentMethod: Boolean
    ): CreateIntentResult {
        val data = viewModel.fetchDataOrNull()

        val setupIntent = data?.setupIntent

        return if (setupIntent != null) {
            // Kept only once a setup intent exists, so a Completed result saves the method the
            // sheet just confirmed.
            pendingPaymentMethod = paymentMethod
            CreateIntentResult.Success(setupIntent)
        } else {
            // No setup intent from the view model fails the sheet and leaves pendingPaymentMethod
            // unchanged.
            CreateIntentResult.Failure(Exception())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddPaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        paymentSheet = null
    }

    override fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            is PaymentSheetResult.Completed -> {
                // Nothing is saved when Completed arrives with no pending method. The field is
                // cleared afterwards so a later result cannot save it twice.
                pendingPaymentMethod?.let {
                    viewModel.savePrimaryPaymentMethod(it.toPaymentMethodEntity())
                }
                pendingPaymentMethod = null
            }
            is PaymentSheetResult.Canceled -> {
                // When embedded, cancelling the sheet keeps this screen open so the user can pick
                // another type.
                if (isStandalone) {
                    dismissAllowingStateLoss()
                }
                Unit
            }
            is PaymentSheetResult.Failed -> {
                // A failure is only logged. pendingPaymentMethod is left as it was.
                logger.error(
                    paymentSheetResult.error,
                    "Something went wrong while attaching payment method"
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.paymentsMethodTypeList) {
            adapter = PaymentMethodTypeAdapter().apply {
                itemListener = { data, _ ->
                    when (data.type) {
                        PaymentMethodType.Card -> {
                            paymentSheet?.presentWithSetupIntent()
                            Unit
                        }
                        PaymentMethodType.Bank -> {
                            viewModel.doActionOnBankSelection()
                        }
                    }
                }
            }
            addDividers(topOffsetDp = 5)
        }
        viewModel.paymentMethods.collectWhenStarted(viewLifecycleOwner) {
            val adapter = binding.paymentsMethodTypeList.adapter
            // Fails with IllegalArgumentException if the list adapter was ever replaced by another
            // type.
            require(adapter is PaymentMethodTypeAdapter)
            adapter.submitList(it)
        }
        // The bank option is offered only when embedded, not in standalone use.
        viewModel.loadPaymentMethodsOptions(showBankOption = !isStandalone)
        viewModel.uiState.collectWhenStarted(this) { setState(it) }

        viewModel.navigation.collectWhenStarted(this) { action ->
            doNavigateOn(action) {
                // The link token is fetched only when ConnectAccount is navigated to, not for
                // Dismiss.
                viewModel.fetchDataOrNull()?.linkToken.orInvalidLinkState()
            }
        }

        viewModel.events2.collectWhenStarted(viewLifecycleOwner, ::onEvent)

        // Drives the same indicator as setState, so whichever of uiState or isLoading emits last
        // decides its visibility.
        viewModel.isLoading.collectWhenStarted(viewLifecycleOwner) { isLoading ->
            if (isLoading) showRoot() else hideRoot()
        }
        binding.buttonBack.setThrottledClick { onBackPressed() }
    }

    private suspend fun doNavigateOn(screenAction: ScreenAction, linkToken: suspend () -> String) {
        when (screenAction) {
            ScreenAction.ScreenActionConnectAccount -> {
                navigateTo(
                    AddPaymentMethodFragmentDirections
                        .actionAddPaymentMethodFragmentToPlaidFragment(linkToken = linkToken.invoke())
                )
            }
            ScreenAction.ScreenActionDismiss -> {
                showParentRoot(2)
                dismissAllowingStateLoss()
            }
        }
    }
    override fun onBackPressed() {
        // Standalone closes itself. When embedded, the host is asked to refresh through the
        // listener, and nothing happens if none is set.
        if (isStandalone) {
            dismissAllowingStateLoss()
        } else {
            listener?.onRefresh()
        }
    }

    private fun onEvent(event: SavePrimaryPaymentMethodException?) {
        if (event != null) {
            // A null exception message shows as an empty string and gets the generic title.
            showFailureDialog(event.message.orEmpty())
        }
    }

    fun showFailureDialog(message: String) {
        // The match is case-sensitive. "Please verify" gets the generic title.
        val title = if (message.contains("please verify")) R.string.title_unauthorized else R.string.title_oops
        FailureDialogFragment.newInstance(title, message)
            .show(childFragmentManager, "DefaultFailureDialog")
    }

    private fun setState(uiState: AddPaymentMethodState) {
        when (uiState) {
            AddPaymentMethodState.LOADING -> binding.loadingCircularIndicator.root.setVisible()
            AddPaymentMethodState.LOADED -> binding.loadingCircularIndicator.root.setGone()
            else -> Unit
        }
    }

    private fun hideRoot() = binding.loadingCircularIndicator.root.setGone()

    private fun showRoot() = binding.loadingCircularIndicator.root.setVisible()

    companion object {
        private val TAG = AddPaymentMethodFragment::class.simpleName
    }
}
