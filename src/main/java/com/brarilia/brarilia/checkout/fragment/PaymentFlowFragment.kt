/*
 * A bottom-sheet checkout screen that walks a driver from choosing a payment method through paying
 * or reserving fuel, the fuel code, the receipt, and payment failure or card authentication.
 * onViewCreated wires the adapters, the Stripe and Google Pay launchers, and the collectors of the
 * shared CheckoutViewModel's flows. Those collectors call render, the binders and the error
 * helpers. render switches on the ViewState to show the matching section and hide most of the
 * others. It records the state in viewState, which showLoading, hideLoading, updateCancelable,
 * showErrorFallback, onParkingUpdated, onResume and onDismiss then read. Taps, slides and launcher
 * results mostly go back into the view model as calls, and dismissing the sheet also finishes
 * hostActivity.
 */
package com.brarilia.brarilia.checkout.fragment

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import com.brarilia.brarilia.common.location.LocationRequestResolver
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.Insets
import androidx.fragment.app.FragmentOnAttachListener
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.checkout.compose.ReservationContent
import com.brarilia.brarilia.compose.theme.AppTheme
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.extensions.requestLocationServices
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.CustomValueEvent
import com.brarilia.brarilia.analytics.ViewPromptToAddPayment
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.base.EnvironmentProvider
import com.brarilia.brarilia.base.dialog.DefaultFailureDialog
import com.brarilia.brarilia.base.dialog.DefaultSuccessBottomDialog
import com.brarilia.brarilia.checkout.CheckoutActivity
import com.brarilia.brarilia.checkout.adapter.CheckoutPaymentMethodsAdapter
import com.brarilia.brarilia.checkout.adapter.MiniReceiptProductAdapter
import com.brarilia.brarilia.checkout.adapter.PaymentMethodListAdapter
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.checkout.extension.setActions
import com.brarilia.brarilia.checkout.event.PaymentMethodEventProvider
import com.brarilia.brarilia.checkout.event.TransactionCompletedEvent
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.checkout.viewmodel.CheckoutViewModel
import com.brarilia.brarilia.checkout.viewmodel.state.CardEligibilityState
import com.brarilia.brarilia.checkout.viewmodel.state.CardNotEligible
import com.brarilia.brarilia.common.network.NetworkConnectivityObserver
import com.brarilia.brarilia.dashboard.event.DashboardLoadedEvent
import com.brarilia.brarilia.dashboard.event.RefreshDashboardEvent
import com.brarilia.brarilia.databinding.FragmentCheckoutBinding
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.extensions.collectWhenStarted
import com.brarilia.brarilia.extensions.widget.addDividers
import com.brarilia.brarilia.extensions.widget.gone
import com.brarilia.brarilia.extensions.widget.goneAll
import com.brarilia.brarilia.extensions.widget.invisible
import com.brarilia.brarilia.extensions.widget.onClick
import com.brarilia.brarilia.extensions.widget.onSafeClick
import com.brarilia.brarilia.extensions.widget.setMarginBottom
import com.brarilia.brarilia.extensions.widget.setPaddingBottom
import com.brarilia.brarilia.extensions.widget.setTextWithLink
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.visible
import com.brarilia.brarilia.extensions.widget.visibleAll
import com.brarilia.brarilia.extensions.widget.visibleIf
import com.brarilia.brarilia.fuelcodes.view.PartialCreditCardFleetView
import com.brarilia.brarilia.location.dialog.LocationPermissionDialog
import com.brarilia.brarilia.location.dialog.LocationPermissionListener
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.parking.fragment.DismissListener
import com.brarilia.brarilia.parking.fragment.ParkingUpdateListener
import com.brarilia.brarilia.parking.fragment.UpdateParkingFragment
import com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog
import com.brarilia.brarilia.payment.fragment.PaymentHost
import com.brarilia.brarilia.payment.fragment.PaymentMethodListener
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.payment.model.PaymentTypeUiModel
import com.brarilia.brarilia.plaid.PlaidFragment
import com.brarilia.brarilia.directdebit.viewmodel.state.TokenState
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.stripe.extension.createPaymentSheet
import com.brarilia.brarilia.stripe.extension.toCardUiModel
import com.brarilia.brarilia.truckstop.adapter.ProductDiffAdapter
import com.brarilia.brarilia.verification.event.VerificationFailureEvent
import com.brarilia.brarilia.verification.event.VerificationSuccessEvent
import com.brarilia.brarilia.widget.ReservationCountDownTimer
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.model.PaymentMethod
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.paymentsheet.CreateIntentCallback
import com.stripe.android.paymentsheet.CreateIntentResult
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import com.brarilia.brarilia.checkout.viewmodel.state.ErrorBaseState
import com.brarilia.brarilia.checkout.viewmodel.state.FailedState
import com.brarilia.brarilia.checkout.viewmodel.state.MessageState
import com.brarilia.brarilia.common.network.ConnectionRestored
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The Stripe callbacks cover saving a card from the payment sheet: onCreateIntent supplies the
 * setup intent and onPaymentSheetResult selects the saved card. The listener interfaces let child
 * dialogs report back: bank-account warnings, parking updates, location permission and removing a
 * method. Bank reconnects reuse startLink, which this class calls but does not declare.
 */
