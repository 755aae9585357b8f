/*
 * Shows a bottom-sheet list of payment method types and adds the one the user picks. A card tap
 * opens Stripe's PaymentSheet: onCreateIntent takes the setup intent from the activity-shared
 * PaymentViewModel and keeps the chosen PaymentMethod, and onPaymentSheetResult saves it as
 * primary. A bank account tap loads a link token, and the TokenState event starts the bank sign-in
 * through startLink, inherited from PlaidFragment. Results come back through the view model's
 * events and state flows; success calls listener.onDismiss and then onBackPressed. The
 * "is-standalone" argument decides cancelability, background dim, whether bank accounts are listed
 * and what back does.
 */
package com.brarilia.brarilia.payment.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.dialog.FailureDialogFragment
import com.brarilia.brarilia.checkout.mapper.PaymentMethodMapper
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEnabledState
import com.brarilia.brarilia.directdebit.viewmodel.state.ErrorState2
import com.brarilia.brarilia.directdebit.viewmodel.state.MessageState
import com.brarilia.brarilia.directdebit.viewmodel.state.TokenState
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodTypeItemModel
import com.brarilia.brarilia.databinding.FragmentAddPaymentMethodBinding
import com.brarilia.brarilia.extensions.collectWhenStarted
import com.brarilia.brarilia.extensions.widget.addDividers
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.adapter.PaymentMethodTypeAdapter
import com.brarilia.brarilia.payment.viewmodel.PaymentViewModel
import com.brarilia.brarilia.plaid.PlaidFragment
import com.brarilia.brarilia.stripe.extension.createPaymentSheet
import com.brarilia.brarilia.payment.model.AddPaymentMethodsLoadingState
import com.brarilia.brarilia.payment.model.PaymentMethodListUiModel
import com.brarilia.brarilia.payment.viewmodel.GooglePayOptInUpdater
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodTypesLoader
import com.brarilia.brarilia.payment.viewmodel.savePrimaryPaymentMethod
import com.brarilia.brarilia.stripe.extension.configurePaymentSheet
import com.brarilia.brarilia.stripe.viewmodel.state.ErrorState
import com.brarilia.brarilia.stripe.viewmodel.state.PaymentMethodState
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.CreateIntentCallback
import com.stripe.android.paymentsheet.CreateIntentResult
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import org.koin.android.ext.android.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AddPaymentMethodFragment : PlaidFragment(), CreateIntentCallback, PaymentSheetResultCallback {

    private var binding: FragmentAddPaymentMethodBinding by i.i0(this)

    /**
     * Built once in onCreate and set to null in onDestroyView; card taps use a safe call, so a tap
     * does nothing while this is null.
     */
    private var paymentSheet: PaymentSheet? = null

    /**
     * Scoped to the host activity, so this fragment shares its state and flows with the activity
     * and its other fragments.
     */
    private val viewModel by activityViewModel<PaymentViewModel>()
    /**
     * Set only when onCreateIntent gets a setup intent, then read and cleared when the sheet
     * completes; a cancelled or failed sheet leaves it until the next onCreateIntent overwrites
     * it.
     */
    private var pendingPaymentMethod: PaymentMethod? = null

    // Treated as standalone unless the arguments explicitly say otherwise
    private val isStandalone: Boolean get() = arguments?.getBoolean("is-standalone") ?: true

    private val logger: AppLogger by inject()
    var listener: FragmentCallbacks? = null

    /**
     * When embedded, back presses and outside touches can't close the dialog; only this code or
     * the host closes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog_Transparent)
        if (!isStandalone) {
            isCancelable = false
        }
        // Created in onCreate because the sheet registers for activity results, which Android only
        // allows before the fragment is started.
        paymentSheet = createPaymentSheet()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (!isStandalone) {
            // An embedded sheet leaves the screen behind it undimmed.
            dialog.window?.setDimAmount(0f)
        }
        return dialog
    }

    /**
     * Called by the sheet after the user enters a card; a null response or one without a
     * setupIntent returns Failure, and then nothing is kept to save.
     */
    override suspend fun onCreateIntent(
        paymentMethod: PaymentMethod,
        shouldSavePaymentMethod: Boolean
    ): CreateIntentResult {
        val data = viewModel.fetchDataOrNull()

        val setupIntent = data?.setupIntent

        return if (setupIntent != null) {
            pendingPaymentMethod = paymentMethod
            CreateIntentResult.Success(setupIntent)
        } else {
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

    /**
     * Completed saves the kept card; Canceled closes only a standalone sheet, so an embedded one
     * stays open; Failed is only logged.
     */
    override fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            is PaymentSheetResult.Completed -> {
                pendingPaymentMethod?.let {
                    val entity = PaymentMethodMapper.toPaymentMethodEntity(it)
                    // In the payment manager, its list is read again once the card is saved as primary.
                    val manager = (activity as? com.brarilia.brarilia.payment.PaymentManagerActivity)?.paymentMethodsViewModel
                    // Runs in the view model's scope, so closing this fragment doesn't cancel the
                    // save; the manager reloads only after the save, so its list includes the new
                    // primary.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.savePrimaryPaymentMethod(entity); manager?.handleSavedPaymentMethod(entity) }
                }
                // Cleared so a later completion can't save the same card twice.
                pendingPaymentMethod = null
            }
            is PaymentSheetResult.Canceled -> {
                if (isStandalone) {
                    dismissAllowingStateLoss()
                }
                Unit
            }
            is PaymentSheetResult.Failed -> {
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
            // Each tapped type starts its own flow; only cards use the payment sheet.
            adapter = PaymentMethodTypeAdapter().apply {
                itemListener = { data ->
                    when (data) {
                        is PaymentMethodTypeItemModel.CreditCard, PaymentMethodTypeItemModel.DebitCard -> {
                            // The card form is Stripe's sheet in setup mode; onCreateIntent hands it
                            // the setup intent.
                            paymentSheet?.configurePaymentSheet(requireContext())
                            Unit
                        }
                        is PaymentMethodTypeItemModel.BankAccount -> {
                            // The bank's sign-in opens once the link token is loaded (TokenState).
                            viewModel.loadLinkToken()
                        }
                        is PaymentMethodTypeItemModel.GooglePay -> {
                            viewModel.viewModelScope.launch(Dispatchers.IO) { GooglePayOptInUpdater(viewModel).update() }
                            Unit
                        }
                    }
                }
            }
            addDividers(0, 5)
        }
        // Each emission first sets the spinner, then refreshes the list only for a
        // PaymentMethodListUiModel. When standalone, bank accounts are dropped: [CreditCard,
        // BankAccount, GooglePay] becomes [CreditCard, GooglePay], while an embedded sheet keeps
        // all three.
        viewModel.paymentMethods.collectWhenStarted(viewLifecycleOwner) {
            val adapter = binding.paymentsMethodTypeList.adapter
            // Throws IllegalArgumentException if the list's adapter is ever something other than
            // the one set above.
            require(adapter is PaymentMethodTypeAdapter)
            setState(it)
            if (it is PaymentMethodListUiModel) {
                adapter.submitList(it.paymentMethods.filter { type -> !isStandalone || type !is PaymentMethodTypeItemModel.BankAccount })
            }
        }
        // On IO: the types read the session from the database, which refuses the main thread.
        lifecycleScope.launch(Dispatchers.IO) { PaymentMethodTypesLoader(viewModel, false).load() }

        // One-off events (token, saved card, errors) are handled in onEvent; lasting state (bank
        // linked, ErrorState2) is handled below.
        viewModel.events.collectWhenStarted(viewLifecycleOwner, ::onEvent)
        viewModel.state.collectWhenStarted(viewLifecycleOwner) { state ->
            when (state) {
                // The bank account is linked: the host reloads its methods (as for a card), then this closes.
                is DirectDebitEnabledState -> { listener?.onDismiss(); onBackPressed() }
                is ErrorState2 -> showFailureDialog(state.message)
                else -> Unit
            }
        }

        // Drives the same indicator as setState, so whichever of paymentMethods or isLoading emits
        // last decides its visibility.
        viewModel.isLoading.collectWhenStarted(viewLifecycleOwner) { isLoading ->
            if (isLoading) showRoot() else hideRoot()
        }
        binding.buttonBack.setThrottledClick { onBackPressed() }
    }

    /**
     * Also called after a method is added. Standalone closes itself; embedded leaves closing to
     * the host and only asks it to refresh.
     */
    fun onBackPressed() {
        if (isStandalone) {
            dismissAllowingStateLoss()
        } else {
            listener?.onRefresh()
        }
    }

    /**
     * A bank link is started only when both publicToken and accountId are present; otherwise the
     * result is dropped without a message.
     */
    private fun onEvent(event: Any?) {
        when (event) {
            // The bank's sign-in; its account is saved as the driver's bank account.
            is TokenState -> startLink(event.token, { publicToken, accountId, status ->
                if (publicToken != null && accountId != null) viewModel.linkBankAccount(publicToken, accountId, status, false)
            }, null)
            // A card saved from the sheet: the host reloads its methods (the saved primary selected), then this closes.
            is PaymentMethodState -> { listener?.onDismiss(); onBackPressed() }
            is ErrorState -> showFailureDialog(event.message)
            is MessageState -> showFailureDialog(event.message)
        }
    }

    /**
     * The title check is case-sensitive: "Please verify" with a capital P gets the oops title. The
     * dialog is a child of this fragment under a fixed tag.
     */
    fun showFailureDialog(message: String) {
        val title = if (message.contains("please verify")) R.string.title_unauthorized else R.string.title_oops
        FailureDialogFragment.newInstance(title, message)
            .show(childFragmentManager, "DefaultFailureDialog")
    }

    /**
     * Only the AddPaymentMethodsLoadingState object shows the spinner; any other value, including
     * a loaded list, hides it.
     */
    private fun setState(uiState: Any) {
        when (uiState) {
            AddPaymentMethodsLoadingState -> binding.loadingCircularIndicator.root.setVisible()
            else -> binding.loadingCircularIndicator.root.setGone()
        }
    }

    private fun hideRoot() = binding.loadingCircularIndicator.root.setGone()

    private fun showRoot() = binding.loadingCircularIndicator.root.setVisible()

    companion object {
        // A static field for Java callers; simpleName has type String?, so this can be null.
        @JvmField
        val TAG = AddPaymentMethodFragment::class.simpleName
    }
}
