/*
 * Shows the driver's purchases list and keeps it in step with the view model, buses and live
 * events. Loads flow from viewModel.uiState into observeFuture, which records the screen's state
 * in pendingFuture and passes a report to showReport, which builds rows and hands them to
 * updatePurchases for the adapter. Row taps go from the adapter's clickListener into
 * refreshChannel, and one coroutine drains it into onItemAction; reservation lookups and report
 * e-mails answer through messageFlow and eventFlow. Bus events, live events, a swipe and a resume
 * more than a minute after the last result all call requestTransactions. onCreateView must assign
 * viewBinding before onViewCreated and every later method reads it.
 */
package com.brarilia.brarilia.fuelcodes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil

import com.braze.models.cards.Card
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.DismissContactSupportWarningBannerEvent
import com.brarilia.brarilia.analytics.DismissRealTwoFaWarningBannerEvent
import com.brarilia.brarilia.analytics.TapIftaReportEvent
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.checkout.CheckoutActivity
import com.brarilia.brarilia.checkout.event.CancelledReservationEvent
import com.brarilia.brarilia.checkout.event.CheckoutCompletedEvent
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.checkout.event.CheckoutEventStop
import com.brarilia.brarilia.checkout.event.ReceiptEvent
import com.brarilia.brarilia.checkout.fragment.DialogDismissListener
import com.brarilia.brarilia.checkout.viewmodel.state.ConfirmedState
import com.brarilia.brarilia.checkout.viewmodel.state.IdleState
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationUpdated
import com.brarilia.brarilia.contentcard.ContentCardListener
import com.brarilia.brarilia.contentcard.ContentCardsObserver
import com.brarilia.brarilia.databinding.FragmentPurchasesBinding
import com.brarilia.brarilia.extensions.contactSupport
import com.brarilia.brarilia.extensions.widget.ConsumeInsetsListener
import com.brarilia.brarilia.extensions.widget.onSafeClick
import com.brarilia.brarilia.fleet.adapter.diffcallback.ListDiffCallback
import com.brarilia.brarilia.fuelcodes.TransactionDetailsActivity
import com.brarilia.brarilia.fuelcodes.adapter.FuelCodeListAdapter
import com.brarilia.brarilia.fuelcodes.adapter.action.FuelCodeItemActions
import com.brarilia.brarilia.fuelcodes.adapter.model.CardItem
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodeBase
import com.brarilia.brarilia.fuelcodes.adapter.model.NameItem
import com.brarilia.brarilia.fuelcodes.model.PurchasesModel
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionsViewModel
import com.brarilia.brarilia.fuelcodes.viewmodel.loadReservation
import com.brarilia.brarilia.fuelcodes.viewmodel.runFuelCodesCase
import com.brarilia.brarilia.fuelcodes.viewmodel.state.EmptyTransactionsState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.ErrorTransactionsState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesEmailedState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesErrorState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesLoadingState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.LoadingTransactionsState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.ReportState
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.settings.event.AccountDeletedEvent
import com.brarilia.brarilia.settings.event.RegistrationCompleteEvent
import com.brarilia.brarilia.settings.event.SettingsEventBus
import com.brarilia.brarilia.twofaverification.TwoFaInfoActivity
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType
import com.brarilia.brarilia.widget.recyclerview.EndlessLayoutManager

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Purchases tab: the driver's fuel codes ready to use, pending and processed purchases, with the
 * content card on top, the two account banners and the button that e-mails the purchases report.
 * Rows open the receipt (a transaction) or the checkout (a reservation's code).
 */
class PurchasesFragment : BaseFragment() {

    /**
     * When null, the find-fuel button does nothing, because it is reached only by a safe call.
     */
    var adapterController: TransactionFragmentListener? = null
    /**
     * Time of the last finished load, set by a report or an error and cleared on account deletion;
     * while null, onResume never reloads.
     */
    var lastResumeMillis: Long? = null
    /**
     * Replaced on each onViewCreated after the previous observer is unsubscribed, so a recreated
     * view never leaves two observers feeding the card.
     */
    var contentCardHelper: ContentCardsObserver? = null

    private val viewModel: TransactionsViewModel by viewModel()

    /** The screen's state: initial, loading, empty or the loaded report. */
    var pendingFuture: com.amplitude.android.internal.webview.a = InitialState.INSTANCE
    /**
     * Assigned in onCreateView; the other methods read it, so they may run only after the view has
     * been inflated.
     */
    private var viewBinding: FragmentPurchasesBinding by com.amplitude.android.internal.webview.a.Z(this)
    /**
     * Starts with an empty item list, so the first showReport diffs against nothing and every row
     * is an insertion.
     */
    private val adapter: FuelCodeListAdapter by lazy { FuelCodeListAdapter().apply { items = emptyList() } }

    /** The rows' taps, handled one at a time in the order they came. */
    val refreshChannel = Channel<FuelCodeItemActions>(50)

    /**
     * Resolved from Koin on first use; the synchronized lazy mode means concurrent first reads
     * share one instance.
     */
    val analytics: AnalyticsTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val pusher: DriverReservationViewModel by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A content card, when Braze has one, leads the list.
        contentCardHelper?.unsubscribe(requireContext())
        // Keeps only the first card, and only if it is a Card. When a report is already on screen,
        // the list is rebuilt from it at once, so the card appears or goes away without a reload.
        contentCardHelper = ContentCardsObserver(
            requireContext(),
            ContentCardListener { cards ->
                viewModel.card = cards.firstOrNull() as? Card
                (pendingFuture as? FuelCodesReportHolder)?.let { showReport(it.report) }
                kotlin.Unit
            },
            lifecycleScope
        )
        val binding = viewBinding
        // Switching tabs is left to the host, reached through adapterController.
        binding.sectionBlankCodes.buttonFindFuel.onSafeClick { adapterController?.selectFindFuelTab() }
        binding.buttonReport.onSafeClick { generateReport() }
        // Both buses feed onBusEvent and are observed with the view's lifecycle owner, so delivery
        // stops when the view is destroyed.
        SettingsEventBus.bus.observable.observe(viewLifecycleOwner, Observer { onBusEvent(it) })
        CheckoutEventBus.observable.observe(viewLifecycleOwner, Observer { onBusEvent(it) })
        // Pusher events are collected under the view's lifecycle, so collection stops when the
        // view is destroyed. The flows below are collected in the view's scope as well.
        val pusherEvents = pusher.events
        val pusherOwner = viewLifecycleOwner
        pusherOwner.lifecycleScope.launch {
            pusherOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The event's content is not read: each live event, of any kind, triggers a full
                // reload, and only while the view is at least started.
                pusherEvents.collect { viewModel.requestTransactions() }
            }
        }

        // Each state is forwarded as it comes; observeFuture applies it in a separate coroutine on
        // the main thread.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.uiState.collect { observeFuture(it) } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.eventFlow.collect { onReportState(it) } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.messageFlow.collect { onReservationState(it) } }
        // A single coroutine loops over the channel, so actions are handled one after another in
        // arrival order and the loop ends with the view's scope.
        viewLifecycleOwner.lifecycleScope.launch { for (action in refreshChannel) onItemAction(action) }

        val listVouchers = viewBinding.listVouchers
        listVouchers.addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL))
        requireContext()
        // The endless layout manager lays out the voucher list.
        listVouchers.layoutManager = EndlessLayoutManager(requireContext())
        listVouchers.adapter = adapter
        // Taps that are not FuelCodeItemActions are ignored. trySend never suspends the click
        // handler: once 50 actions wait in the buffer, further taps are dropped.
        adapter.clickListener = { action -> (action as? FuelCodeItemActions)?.let { refreshChannel.trySend(it) } }
        viewBinding.swipeVouchers.setOnRefreshListener { viewModel.requestTransactions() }
        // Window insets on the container go to ConsumeInsetsListener.
        viewBinding.container.setOnApplyWindowInsetsListener(ConsumeInsetsListener())

        val twoFaBanner = viewBinding.twoFaBanner
        // The dismissal is tracked first, then the case runs in the view model's scope, so it
        // still finishes if the view goes away.
        twoFaBanner.closeButton.onSafeClick {
            analytics.track(DismissRealTwoFaWarningBannerEvent("purchases tab"))
            viewModel.viewModelScope.launch { viewModel.runFuelCodesCase(4) }
        }
        twoFaBanner.confirmMyAccountText.onSafeClick {
            // Does nothing when the fragment is no longer attached, because context is then null.
            context?.let { startActivity(TwoFaInfoActivity.createIntent(it, "purchases tab", TwoFaBlockType.SOFT_BLOCK)) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The banner is shown and hidden as the flow emits, for as long as the view's scope
            // lives.
            viewModel.authRequirementsUseCase.shouldShowReservationTwoFaBanner().collect { twoFaBanner.root.isVisible = it }
        }

        val contactSupportBanner = viewBinding.contactSupportBanner
        contactSupportBanner.closeButtonContactSupportBanner.onSafeClick {
            analytics.track(DismissContactSupportWarningBannerEvent("purchases tab"))
            // As with the two-factor banner, it is tracked first, then the case runs in the view
            // model's scope.
            viewModel.viewModelScope.launch { viewModel.runFuelCodesCase(3) }
        }
        contactSupportBanner.contactSupportConfirmMyAccount.onSafeClick { contactSupport(requireContext()) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.authRequirementsUseCase.shouldShowReservationContactSupportBanner()
                .collect { contactSupportBanner.root.isVisible = it }
        }

        val transactionsViewModel = viewModel
        // The first load is registered under a name with the view model and runs on the IO
        // dispatcher; its states reach the screen through uiState.
        transactionsViewModel.registerJob(
            "get-transactions",
            transactionsViewModel.viewModelScope.launch(Dispatchers.IO) {
                transactionsViewModel.refreshTransactions(true)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the inflated root, so it is not attached to the container
        // here.
        viewBinding = FragmentPurchasesBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Example: the last result came at 100 000 ms and the resume is at 190 000 ms, so 90 000
        // ms makes 90 s, which is over 60 and reloads; exactly 60 s does not reload.
        lastResumeMillis?.let { resumeTime ->
            val diffMillis = System.currentTimeMillis() - resumeTime
            val diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis)
            if (diffSeconds > 60) viewModel.requestTransactions()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the content card subscription together with the fragment, not the view.
        contentCardHelper?.unsubscribe(requireContext())
    }

    fun updatePurchases(oldItems: List<Any?>, newItems: ArrayList<Any?>) {
        // The diff is computed against the list the adapter holds now, before adapter.items is
        // replaced, because showReport passes that very list as oldItems.
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(oldItems, newItems, 1))
        // The adapter gets its own copy, so later changes to newItems do not reach it.
        @Suppress("UNCHECKED_CAST")
        adapter.items = newItems.toMutableList() as List<FuelCodeBase>
        adapter.notifyDataSetChanged()
        diffResult.dispatchUpdatesTo(adapter)
        // After each update the list returns to its top row, where the card and the newest groups
        // sit.
        viewBinding.listVouchers.scrollToPosition(0)
    }

    /**
     * Ends both kinds of loading feedback: the full-screen indicator and the swipe spinner. It
     * also makes the report button clickable again.
     */
    fun hideLoadingState() {
        resetRefreshState()
        val binding = viewBinding
        binding.loadingIndicator.root.visibility = View.GONE
        binding.swipeVouchers.isRefreshing = false
    }

    /**
     * Used after loads, report e-mails and reservation lookups, which all set the same button and
     * spinner at their start.
     */
    fun resetRefreshState() {
        val binding = viewBinding
        binding.buttonReport.isClickable = true
        binding.swipeVouchers.isRefreshing = false
    }

    /**
     * Applies one content state of the view model: loading keeps the indicator, an empty result
     * shows the find-fuel prompt, a report fills the list and a failure ends the loading. The
     * block is dispatched on the main thread and cancelled with the fragment's lifecycle.
     */
    fun observeFuture(pendingResult: Any) {
        lifecycleScope.launch(Dispatchers.Main) {
            when (pendingResult) {
                is LoadingTransactionsState -> {
                    // The swipe spinner shows only when a report is already on screen and no
                    // refresh is showing yet; the report button is disabled for the refresh.
                    if (pendingFuture is FuelCodesReportHolder && !viewBinding.swipeVouchers.isRefreshing) {
                        viewBinding.buttonReport.isClickable = false
                        viewBinding.swipeVouchers.isRefreshing = true
                    }
                    // Only a first load, or one after a reset by account deletion, shows the
                    // full-screen indicator instead of the spinner.
                    if (pendingFuture === InitialState.INSTANCE) viewBinding.loadingIndicator.root.visibility = View.VISIBLE
                    pendingFuture = LoadingState.INSTANCE
                }
                is EmptyTransactionsState -> {
                    hideLoadingState()
                    viewBinding.sectionBlankCodes.root.isVisible = true
                    viewBinding.swipeVouchers.isVisible = false
                    viewBinding.buttonReport.isVisible = false
                    pendingFuture = EmptyState2.INSTANCE
                }
                is ReportState -> {
                    // The time the result arrived, which the minute rule in onResume measures
                    // from.
                    lastResumeMillis = System.currentTimeMillis()
                    hideLoadingState()
                    viewBinding.sectionBlankCodes.root.isVisible = false
                    viewBinding.swipeVouchers.isVisible = true
                    viewBinding.buttonReport.isVisible = true
                    // Saved so that a content card arriving later can rebuild the list from this
                    // report.
                    pendingFuture = FuelCodesReportHolder(pendingResult.report)
                    showReport(pendingResult.report)
                }
                is ErrorTransactionsState -> {
                    // The rows and pendingFuture are left as they were, so the last good list
                    // stays on screen.
                    lastResumeMillis = System.currentTimeMillis()
                    hideLoadingState()
                }
            }
        }
    }

    /** Content card, ready to use, pending, then processed; a header only over a non-empty group. */
    private fun showReport(report: PurchasesModel) {
        // Example: a card, two ready codes, no pending codes and three processed ones make 1 + 1 +
        // 2 + 1 + 3 = 8 rows, with no pending header.
        val list = ArrayList<Any?>()
        viewModel.card?.let { list.add(CardItem(it)) }
        if (report.readyToFuel.isNotEmpty()) {
            list.add(NameItem(getString(R.string.title_ready_to_use)))
            list.addAll(report.readyToFuel)
        }
        if (report.pending.isNotEmpty()) {
            list.add(NameItem(getString(R.string.title_pending)))
            list.addAll(report.pending)
        }
        if (report.processed.isNotEmpty()) {
            list.add(NameItem(getString(R.string.title_processed)))
            list.addAll(report.processed)
        }
        // The adapter's current list is the old side of the diff.
        updatePurchases(adapter.items, list)
    }

    /** The e-mailed purchases report: the button is disabled while it is sent. */
    private fun generateReport() {
        // The job is registered under its name with the view model and runs on the IO dispatcher.
        // Its progress and result come back through eventFlow to onReportState.
        viewModel.addJob(
            "generate-fuel-codes-report",
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.runFuelCodesCase(1) }
        )
        analytics.track(TapIftaReportEvent.TAP_IFTA_REPORT)
    }

    private fun onReportState(state: Any) {
        when (state) {
            is FuelCodesLoadingState -> {
                // The same button and spinner as a refresh are used while the report is sent.
                viewBinding.buttonReport.isClickable = false
                viewBinding.swipeVouchers.isRefreshing = true
            }
            is FuelCodesEmailedState -> {
                resetRefreshState()
                // With the fragment detached the dialog is skipped, but the button has already
                // been re-enabled.
                val context = context ?: return
                MaterialAlertDialogBuilder(context, R.style.AppTheme_DialogTheme)
                    .setTitle(getString(R.string.title_check_your_email))
                    .setCancelable(false)
                    .setMessage(getString(R.string.title_report_emailed))
                    .setPositiveButton(getString(R.string.action_ok), DialogDismissListener(2))
                    .show()
            }
            is FuelCodesErrorState -> {
                resetRefreshState()
                androidx.media3.common.audio.c.S(viewBinding, R.string.title_general_error)
            }
        }
    }

    /** A reservation's code: looked up, then its checkout opens on it. */
    private fun onReservationState(state: Any?) {
        when (state) {
            is IdleState -> {
                // IdleState is shown as a lookup in progress: the report button is disabled and
                // the spinner runs.
                viewBinding.buttonReport.isClickable = false
                viewBinding.swipeVouchers.isRefreshing = true
            }
            is ReservationUpdated -> {
                resetRefreshState()
                val entity = state.reservation.entity
                // Checkout opens on the reservation's truck stop and id, and only while attached.
                context?.let { startActivity(CheckoutActivity.createIntent(it, entity.truckStopId, entity.id)) }
            }
            is ConfirmedState -> resetRefreshState()
        }
    }

    /**
     * A transaction opens its receipt at once. A reservation is first looked up by id; the answer
     * comes back through messageFlow to onReservationState, which opens the checkout. A refund
     * request does nothing here.
     */
    private fun onItemAction(action: FuelCodeItemActions) {
        when (action) {
            is FuelCodeItemActions.ViewTransaction ->
                context?.let { startActivity(TransactionDetailsActivity.createIntent(it, action.fuelCode)) }
            is FuelCodeItemActions.ViewReservation -> viewModel.addJob(
                "search-reservation",
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadReservation(action.reservationId) }
            )
            is FuelCodeItemActions.RequestRefund -> Unit
        }
    }

    /** Sign-up, account and checkout events reload the list. */
    private fun onBusEvent(event: Any?) {
        when (event) {
            // Each of these events reloads the list; the screen's state is kept, so the reload
            // shows the swipe spinner over the current rows.
            RegistrationCompleteEvent, CheckoutCompletedEvent, ReceiptEvent, CheckoutEventStop,
            CancelledReservationEvent -> viewModel.requestTransactions()
            AccountDeletedEvent -> {
                // Resetting both makes the next load show the full-screen indicator. It also stops
                // onResume from reloading until a new result arrives.
                lastResumeMillis = null
                pendingFuture = InitialState.INSTANCE
                viewModel.requestTransactions()
            }
        }
    }
}