class PaymentFlowFragment :
    PlaidFragment(),
    CreateIntentCallback,
    PaymentSheetResultCallback,
    PaymentMethodListener,
    ParkingUpdateListener,
    LocationPermissionListener,
    CheckoutFragmentListener,
    PaymentHost {

    // The activity's view model: CheckoutActivity and this sheet share one instance.
    internal val checkoutViewModel: CheckoutViewModel by activityViewModel()
    internal val analytics: AnalyticsManager by inject()
    private val environmentProvider: EnvironmentProvider by inject()
    /**
     * Assigned in onCreateView. Every render branch, binder and inset method reads it, so they
     * must not run before the view is inflated.
     */
    internal var viewBinding: FragmentCheckoutBinding by com.facebook.appevents.codeless.i.i0(this)
    /**
     * Lazily built. The truckStopProducts collector fills it, and onViewCreated attaches it to the
     * fuel-code section's product list.
     */
    private val truckStopProductsAdapter by lazy { ProductDiffAdapter() }
    /**
     * The horizontal carousel in the reservation section. Its click callbacks, set in
     * onViewCreated, route selection, Google Pay, credits, search, warnings, pay and errors to the
     * view model or to this fragment.
     */
    private val paymentCarouselAdapter by lazy { CheckoutPaymentMethodsAdapter() }
    /**
     * The vertical list in the payment-method selector section. The paymentMethodList flow feeds
     * it, and its callbacks select, remove or add methods, or open a bank-account warning.
     */
    private val paymentMethodListAdapter by lazy { PaymentMethodListAdapter() }
    /**
     * Its events flow is forwarded to the view model's onPusherEvent. sendSearchQuery subscribes
     * it to the carousel's search text.
     */
    internal val pusherManager: DriverReservationViewModel by inject()
    private val logger: AppLogger by inject()

    /**
     * Null until onViewCreated creates it with the environment's Stripe publishable key. Every
     * result it produces goes to checkoutViewModel.onPaymentResult.
     */
    internal var paymentLauncher: PaymentLauncher? = null
    /**
     * Created in onViewCreated. Calling presentGooglePay before that throws
     * UninitializedPropertyAccessException, because a lateinit property is read before it is
     * assigned.
     */
    private lateinit var googlePayLauncher: GooglePayPaymentMethodLauncher
    /**
     * Created as the last step of onViewCreated and set back to null in onDestroyView, so it
     * exists only while a view does.
     */
    private var paymentSheet: PaymentSheet? = null
    /**
     * The card that onCreateIntent converted from the Stripe payment method. onPaymentSheetResult
     * reads it on Completed to select it, then clears it; the next onCreateIntent overwrites it.
     */
    private var pendingCard: PaymentMethodUiModel.Card? = null
    /**
     * Only one countdown is kept. The ReservationDestination branch cancels the old one before
     * starting a new one, and onDestroyView cancels it so no tick writes to a destroyed view.
     */
    private var countDownTimer: ReservationCountDownTimer? = null
    /**
     * The BuyFuelEvent branch's collector of brariliaPayEnabled. It is held so that a re-render of
     * that state cancels the earlier collector before starting another.
     */
    private var payEnabledJob: Job? = null
    /**
     * Built in onCreate and registered with the child fragment manager there. It is kept in a
     * field so onDestroyView can remove the same instance.
     */
    private lateinit var childFragmentOnAttachListener: FragmentOnAttachListener
    /**
     * Captured by the attach listener whenever the child manager attaches a
     * LocationPermissionDialog.
     */
    private var locationDialog: LocationPermissionDialog? = null
    /**
     * Registered in onCreate. onEnableLocationClicked launches it with the location-settings
     * resolution; a RESULT_OK reply calls onLocationSettingsEnabled.
     */
    private lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Set true by onParkingUpdated and passed to ReservationContent as parkingStatusShared. render
     * resets it to false for every state except ReserveEvent, so the thank-you survives only
     * re-renders of the redeeming step.
     */
    private var parkingUpdated = false
    /**
     * The state last passed to render, assigned at the end of render. Inside a render branch it
     * still holds the previous state, and it is null before the first render.
     */
    internal var viewState: ViewState? = null
    /**
     * The state that viewState held before the latest render.
     */
    internal var previousViewState: ViewState? = null
    /** What the driver chose to set up from the sheet (the bank-account upsell's save option). */
    internal var checkoutState: Any? = null
    /** The checkout activity that shows this sheet (set by it); closed together with the sheet. */
    var hostActivity: CheckoutActivity? = null
    /**
     * Set to the transaction by the receipt and retry-payment branches of render.
     */
    private var lastTransaction: TransactionUiModel? = null
    private var pendingEvent: com.facebook.appevents.o? = null
    /** The bank item a warning's Continue reconnects, until the bank's sign-in answers (the payment manager's pendingOption). */
    private var reconnectItemId: String? = null

    /**
     * Fed by the cardEligibility collector. A CardNotEligible state shows its own message, or the
     * default not-eligible text when the message is null. Any other eligibility state goes to
     * showErrorFallback with null, which shows the general-error text.
     */
    internal fun showEligibilityError(state: CardEligibilityState) {
        if (state is CardNotEligible) {
            val message = state.message ?: getString(R.string.error_card_not_eligible_for_purchases)
            showErrorFallback(message)
            return
        }
        showErrorFallback(null)
    }

    /**
     * Driven by the isLoading collector. Only the pay-reservation and retry-payment screens have a
     * spinner here, so for every other current state this does nothing; hideLoading mirrors it.
     */
    internal fun showLoading() {
        val state = viewState
        if (state is BuyFuelEvent) {
            viewBinding.sectionBrariliaPayReservation.loadingIndicator.root.visible()
            return
        }
        if (state is RetryPaymentEvent) {
            viewBinding.sectionConfirmPayment.loadingIndicator.root.visible()
        }
    }

    /**
     * Fed by selectedPaymentMethodFlow. It fills the card row in the confirm-payment section and
     * hides the add-method button, since a method now exists. Each subtype decides which of the
     * badge, end digits and payment-type label stay visible, and the row is shown at the end.
     */
    private fun bindPaymentMethod(paymentMethod: PaymentMethodUiModel) {
        val section = viewBinding.sectionConfirmPayment
        section.buttonAddPaymentMethod.invisible()
        val retryCreditCard = section.cardCreditCard
        val root = retryCreditCard.root
        val statusBadge = retryCreditCard.statusBadge
        val textName = retryCreditCard.textCreditCardBrand
        val textPaymentType = retryCreditCard.textPaymentType
        val textEndDigits = retryCreditCard.textCreditCardNumber
        // The icon is set before the branch because every subtype supplies iconRes.
        retryCreditCard.imageCreditCard.setImageResource(paymentMethod.iconRes)
        when (paymentMethod) {
            is PaymentMethodUiModel.Card -> {
                textName.setText(paymentMethod.brand.getMembershipName())
                textEndDigits.text = paymentMethod.number
                val card = viewBinding.sectionConfirmPayment.cardCreditCard
                card.statusBadge.visible()
                card.textCreditCardNumber.visible()
                card.textPaymentType.gone()
            }
            is PaymentMethodUiModel.BankAccount -> {
                var bankName = paymentMethod.bankName
                // A bank account with an empty name falls back to the direct-debit title resource.
                if (bankName.length == 0) {
                    bankName = com.facebook.appevents.ml.f.a0(retryCreditCard, R.string.title_direct_debit)
                }
                textName.text = bankName
                textEndDigits.visible()
                val last4 = paymentMethod.last4
                // With last digits the badge and digits are shown. Without them, for example an
                // empty last4 on an account still being verified, the badge is hidden and the
                // digits line shows the text buildStatusText returns instead.
                if (last4.length > 0) {
                    statusBadge.visible()
                    textEndDigits.text = last4
                } else {
                    statusBadge.gone()
                    textEndDigits.text = paymentMethod.buildStatusText(root.context)
                }
                textPaymentType.gone()
            }
            is PaymentMethodUiModel.BrariliaCash -> {
                textName.text = paymentMethod.displayName
                textPaymentType.setText(R.string.title_brarilia_account)
                textPaymentType.visible()
                // Account-type methods show their type label in place of the badge and end digits.
                goneAll(statusBadge, textEndDigits)
            }
            is PaymentMethodUiModel.FleetPay -> {
                textName.text = paymentMethod.displayName
                textPaymentType.setText(R.string.title_fleet_pay)
                textPaymentType.visible()
                goneAll(statusBadge, textEndDigits)
            }
            is PaymentMethodUiModel.GooglePay -> {
                textName.setText(com.brarilia.brarilia.common.R.string.title_google_pay)
                goneAll(statusBadge, textEndDigits, textPaymentType)
            }
            is PaymentMethodUiModel.Unknown -> {
                textName.text = com.facebook.appevents.ml.f.a0(retryCreditCard, paymentMethod.brand.getMembershipName())
                goneAll(statusBadge, textEndDigits, textPaymentType)
            }
        }
        root.visible()
    }

    /**
     * Carousel search text is passed straight to the pusher view model's subscribe, with no
     * trimming or empty check.
     */
    private fun sendSearchQuery(query: String) {
        pusherManager.subscribe(query)
    }

    /**
     * Driven by isProcessing. On the fuel-code screen a running operation blocks dismissing the
     * sheet and shows that section's spinner. On the authentication screen it delegates to
     * setLoadingState. Other states are left unchanged.
     */
    internal fun updateCancelable(isLoading: Boolean) {
        val state = viewState
        if (state is ReservationDestination) {
            setCancelable(!isLoading)
            viewBinding.sectionBrariliaPayCode.loadingIndicator.root.visibleIf(isLoading)
            return
        }
        if (state is AuthenticationDestination) {
            setLoadingState(isLoading)
        }
    }

    /**
     * Uses the same state checks as showLoading, so the spinner that was shown is the one hidden.
     */
    internal fun hideLoading() {
        val binding = viewBinding
        val state = viewState
        if (state is BuyFuelEvent) {
            viewBinding.sectionBrariliaPayReservation.loadingIndicator.root.gone()
            return
        }
        if (state is RetryPaymentEvent) {
            binding.sectionConfirmPayment.loadingIndicator.root.gone()
        }
    }

    /**
     * The screen is reset first, which restores the pay slider and resets the payment, so a
     * half-finished slide does not remain behind the dialog. The warning type travels in the
     * arguments under "warning_type". The listener is set here and again by the attach listener,
     * so a recreated dialog still reports back.
     */
    internal fun showBankAccountWarning(type: BankAccountWarningDialog.WarningType) {
        resetScreen()
        val dialog = BankAccountWarningDialog()
        val bundle = Bundle()
        bundle.putParcelable("warning_type", type)
        dialog.arguments = bundle
        dialog.warningListener = this
        dialog.show(childFragmentManager, BankAccountWarningDialog.TAG)
    }

    /**
     * Confirming an expired account and choosing to upload a void check both start the same
     * reconnect.
     */
    override fun onExpiredBankAccountConfirmed(itemId: String) = reconnectBankItem(itemId)

    override fun onUploadVoidCheck(itemId: String) = reconnectBankItem(itemId)

    /** As the payment manager's reconnect: the item's link token opens the bank's sign-in, after which the item is updated. */
    private fun reconnectBankItem(itemId: String) {
        // The item id is stored before the token request, so the events collector knows a
        // reconnect is pending when the TokenState arrives.
        reconnectItemId = itemId
        checkoutViewModel.refreshPlaidLinkToken(itemId)
    }

    /**
     * Used while the 3DS authentication screen is busy: the sheet cannot be dismissed, and the
     * failure section's authentication spinner shows.
     */
    internal fun setLoadingState(isLoading: Boolean) {
        setCancelable(!isLoading)
        viewBinding.sectionPaymentFailure.progressIndicatorAuthentication.root.visibleIf(isLoading)
    }

    /**
     * Restores the pay-reservation section after a slide: back button and slider visible, the
     * slider reset, and the progress bar hidden.
     */
    internal fun resetPayButton() {
        val section = viewBinding.sectionBrariliaPayReservation
        section.buttonBack.visible()
        val payButton = section.buttonBrariliaPay
        payButton.resetSlider()
        payButton.visible()
        section.progressBrariliaPay.gone()
    }

    /**
     * Makes the sheet dismissible again and restores the pay slider. The view model's resetPayment
     * runs in a coroutine, so the visible reset happens first.
     */
    internal fun resetScreen() {
        setCancelable(true)
        viewBinding.sectionBrariliaPayReservation.buttonBack.visible()
        resetPayButton()
        lifecycleScope.launch { checkoutViewModel.resetPayment() }
    }

    /**
     * Passes the US currency code (USD) and an amount of 0 to the Google Pay launcher. The result
     * arrives in the ResultCallback built in onViewCreated.
     */
    internal fun presentGooglePay() {
        val currencyCode = Currency.getInstance(Locale.US).currencyCode
        googlePayLauncher.present(currencyCode, 0L)
    }

    /**
     * Any exception from the scroll is swallowed by runCatching, so a call without a ready list
     * has no effect.
     */
    internal fun scrollPaymentsToStart() {
        runCatching {
            viewBinding.sectionBrariliaPayReservation.carouselPayments.scrollToPosition(0)
        }
    }

    /**
     * Only the support phrase inside the "need help" sentence is a link, and tapping it calls the
     * view model's onCallSupportClicked.
     */
    private fun setSupportText() {
        val supportText = getString(R.string.action_call_brarilia_support)
        val callSupport = viewBinding.sectionPaymentFailure.textCallSupport
        callSupport.setTextWithLink(getString(R.string.title_need_help, supportText), supportText) {
            checkoutViewModel.onCallSupportClicked()
        }
    }

    /**
     * On the pay-reservation screen the screen is reset first. A non-null message is shown in a
     * failure dialog only while the fragment is visible; otherwise nothing is shown, and the
     * method still returns. If showing the dialog throws, the message goes to showGeneralError. A
     * null message reaches the final call with the general-error string.
     */
    internal fun showErrorFallback(message: String?) {
        if (viewState is BuyFuelEvent) {
            resetScreen()
        }
        if (message != null) {
            try {
                if (isVisible) {
                    // The match is case-sensitive. For example, "Card declined" and "Please verify
                    // your card" both get the "oops" title, while "... please verify your card"
                    // gets the unauthorized title.
                    val title = if (message.contains("please verify")) {
                        R.string.title_unauthorized
                    } else {
                        R.string.title_oops
                    }
                    DefaultFailureDialog.newInstance(title, message)
                        .show(childFragmentManager, "DefaultFailureDialog")
                }
                return
            } catch (e: Exception) {
                showGeneralError(message)
                return
            }
        }
        androidx.media3.common.audio.c.R(this, getString(R.string.title_general_error))
    }

    /**
     * Resets the screen, then passes the message on, or the general-error text when the message is
     * null.
     */
    internal fun showGeneralError(message: String?) {
        resetScreen()
        androidx.media3.common.audio.c.R(this, message ?: getString(R.string.title_general_error))
    }

    /**
     * The redeeming step without the post-match experiment. The other sections are hidden at once,
     * and the authorization section is filled and shown in a coroutine on the fragment's lifecycle
     * scope.
     */
    private fun showRedeeming(reservation: ReservationUiModel) {
        val binding = viewBinding
        binding.sectionEmptyCreditCard.root.gone()
        binding.sectionBrariliaPayReservation.root.gone()
        binding.sectionBrariliaPayCode.root.gone()
        binding.sectionConfirmPayment.root.gone()
        binding.sectionPaymentSelector.root.gone()
        binding.sectionPaymentFailure.root.gone()
        lifecycleScope.launch {
            val authorization = binding.sectionBrariliaPayAuthorization
            authorization.textCode.text = reservation.voucherCode
            authorization.textTruckStopName.text = reservation.entity.truckStopName
            authorization.textTruckStopLocation.text = reservation.entity.truckStopLocation
            authorization.buttonClose.onSafeClick { dismiss() }
            // Each tap opens the parking-status flow for this reservation. The sheet receives the
            // result through onParkingUpdated, which the attach listener wires into
            // UpdateParkingFragment.
            authorization.sectionUpdateParking.buttonUpdateParking.onSafeClick { ParkingStatusDialogLauncher(reservation, this@PaymentFlowFragment, 0).invoke() }
            authorization.root.visible()
        }
    }

    /**
     * The redeeming step's variant under the post-match navigation experiment: the "all set to fuel"
     * content (code, parking status, truck-safe navigation) in the variant's slot instead of the
     * authorization section.
     */
    private fun showAllSetToFuel(reservation: ReservationUiModel) {
        val binding = viewBinding
        goneAll(
            binding.sectionEmptyCreditCard.root,
            binding.sectionBrariliaPayReservation.root,
            binding.sectionBrariliaPayCode.root,
            binding.sectionBrariliaPayAuthorization.root,
            binding.sectionConfirmPayment.root,
            binding.sectionPaymentSelector.root,
            binding.sectionPaymentFailure.root
        )
        val slot = binding.sectionBrariliaPayAuthorizationVariant
        // An existing ComposeView at index 0 is reused, so calling this again, as onParkingUpdated
        // does, replaces the content instead of adding another view.
        val content = slot.getChildAt(0) as? ComposeView ?: ComposeView(slot.context).also { slot.addView(it) }
        // parkingUpdated and the reservation are read when this content is set. They are plain
        // values, not Compose state, so a later change shows only after this method runs again.
        content.setContent {
            AppTheme(false) {
                ReservationContent(
                    reservation = reservation,
                    onCloseClicked = { dismiss() },
                    onUpdateParkingStatusClicked = { ParkingStatusDialogLauncher(reservation, this, 1).invoke() },
                    onChooseDestinationClicked = { CheckoutFragmentActions(this, 23).invoke() },
                    parkingStatusShared = parkingUpdated,
                    showParkingStatus = reservation.entity.truckStopHasParking == true,
                )
            }
        }
        slot.visible()
    }

    /**
     * The single entry point for screen changes, fed by the viewState collector. Each branch shows
     * its own section, hides most of the others and sets its click handlers. After the branch,
     * parkingUpdated is reset for any state except ReserveEvent, and the previous and current
     * state fields are shifted.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    internal fun render(state: ViewState) {
        when (state) {
            is EmptyPaymentMethod -> {
                // The no-payment-method prompt. Each render of it tracks the add-payment prompt
                // analytics event and allows dismissing the sheet.
                setCancelable(true)
                analytics.track(ViewPromptToAddPayment.INSTANCE)
                val section = viewBinding.sectionEmptyCreditCard
                section.buttonAddPayment.onSafeClick { checkoutViewModel.onAddPaymentMethodClicked() }
                section.buttonNotNow.onSafeClick { dismiss() }
                val description = section.textAddPaymentDescription
                val linkText = description.getStringOf(R.string.action_why_add_credit_card)
                description.setTextWithLink(
                    description.getFormattedString(R.string.title_link_credit_card, linkText),
                    linkText
                ) {
                    // The link inside the description re-dispatches to the description view's own
                    // click handling; no handler for it is set in this branch.
                    description.performClick()
                }
                viewBinding.sectionEmptyCreditCard.root.visible()
                viewBinding.sectionPaymentSelector.root.gone()
                goneAll(
                    viewBinding.sectionBrariliaPayReservation.root,
                    viewBinding.sectionBrariliaPayCode.root,
                    viewBinding.sectionBrariliaPayAuthorization.root,
                    viewBinding.sectionBrariliaPayAuthorizationVariant,
                    viewBinding.sectionBrariliaPayReceipt.root,
                    viewBinding.sectionConfirmPayment.root,
                    viewBinding.sectionPaymentFailure.root
                )
            }
            is CheckoutFragmentStub -> {
                // The payment-method selector. The list is reloaded on every render of this state,
                // and onResume reloads it again while this state is current.
                setCancelable(true)
                val binding = viewBinding
                goneAll(
                    binding.sectionEmptyCreditCard.root,
                    binding.sectionBrariliaPayReservation.root,
                    binding.sectionBrariliaPayCode.root,
                    binding.sectionBrariliaPayAuthorization.root,
                    binding.sectionBrariliaPayAuthorizationVariant,
                    binding.sectionBrariliaPayReceipt.root,
                    binding.sectionConfirmPayment.root,
                    binding.sectionPaymentFailure.root
                )
                val selector = binding.sectionPaymentSelector
                selector.root.visible()
                selector.buttonBack.onSafeClick { checkoutViewModel.closePaymentMethodSelector() }
                selector.buttonPayments.onSafeClick { checkoutViewModel.onManagePaymentsClicked() }
                checkoutViewModel.loadPaymentMethodList()
            }
            is BuyFuelEvent -> {
                // The pay-reservation step. The code, authorization and receipt sections are not
                // hidden here, only the empty-card, confirm-payment and selector sections.
                setCancelable(true)
                val binding = viewBinding
                binding.sectionEmptyCreditCard.root.gone()
                binding.sectionConfirmPayment.root.gone()
                binding.sectionPaymentSelector.root.gone()
                val truckStop = state.truckStop
                val paymentMethod = state.paymentMethod
                val truckStopModel = checkoutViewModel.truckStop
                // When the view model already holds a truck stop, it is refreshed on every render
                // of this state.
                if (truckStopModel != null) {
                    checkoutViewModel.refreshTruckStop(truckStopModel)
                }
                val section = viewBinding.sectionBrariliaPayReservation
                // Both buttons start hidden. The brariliaPayEnabled collector below then shows
                // exactly one of them.
                section.buttonGetFuelCode.gone()
                section.buttonBrariliaPay.gone()
                section.buttonBack.onSafeClick { dismiss() }
                // The slide pays: the slider gives way to the progress while it completes, then the
                // state's method pays (payWith: Google Pay, the location check, the reservation);
                // without a method, and from the fuel-code button, fuel is reserved (action 17).
                section.buttonBrariliaPay.setActions(
                    onSlideAnimationStarted = ShowReservationSlideAction(viewBinding),
                    onSlideAnimationEnded = {
                        if (paymentMethod != null) checkoutViewModel.payWith(paymentMethod) else checkoutViewModel.reserveFuel()
                    }
                )
                section.buttonGetFuelCode.onSafeClick { CheckoutFragmentActions(this, 17).invoke() }
                val truckStopEntity = truckStop.entity
                section.textTruckStopName.text = truckStop.name
                // Only when the state carries a method is the carousel told which one is selected
                // and the reservation spinner hidden.
                if (paymentMethod != null) {
                    viewBinding
                    viewBinding.sectionBrariliaPayReservation.loadingIndicator.root.gone()
                    paymentCarouselAdapter.setSelectedPaymentMethod(paymentMethod)
                }
                section.root.visible()
                // Each render of this state cancels the previous collector and starts a new one in
                // the view's lifecycleScope. The pay
                // button and the get-fuel-code button are always shown as opposites.
                payEnabledJob?.cancel()
                payEnabledJob = viewLifecycleOwner.lifecycleScope.launch {
                    checkoutViewModel.brariliaPayEnabled.collect { enabled ->
                        section.buttonBrariliaPay.visibleIf(enabled)
                        section.buttonGetFuelCode.visibleIf(!enabled)
                    }
                }
                // The truck stop's personal price is the value of the checkout-initiated analytics
                // event, together with the fixed parameters below.
                val personalPrice = truckStopEntity.personalPrice()
                val currencyCode = Currency.getInstance(Locale.US).currencyCode
                val parameters = mapOf(
                    "EZ Pay" to "Yes",
                    "fb_content_id" to truckStopEntity.id,
                    "fb_content" to com.facebook.appevents.internal.d.g0(truckStopEntity),
                    "fb_content_type" to "Diesel",
                    "fb_currency" to currencyCode,
                    "fb_num_items" to 0,
                    "fb_payment_info_available" to 1
                )
                analytics.track(CustomValueEvent(parameters, "fb_mobile_initiated_checkout", personalPrice))
            }
            is ReservationDestination -> {
                // The fuel-code step. The sheet is made dismissible here, but while an operation
                // runs, updateCancelable turns that off for this state.
                setCancelable(true)
                val binding = viewBinding
                binding.sectionEmptyCreditCard.root.gone()
                binding.sectionBrariliaPayReservation.root.gone()
                binding.sectionConfirmPayment.root.gone()
                binding.sectionPaymentSelector.root.gone()
                binding.sectionBrariliaPayAuthorization.root.gone()
                binding.sectionBrariliaPayAuthorizationVariant.gone()
                binding.sectionPaymentFailure.root.gone()
                val truckStop = state.truckStop
                val reservation = state.reservation
                val section = viewBinding.sectionBrariliaPayCode
                val proTip = section.textProTipDetails
                val beforeYouFuel = section.containerBeforeYouFuel
                val authorizedAmountText = section.textAuthorizedAmount
                val entity = reservation.entity
                // A null showCashierFuelCode counts as showing the code to the cashier; only an
                // explicit false picks "your fuel code".
                section.textShowToCashier.setText(
                    if (entity.showCashierFuelCode != false) {
                        R.string.title_show_this_to_cashier
                    } else {
                        R.string.title_your_fuel_code
                    }
                )
                section.textCode.text = reservation.voucherCode
                // The expiry in epoch milliseconds. With no expiration date, no countdown starts
                // and the timer text is left unchanged.
                val expiresAt = reservation.expirationDate?.time
                if (expiresAt != null) {
                    // The cast throws ClassCastException if the host activity is not a
                    // BaseActivity. A non-BrariliaApplication application only skips the timer.
                    val application = (activity as BaseActivity).application as? BrariliaApplication
                    if (application != null) {
                        // The old timer is cancelled before it is replaced, so two timers never
                        // write to the same text view. There is no countdown without an expiry or
                        // when the application is not a BrariliaApplication.
                        countDownTimer?.cancel()
                        val timer = ReservationCountDownTimer(application, expiresAt, 1)
                        countDownTimer = timer
                        timer.tickListener = { remaining -> section.textExpirationTimer.text = remaining }
                        // When the countdown ends, the view model is told that the reservation
                        // expired.
                        timer.finishListener = { checkoutViewModel.onReservationExpired() }
                        timer.start()
                    }
                }
                // The authorized amount line needs a non-null, non-zero amount on the reservation
                // entity. With a null amount on the reservation, the line keeps whatever
                // visibility it had before.
                if (entity.authorizationAmount != null && entity.authorizationAmount != 0.0) {
                    val authorizedAmount = reservation.authorizationAmount
                    if (authorizedAmount != null) {
                        if (com.facebook.appevents.iap.u.S(authorizedAmount)) {
                            authorizedAmountText.text = authorizedAmountText.getFormattedString(
                                R.string.title_authorized_card_amount,
                                authorizedAmount
                            )
                            authorizedAmountText.visible()
                        } else {
                            authorizedAmountText.gone()
                        }
                    }
                } else {
                    authorizedAmountText.gone()
                }
                section.textTruckStopName.text = entity.truckStopName
                val locationText = section.textTruckStopLocation
                // A missing location becomes an empty string, and the check below decides between
                // showing the text and hiding the row.
                val truckStopLocation = reservation.entity.truckStopLocation ?: ""
                if (com.facebook.appevents.iap.u.S(truckStopLocation)) {
                    locationText.text = truckStopLocation
                } else {
                    locationText.gone()
                }
                section.buttonCancelTransaction.onSafeClick { checkoutViewModel.cancelReservation() }
                // The truck image is loaded into a square whose side is the truck_checkout_size
                // dimension, and it is hidden when the URL is blank.
                loadTruckImage(
                    section.imageTruck,
                    resources.getDimensionPixelSize(R.dimen.truck_checkout_size),
                    reservation.iconUrl
                )
                section.buttonClose.onSafeClick { dismiss() }
                // The before-you-fuel block appears only for non-blank instructions. The view-more
                // button follows the text's ellipsis state, and tapping it expands the text and
                // then hides itself.
                if (!truckStop.instructions.isBlank()) {
                    beforeYouFuel.visible()
                    proTip.text = truckStop.instructions
                    proTip.onEllipsizedStatusChanged = { isEllipsized ->
                        section.buttonViewMore.visibleIf(isEllipsized)
                    }
                    section.buttonViewMore.onClick {
                        section.textProTipDetails.expand()
                        section.buttonViewMore.gone()
                    }
                } else {
                    beforeYouFuel.gone()
                }
                section.root.visible()
            }
            is ReserveEvent -> {
                // The experiment flag is read inside a coroutine, so the choice between the two
                // redeeming layouts is made after this branch returns.
                setCancelable(true)
                lifecycleScope.launch {
                    if (checkoutViewModel.isPostMatchNavIntegrationEnabled()) showAllSetToFuel(state.reservation)
                    else showRedeeming(state.reservation)
                }
            }
            is TransactionDestination -> {
                // The receipt step. Every other section, including both authorization layouts, is
                // hidden before the receipt is filled.
                setCancelable(true)
                val binding = viewBinding
                binding.sectionEmptyCreditCard.root.gone()
                binding.sectionBrariliaPayReservation.root.gone()
                binding.sectionBrariliaPayCode.root.gone()
                binding.sectionBrariliaPayAuthorization.root.gone()
                binding.sectionBrariliaPayAuthorizationVariant.gone()
                binding.sectionConfirmPayment.root.gone()
                binding.sectionPaymentSelector.root.gone()
                binding.sectionPaymentFailure.root.gone()
                val transaction = state.transaction
                viewBinding.sectionBrariliaPayCode.root.gone()
                val receipt = viewBinding.sectionBrariliaPayReceipt
                val savedAmountText = receipt.textSavedAmount
                val savedAmount = transaction.savings
                val entity = transaction.entity
                val pricePerGallon = transaction.discountPerGallon
                val extraDiscount = transaction.totalDiscount
                val credits = transaction.creditsApplied
                // The savings line appears only for non-blank savings text.
                if (savedAmount != null && !savedAmount.isBlank()) {
                    savedAmountText.text = com.facebook.appevents.ml.f.b0(
                        receipt,
                        R.string.title_you_saved_amount,
                        transaction.savings
                    )
                    savedAmountText.visible()
                } else {
                    savedAmountText.gone()
                }
                val productsList = receipt.productsList
                val groupDiscountSection = receipt.groupDiscountSection
                val authorizedAmountText = receipt.textAuthorizedAmount
                val sectionCharge = receipt.sectionCharge
                val groupCredits = receipt.groupCredits
                val surchargeFeeText = receipt.textSurchargeFee
                val surchargeTitleText = receipt.textTitleSurchargeFee
                // A fresh adapter and layout manager are set on every render, so products from an
                // earlier receipt never remain.
                productsList.layoutManager = LinearLayoutManager(productsList.context)
                productsList.adapter = MiniReceiptProductAdapter()
                val products = transaction.products
                if (products != null) {
                    val productsAdapter = productsList.adapter as MiniReceiptProductAdapter
                    val items = productsAdapter.content
                    items.clear()
                    items.addAll(products)
                    productsAdapter.notifyDataSetChanged()
                }
                // The credits row's visibility follows the check on the applied-credits text.
                if (com.facebook.appevents.iap.u.S(credits)) {
                    receipt.textCredits.text = com.facebook.appevents.ml.f.b0(
                        receipt,
                        R.string.title_discount_price,
                        credits
                    )
                    groupCredits.visible()
                } else {
                    groupCredits.gone()
                }
                receipt.textSubtotal.text = transaction.subtotal
                // A null percent shows as "0%" and a null amount as 0.0. The amount is formatted
                // as US currency, so 2.5 becomes "$2.50".
                if (entity.surcharge != null) {
                    val percent = entity.surcharge?.percent ?: "0%"
                    surchargeTitleText.text = com.facebook.appevents.ml.f.b0(
                        receipt,
                        R.string.title_credit_card_fee_percentage,
                        percent
                    )
                    val amount = entity.surcharge?.amount ?: 0.0
                    val format = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
                    format.isParseBigDecimal = true
                    surchargeFeeText.text = format.format(amount)
                    surchargeFeeText.visible()
                    surchargeTitleText.visible()
                } else {
                    surchargeFeeText.gone()
                    surchargeTitleText.gone()
                }
                val faqText = com.facebook.appevents.ml.f.a0(receipt, R.string.substring_faq)
                receipt.textFaq.setTextWithLink(
                    com.facebook.appevents.ml.f.b0(receipt, R.string.title_have_question_faq, faqText),
                    faqText
                ) {
                    checkoutViewModel.onFaqClicked()
                }
                // Rows are cleared first, so a re-render does not duplicate the payment rows.
                sectionCharge.removeAllViews()
                val differentialPayments = transaction.payments
                if (differentialPayments != null) {
                    // One row is added per payment. For card rows, the authorized-amount text is
                    // decided from the transaction's entity, so every card row reaches the same
                    // result. With no card row, the text keeps its earlier visibility.
                    for (payment in differentialPayments) {
                        val paymentView = PartialCreditCardFleetView(requireContext())
                        sectionCharge.addView(paymentView)
                        val paymentType = payment.paymentTypeUiModel
                        // BrariliaCash and FleetPay rows bind as accounts. Cards bind with their
                        // brand title, and any other type binds as a card with no title.
                        if (paymentType !is PaymentTypeUiModel.BrariliaCash &&
                            paymentType !is PaymentTypeUiModel.FleetPay
                        ) {
                            if (paymentType is PaymentTypeUiModel.Card) {
                                paymentView.bind(
                                    payment,
                                    com.facebook.appevents.ml.f.a0(receipt, paymentType.brand.getMembershipName())
                                )
                                if (entity.showAuthorizationMessage && entity.authorizationAmount != null &&
                                    entity.authorizationAmount != 0.0
                                ) {
                                    val authorizedAmount = transaction.authorizedAmount
                                    if (com.facebook.appevents.iap.u.S(authorizedAmount)) {
                                        authorizedAmountText.text = authorizedAmountText.getFormattedString(
                                            R.string.title_authorized_card_amount,
                                            authorizedAmount
                                        )
                                        authorizedAmountText.visible()
                                        continue
                                    }
                                    authorizedAmountText.gone()
                                    continue
                                }
                                authorizedAmountText.gone()
                                continue
                            }
                            paymentView.bind(payment, null)
                            continue
                        }
                        paymentView.bindWithoutEndDigits(payment)
                    }
                }
                receipt.buttonDone.onSafeClick { dismiss() }
                // The first-time promo group needs both the extra discount and the per-gallon
                // price to be non-blank; otherwise it is hidden.
                if (!extraDiscount.isBlank() && !pricePerGallon.isBlank()) {
                    val discountAmount = receipt.sectionFirstTimePromo.textDiscountAmount
                    discountAmount.text = discountAmount.getFormattedString(R.string.title_extra_discount, extraDiscount)
                    receipt.textDiscount.text = com.facebook.appevents.ml.f.b0(
                        receipt,
                        R.string.title_price_per_gallon,
                        pricePerGallon
                    )
                    groupDiscountSection.visible()
                } else {
                    groupDiscountSection.gone()
                }
                receipt.root.visible()
                // The completion event is posted after the receipt is visible, and each render of
                // this state posts it again.
                lastTransaction = transaction
                CheckoutEventBus.postEvent(TransactionCompletedEvent)
            }
            is TransactionPaymentMethod -> {
                // The failed-payment screen. isSelected decides whether the button retries the
                // payment or only closes the sheet.
                setCancelable(true)
                val binding = viewBinding
                binding.sectionEmptyCreditCard.root.gone()
                binding.sectionBrariliaPayReservation.root.gone()
                binding.sectionBrariliaPayCode.root.gone()
                binding.sectionBrariliaPayAuthorization.root.gone()
                binding.sectionBrariliaPayAuthorizationVariant.gone()
                binding.sectionBrariliaPayReceipt.root.gone()
                binding.sectionConfirmPayment.root.gone()
                binding.sectionPaymentSelector.root.gone()
                val failure = binding.sectionPaymentFailure
                val buttonSubmit = failure.buttonSubmit
                failure.imageWarning.setImageResource(R.drawable.ic_alert)
                failure.textTitle.setText(R.string.title_your_payment_failed)
                failure.textContactCardIssuer.setText(R.string.title_contact_card_issuer)
                buttonSubmit.setText(if (state.isSelected) R.string.action_retry_payment else R.string.action_okay)
                setSupportText()
                failure.buttonCancel.gone()
                failure.progressIndicatorAuthentication.root.gone()
                buttonSubmit.visible()
                buttonSubmit.onSafeClick {
                    if (state.isSelected) {
                        checkoutViewModel.retryPayment()
                    } else {
                        dismiss()
                    }
                }
                failure.root.visible()
                // The view model's onPaymentFailed runs on every render of this state, not just
                // the first.
                checkoutViewModel.onPaymentFailed()
            }
            is RetryPaymentEvent -> {
                // The confirm-payment step after pumping shows the gallons, the driver's total and
                // the optional savings, and offers pay, change-method and add-method actions.
                setCancelable(true)
                val transaction = state.transaction
                val binding = viewBinding
                binding.sectionBrariliaPayReservation.root.gone()
                binding.sectionBrariliaPayCode.root.gone()
                binding.sectionBrariliaPayAuthorization.root.gone()
                binding.sectionBrariliaPayAuthorizationVariant.gone()
                binding.sectionBrariliaPayReceipt.root.gone()
                binding.sectionPaymentFailure.root.gone()
                val section = binding.sectionConfirmPayment
                val textSavedTitle = section.textSavedTitle
                val textSaved = section.textSaved
                section.textGallons.text = transaction.gallons
                val savedAmount = transaction.savings
                if (savedAmount != null && !savedAmount.isBlank()) {
                    textSaved.text = savedAmount
                    visibleAll(textSaved, textSavedTitle)
                } else {
                    goneAll(textSavedTitle, textSaved)
                }
                section.textTotal.text = transaction.totalForDriver
                // With no method (a checkout reopened after pumping), the methods are loaded and the default one selected.
                if (checkoutViewModel.selectedPaymentMethod() == null) checkoutViewModel.loadAvailablePaymentMethods()
                section.buttonSubmit.onSafeClick { checkoutViewModel.confirmPayment() }
                section.buttonChangePaymentMethod.onSafeClick { checkoutViewModel.openPaymentMethodSelector() }
                section.buttonAddPaymentMethod.onSafeClick { checkoutViewModel.onAddPaymentMethodClicked() }
                section.root.visible()
                // The selector is hidden after the confirm section is shown, so closing the
                // selector returns to this screen.
                binding.sectionPaymentSelector.root.gone()
                lastTransaction = transaction
            }
            is AuthenticationDestination -> {
                // The card-authentication screen reuses the failure section with a lock icon. The
                // title, description and button text all come from the state's content, and the
                // submit and cancel buttons both pass that content to Authentication3dsAction.
                val content = state.content
                setCancelable(true)
                val binding = viewBinding
                binding.sectionEmptyCreditCard.root.gone()
                binding.sectionBrariliaPayReservation.root.gone()
                binding.sectionBrariliaPayCode.root.gone()
                binding.sectionConfirmPayment.root.gone()
                binding.sectionPaymentSelector.root.gone()
                binding.sectionBrariliaPayAuthorization.root.gone()
                binding.sectionBrariliaPayAuthorizationVariant.gone()
                val failure = binding.sectionPaymentFailure
                val buttonCancel = failure.buttonCancel
                val buttonSubmit = failure.buttonSubmit
                failure.imageWarning.setImageResource(R.drawable.ic_lock)
                failure.textTitle.text = content.title
                failure.textContactCardIssuer.text = content.description
                buttonSubmit.text = content.action
                failure.progressIndicatorAuthentication.root.gone()
                buttonSubmit.visible()
                buttonSubmit.onSafeClick { Authentication3dsAction(this, content, 0).invoke() }
                buttonCancel.onSafeClick { Authentication3dsAction(this, content, 1).invoke() }
                buttonCancel.visible()
                setSupportText()
                failure.root.visible()
            }
        }
        // Leaving the redeeming step forgets that parking was shared, so a later reservation shows
        // the parking prompt again.
        if (state !is ReserveEvent) {
            parkingUpdated = false
        }
        // The state shift comes last, so each branch above, and anything it calls synchronously,
        // still sees the state rendered before.
        previousViewState = viewState
        viewState = state
    }

    /**
     * A null or blank URL hides the view. Without an attached context nothing is loaded and the
     * view is left as it is. The listener hides the view on failure and shows it when the image is
     * ready.
     */
    private fun loadTruckImage(view: AppCompatImageView, size: Int, url: String?) {
        if (url != null && !url.isBlank()) {
            val context = context
            if (context != null) {
                Glide.with(context)
                    .load(url)
                    .override(size, size)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .fitCenter()
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            view.invisible()
                            // Returning false lets Glide continue its normal handling of the
                            // target after this listener has hidden the view.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            view.visible()
                            return false
                        }
                    })
                    .into(view)
            }
            return
        }
        view.invisible()
    }

    /**
     * A choice from the payment-method listener goes straight to the view model's
     * selectPaymentMethod.
     */
    override fun onMethodSelected(paymentMethod: PaymentMethodUiModel) {
        checkoutViewModel.selectPaymentMethod(paymentMethod)
    }

    override fun onEnableLocationClicked() {
        // The first callback handles permission already in place. The second receives a resolver
        // whose resolution intent, when present, is launched through intentSenderLauncher; when
        // there is no resolution, nothing happens.
        requestLocationServices({ checkoutViewModel.onLocationPermissionGranted() },
            { resolver: LocationRequestResolver? ->
                val intentSender = resolver?.exception?.resolution?.intentSender ?: return@requestLocationServices
                intentSenderLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            }
        )
    }

    /**
     * The parking prompt is swapped for the thank-you text. While redeeming, the authorization
     * section (or its "all set to fuel" variant) is redrawn with the same reservation.
     */
    override fun onParkingUpdated() {
        DefaultSuccessBottomDialog.newInstance(
            R.string.description_your_parking_update,
            R.string.title_thank_you
        ).show(childFragmentManager, "DefaultSuccessBottomDialog")
        // The thank-you is applied to the classic authorization section even when the variant
        // layout is the one showing.
        val parking = viewBinding.sectionBrariliaPayAuthorization.sectionUpdateParking
        parking.textTitle.gone()
        parking.textDescription.gone()
        parking.buttonUpdateParking.gone()
        parking.textThanks.visible()
        parkingUpdated = true
        val state = viewState
        if (state is ReserveEvent) {
            // The layout is chosen by which one is visible, not by checking the experiment again,
            // so the redraw matches what the driver already sees.
            if (viewBinding.sectionBrariliaPayAuthorizationVariant.isVisible) showAllSetToFuel(state.reservation) else showRedeeming(state.reservation)
        }
    }

    /**
     * registerForActivityResult must be called before the fragment is started, which is why it is
     * here. The attach listener captures the location dialog whenever the child manager attaches
     * one, and makes this sheet the update-parking sheet's callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent bottom-sheet theme. STYLE_NORMAL keeps the dialog's standard frame and
        // title handling.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog_Transparent)
        childFragmentOnAttachListener = FragmentOnAttachListener { _, fragment ->
            if (fragment is LocationPermissionDialog) {
                locationDialog = fragment
            }
            // After recreation, a restored parking sheet or bank warning gets its callback back
            // from here, because the earlier instances of this fragment are gone.
            if (fragment is UpdateParkingFragment) fragment.callback = DismissListener { onParkingUpdated() }
            if (fragment is BankAccountWarningDialog) fragment.warningListener = this
        }
        childFragmentManager.addFragmentOnAttachListener(childFragmentOnAttachListener)
        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK counts; a cancelled settings prompt leaves the view model
                // unchanged.
                checkoutViewModel.onLocationSettingsEnabled()
            }
        }
    }

    /**
     * No dimming behind the sheet and no dismissal on outside taps. The sheet opens fully expanded
     * instead of at its peek height; the back button is governed separately by setCancelable.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.0f)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener { shownDialog ->
            (shownDialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * Called by the Stripe payment sheet when a card is being saved. With setup-intent
     * credentials, the card is kept as pendingCard and that intent is returned. Missing
     * credentials, or a missing setup intent, give a Failure wrapping a plain Exception.
     */
    override suspend fun onCreateIntent(
        paymentMethod: PaymentMethod,
        shouldSavePaymentMethod: Boolean
    ): CreateIntentResult {
        val credentials = checkoutViewModel.getPaymentCredentials()
        val setupIntent = credentials?.setupIntent
        if (setupIntent != null) {
            pendingCard = paymentMethod.toCardUiModel()
            return CreateIntentResult.Success(setupIntent)
        }
        return CreateIntentResult.Failure(Exception())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before the view is returned, so onViewCreated and the collectors
        // can read it.
        viewBinding = FragmentCheckoutBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * The attach listener is removed and the payment sheet dropped. The countdown is cancelled
     * before the view goes away, so its tick listener cannot touch dead views.
     */
    override fun onDestroyView() {
        childFragmentManager.removeFragmentOnAttachListener(childFragmentOnAttachListener)
        paymentSheet = null
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Closing from the receipt asks the dashboard to refresh. Whatever the state, the host
        // activity is then finished.
        if (viewState is TransactionDestination) {
            DashboardLoadedEvent.INSTANCE.postEvent(RefreshDashboardEvent.INSTANCE)
        }
        hostActivity?.finish()
        super.onDismiss(dialog)
    }

    /**
     * Completed selects the card that onCreateIntent stored, if any, and clears it. Failed is only
     * logged. Canceled does nothing.
     */
    override fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        if (paymentSheetResult == PaymentSheetResult.Completed) {
            val card = pendingCard
            if (card != null) {
                checkoutViewModel.selectPaymentMethod(card)
            }
            pendingCard = null
            return
        }
        if (paymentSheetResult is PaymentSheetResult.Failed) {
            logger.error(
                paymentSheetResult.error,
                "Something went wrong while attaching payment method from onboarding"
            )
        }
    }

    /**
     * For a state other than retry-payment, selector or authentication (null included), the
     * reservation is reloaded from the remote source unless skipReservationReload is set, and that
     * flag is reset every time. For example, a true flag skips one reload, and the next resume
     * reloads. Payment methods reload unless the fuel code is showing.
     */
    override fun onResume() {
        super.onResume()
        val state = viewState
        if (state !is RetryPaymentEvent && state !is CheckoutFragmentStub &&
            state !is AuthenticationDestination
        ) {
            val viewModel = checkoutViewModel
            if (!viewModel.skipReservationReload) {
                val reservationId = viewModel.reservationId
                if (reservationId != null) {
                    viewModel.loadReservation(reservationId, DataSourceType.Remote)
                }
            }
            viewModel.skipReservationReload = false
            if (viewState !is ReservationDestination) {
                checkoutViewModel.loadAvailablePaymentMethods()
            }
        }
        if (viewState is CheckoutFragmentStub) {
            checkoutViewModel.loadPaymentMethodList()
        }
        // On the retry screen, only a selected method whose entity is the primary one is
        // refreshed.
        if (viewState is RetryPaymentEvent) {
            val viewModel = checkoutViewModel
            val paymentMethod = viewModel.selectedPaymentMethod()
            if (paymentMethod != null) {
                val entity = paymentMethod.entity
                if (entity != null && entity.isPrimary) {
                    viewModel.refreshPrimaryPaymentMethod()
                }
            }
        }
    }

    /**
     * Builds everything the view needs, in order: Google Pay launcher, list adapters, flow
     * collectors, banners, the initial checkout load, the connectivity watch, the product list,
     * the Stripe payment launcher, 3DS styling, and finally the payment sheet.
     */
    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A production default environment uses the live Google Pay environment; any other uses
        // the test one.
        val environment = if (environmentProvider.defaultEnvironment.isProduction()) {
            GooglePayEnvironment.Production
        } else {
            GooglePayEnvironment.Test
        }
        val config = GooglePayPaymentMethodLauncher.Config(
            environment,
            Locale.US.country,
            getString(R.string.merchant_name)
        )
        // Readiness goes to onGooglePayReady. A completed payment method goes to
        // onGooglePayPaymentMethod, a failure to showGeneralError, and a cancellation to
        // resetScreen, which puts the slider back.
        googlePayLauncher = GooglePayPaymentMethodLauncher(
            this,
            config,
            GooglePayPaymentMethodLauncher.ReadyCallback { isReady ->
                checkoutViewModel.onGooglePayReady(isReady)
            },
            GooglePayPaymentMethodLauncher.ResultCallback { result ->
                when (result) {
                    is GooglePayPaymentMethodLauncher.Result.Completed ->
                        checkoutViewModel.onGooglePayPaymentMethod(result.paymentMethod)
                    is GooglePayPaymentMethodLauncher.Result.Failed -> showGeneralError(result.error.message)
                    GooglePayPaymentMethodLauncher.Result.Canceled -> resetScreen()
                }
            }
        )
        // The selector list routes the same actions as the carousel: select, remove through
        // onMethodRemoved, open a bank warning, add a method.
        val paymentMethodsList = viewBinding.sectionPaymentSelector.listPaymentMethods
        paymentMethodsList.adapter = paymentMethodListAdapter
        paymentMethodsList.layoutManager = LinearLayoutManager(paymentMethodsList.context)
        paymentMethodListAdapter.onPaymentMethodClick = { checkoutViewModel.selectPaymentMethod(it) }
        paymentMethodListAdapter.onRemovePaymentMethodClick = { onMethodRemoved(it) }
        paymentMethodListAdapter.onBankAccountWarning = { showBankAccountWarning(it) }
        paymentMethodListAdapter.onAddPaymentMethodClick = { checkoutViewModel.onAddPaymentMethodClicked() }
        // The carousel scrolls horizontally and is not reversed.
        val carousel = viewBinding.sectionBrariliaPayReservation.carouselPayments
        carousel.adapter = paymentCarouselAdapter
        carousel.layoutManager = LinearLayoutManager(carousel.context, RecyclerView.HORIZONTAL, false)
        paymentCarouselAdapter.onPaymentMethodClick = { checkoutViewModel.selectPaymentMethod(it) }
        paymentCarouselAdapter.onAddPaymentMethodClick = { checkoutViewModel.onAddPaymentMethodClicked() }
        paymentCarouselAdapter.onGooglePayClick = { presentGooglePay() }
        paymentCarouselAdapter.onUseCreditsChanged = { checkoutViewModel.setUseCredits(it) }
        paymentCarouselAdapter.onSearchQuery = { sendSearchQuery(it) }
        paymentCarouselAdapter.onBankAccountWarning = { showBankAccountWarning(it) }
        paymentCarouselAdapter.onPayClick = { checkoutViewModel.payWith(it) }
        paymentCarouselAdapter.onError = { showErrorFallback(it) }
        // The verification bus carries the outcome of verifying the driver: any but a success is an error.
        VerificationFailureEvent.INSTANCE.observable.observe(viewLifecycleOwner) {
            if (it !is VerificationSuccessEvent) showGeneralError(null)
        }
        // This collector lives in the view's lifecycle; the ones below run in the fragment's own
        // lifecycle.
        viewLifecycleOwner.collectWithLifecycle(pusherManager.events) {
            checkoutViewModel.onPusherEvent(it)
        }
        // Every new view state redraws the sheet through render.
        collectWithLifecycle(checkoutViewModel.viewState) { render(it) }
        collectWithLifecycle(checkoutViewModel.isProcessing) { updateCancelable(it) }
        // The boolean picks between showLoading and hideLoading, and both act only on the current
        // view state.
        collectWithLifecycle(checkoutViewModel.isLoading) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }
        collectWithLifecycle(checkoutViewModel.selectedPaymentMethodFlow) { bindPaymentMethod(it) }
        collectWithLifecycle(checkoutViewModel.carouselPaymentMethods) {
            paymentCarouselAdapter.submitList(it)
        }
        collectWithLifecycle(checkoutViewModel.cardEligibility) { showEligibilityError(it) }
        collectWithLifecycle(checkoutViewModel.errorMessage) { showErrorFallback(it) }
        collectWithLifecycle(checkoutViewModel.bankAccountWarning) { showBankAccountWarning(it) }
        // A warning's reconnect: its link token opens the bank's sign-in; signed in, the item is updated.
        collectWithLifecycle(checkoutViewModel.events) { event ->
            val itemId = reconnectItemId ?: return@collectWithLifecycle
            // Only while a reconnect is pending: a token opens the bank sign-in. On success the
            // item is updated with the returned status; when the flow is left without success, the
            // pending id is cleared.
            if (event is TokenState) {
                startLink(event.token, { _, _, status ->
                    reconnectItemId = null
                    checkoutViewModel.updateLinkedBankAccount(itemId, status)
                }) { reconnectItemId = null }
            } else if (event is com.brarilia.brarilia.directdebit.viewmodel.state.MessageState) {
                // A message instead of a token ends the reconnect and shows that message through
                // the error fallback.
                reconnectItemId = null
                showErrorFallback(event.message)
            }
        }
        // The 3DS check's states: loading, the failure, or the intent that Stripe confirms.
        collectWithLifecycle(checkoutViewModel.loadingFlow) {
            // Only FailedState values are handled here; other loading states are ignored by this
            // collector.
            if (it is FailedState) PaymentConfirmationStateCollector(this).invoke(it)
        }
        // The view model can open Google Pay itself, for example after a slide that pays with it.
        collectWithLifecycle(checkoutViewModel.googlePayRequested) { presentGooglePay() }
        collectWithLifecycle(checkoutViewModel.paymentMethodList) {
            paymentMethodListAdapter.submitList(it)
        }
        collectWithLifecycle(checkoutViewModel.truckStopProducts) {
            truckStopProductsAdapter.submitList(it)
        }
        collectWithLifecycle(checkoutViewModel.twoFactorBannerVisible) {
            viewBinding.sectionBrariliaPayReservation.twoFaBanner.root.visibleIf(it)
        }
        collectWithLifecycle(checkoutViewModel.contactSupportBannerVisible) {
            viewBinding.sectionBrariliaPayReservation.contactSupportBanner.root.visibleIf(it)
        }
        collectWithLifecycle(checkoutViewModel.creditsText) {
            viewBinding.sectionBrariliaPayReservation.textTotalCredits.text = it
        }
        collectWithLifecycle(checkoutViewModel.scrollPaymentsToStart) { scrollPaymentsToStart() }
        // Methods added elsewhere in the app are passed to the view model as they arrive.
        PaymentMethodEventProvider.observable.observe(viewLifecycleOwner) {
            checkoutViewModel.onPaymentMethodAdded(it)
        }
        // The view model can close the sheet; onDismiss then finishes the host activity.
        collectWithLifecycle(checkoutViewModel.dismissEvent) { dismiss() }
        collectWithLifecycle(checkoutViewModel.generalError) { showGeneralError(it) }
        collectWithLifecycle(checkoutViewModel.pricePerGallon) {
            viewBinding.sectionBrariliaPayReservation.textPricePerGallon.text = it
        }
        collectWithLifecycle(checkoutViewModel.creditCardFee) {
            // The label names the fee; with no fee of the chosen method it says fees may apply.
            viewBinding.sectionBrariliaPayReservation.textFeePercentage.text =
                if (it.isEmpty()) getString(R.string.title_fees_may_apply) else getString(R.string.title_credit_card_fee_percentage, it)
        }
        // The fee label opens the card-fee explainer (action 20).
        viewBinding.sectionBrariliaPayReservation.textFeePercentage.onSafeClick { CheckoutFragmentActions(this, 20).invoke() }
        // Shows the direct-debit upsell block when the flow reports true.
        collectWithLifecycle(checkoutViewModel.achUpsellVisible) {
            viewBinding.sectionBrariliaPayReservation.sectionDirectDebitUpsell.visibleIf(it)
        }
        // Each banner's close and confirm buttons call into the view model. The status checks run
        // once per view in coroutines and do not block the setup below.
        val twoFaBanner = viewBinding.sectionBrariliaPayReservation.twoFaBanner
        twoFaBanner.closeButton.onSafeClick { checkoutViewModel.dismissTwoFactorBanner() }
        twoFaBanner.twoFaBannerConfirmMyAccount.onSafeClick { checkoutViewModel.onConfirmAccountClicked() }
        lifecycleScope.launch { checkoutViewModel.checkTwoFactorStatus() }
        val contactSupportBanner = viewBinding.sectionBrariliaPayReservation.contactSupportBanner
        contactSupportBanner.closeButton.onSafeClick { checkoutViewModel.dismissContactSupportBanner() }
        contactSupportBanner.contactSupportConfirmMyAccount.onSafeClick {
            checkoutViewModel.onCallSupportClicked()
        }
        lifecycleScope.launch { checkoutViewModel.checkAccountStatus() }
        // The reservation attempt's outcomes, a cancellation's progress and a manual charge's result
        // go to their collectors; the actions only the sheet can carry out come by their ids.
        collectWithLifecycle(checkoutViewModel.mutableStateFlowWrapper) { PaymentStateCollector(this).invoke(it) }
        // One collector instance serves both flows: message states go to invoke, error states to
        // emit.
        val stateCollector = CheckoutStateCollector(this)
        collectWithLifecycle(checkoutViewModel.stateFlow) { if (it is MessageState) stateCollector.invoke(it) }
        collectWithLifecycle(checkoutViewModel.postMatchFlow) { if (it is ErrorBaseState) stateCollector.emit(it) }
        collectWithLifecycle(checkoutViewModel.navigationFlow) { CheckoutFragmentActions(this, it).invoke() }
        collectWithLifecycle(checkoutViewModel.feeWaivedVisible) {
            viewBinding.sectionBrariliaPayReservation.sectionFeeWaivedMessage.visibleIf(it)
        }
        // A checkout is loaded only when a truck-stop id is in the arguments; the reservation id
        // is optional and may be null.
        val truckStopId = arguments?.getString("truck-stop-id")
        if (truckStopId != null) {
            val reservationId = arguments?.getString("reservation-id")
            checkoutViewModel.loadCheckout(truckStopId, reservationId)
        }
        val lifecycle = lifecycle
        val connectivityObserver = NetworkConnectivityObserver(requireActivity())
        val connectivity = connectivityObserver.networkState
        // Each change of the connection after the first known state: whether it is back.
        val connectivityChanges = connectivity.filterNotNull().distinctUntilChanged().drop(1)
            .map { it is ConnectionRestored }
        // collectLatest abandons the handling of a value when a newer one arrives, so a fast drop
        // and return only acts on the latest.
        collectLatestWithLifecycle(connectivityChanges) { isConnected ->
            checkoutViewModel.onConnectivityChanged(isConnected)
        }
        // The observer is added to the fragment's lifecycle, so it receives that lifecycle's
        // events.
        lifecycle.addObserver(connectivityObserver)
        val products = viewBinding.sectionBrariliaPayCode.sectionBrariliaProducts.listProduct
        // Dividers in the border color separate the products; nested scrolling is off, so the list
        // scrolls with its parent.
        products.addDividers(R.color.colors_border_default_inverse, 0)
        products.adapter = truckStopProductsAdapter
        products.isNestedScrollingEnabled = false
        products.isNestedScrollingEnabled = false
        // The key comes from the default environment, so test and production builds talk to
        // matching Stripe accounts.
        val publishableKey = environmentProvider.defaultEnvironment
            .stripeCredentials
            .publishableKey
        // Created with this fragment, the environment's key and no connected-account id; every
        // payment result is handed to onPaymentResult.
        paymentLauncher = PaymentLauncher.create(
            this,
            publishableKey,
            null,
            PaymentLauncher.PaymentResultCallback { result ->
                checkoutViewModel.onPaymentResult(result)
            }
        )
        val context = context
        if (context != null) {
            // Integer.toHexString gives the color's ARGB bits in lowercase, so an opaque color
            // 0xFF1A73E8 becomes "#ff1a73e8", with alpha first.
            val brandColor = "#" + Integer.toHexString(context.getColor(R.color.colors_background_brand_primary))
            // The same brand color styles the accent, the submit, next, continue and resend
            // buttons, and the toolbar and status bar of Stripe's 3DS2 challenge screens.
            val uiCustomization = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
                .setAccentColor(brandColor)
                .setButtonCustomization(
                    PaymentAuthConfig.Stripe3ds2ButtonCustomization.Builder()
                        .setBackgroundColor(brandColor)
                        .build(),
                    PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.SUBMIT
                )
                .setButtonCustomization(
                    PaymentAuthConfig.Stripe3ds2ButtonCustomization.Builder()
                        .setBackgroundColor(brandColor)
                        .build(),
                    PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.NEXT
                )
                .setButtonCustomization(
                    PaymentAuthConfig.Stripe3ds2ButtonCustomization.Builder()
                        .setBackgroundColor(brandColor)
                        .build(),
                    PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.CONTINUE
                )
                .setButtonCustomization(
                    PaymentAuthConfig.Stripe3ds2ButtonCustomization.Builder()
                        .setBackgroundColor(brandColor)
                        .build(),
                    PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.RESEND
                )
                .setToolbarCustomization(
                    PaymentAuthConfig.Stripe3ds2ToolbarCustomization.Builder()
                        .setBackgroundColor(brandColor)
                        .setStatusBarColor(brandColor)
                        .build()
                )
                .build()
            // PaymentAuthConfig.init sets Stripe's 3DS configuration for the whole SDK, not just
            // this sheet. It runs only when a context is available.
            PaymentAuthConfig.init(
                PaymentAuthConfig.Builder()
                    .set3ds2Config(
                        PaymentAuthConfig.Stripe3ds2Config.Builder()
                            .setTimeout(5)
                            .setUiCustomization(uiCustomization)
                            .build()
                    )
                    .build()
            )
        }
        // Built last, after the Stripe launcher and 3DS configuration. onDestroyView clears it.
        paymentSheet = createPaymentSheet()
    }

    /**
     * Removing a method passes its entity to the view model's updatePaymentMethod.
     */
    override fun onMethodRemoved(paymentMethod: PaymentMethodUiModel) {
        checkoutViewModel.updatePaymentMethod(paymentMethod.entity)
    }

    /**
     * Each section's bottom padding grows by the inset. The not-now button instead gets a margin
     * of the spacing_m dimension plus the inset, so a 48 px inset gives spacing_m + 48.
     */
    override fun applyBottomInset(insets: Insets) {
        val bottom = insets.bottom
        val binding = viewBinding
        val emptyCreditCard = binding.sectionEmptyCreditCard
        emptyCreditCard.buttonNotNow.setMarginBottom(
            binding.root.resources.getDimensionPixelSize(R.dimen.spacing_m) + bottom
        )
        emptyCreditCard.sectionBackground.setPaddingBottom(bottom)
        binding.sectionPaymentSelector.root.setPaddingBottom(bottom)
        binding.sectionBrariliaPayReservation.root.setPaddingBottom(bottom)
        binding.sectionBrariliaPayCode.root.setPaddingBottom(bottom)
        binding.sectionBrariliaPayAuthorization.root.setPaddingBottom(bottom)
        binding.sectionBrariliaPayReceipt.root.setPaddingBottom(bottom)
        binding.sectionPaymentFailure.sectionBackground.setPaddingBottom(bottom)
        binding.sectionConfirmPayment.root.setPaddingBottom(bottom)
    }

    companion object
}

/** Collects the flow while this owner is at least started, in its lifecycle's scope. */
private fun <T> LifecycleOwner.collectWithLifecycle(flow: Flow<T>, block: suspend (T) -> Unit) {
    // When called on the fragment, the coroutine belongs to the fragment's lifecycle rather than
    // the view's.
    lifecycleScope.launch { collectWhenStarted(flow, block) }
}

/** As collectWithLifecycle, abandoning the handling of a value when a newer one arrives. */
private fun <T> LifecycleOwner.collectLatestWithLifecycle(flow: Flow<T>, block: suspend (T) -> Unit) {
    // Each return to STARTED collects the flow again. For the connectivity chain, drop(1) then
    // skips the state current at restart, and only later changes are reported.
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collectLatest(block) } }
}
