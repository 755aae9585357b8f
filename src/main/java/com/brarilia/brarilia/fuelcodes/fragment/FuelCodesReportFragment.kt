/*
 * Shows the user's fuel codes as a sectioned list and switches the screen between initial,
 * loading, empty and content layouts as the view model reports transaction states. Reports reach
 * the list only through a buffered channel, whose single consumer builds headed sections, diffs
 * them against the adapter's current items and applies the result on the main thread, one report
 * at a time. Sign-in, purchase and pusher events trigger refreshes, with an elapsed-time check on
 * resume to limit reloads. It also requests an emailed report, opens reservations or transaction
 * details through the host's Actions, and offers refund requests by email or text.
 */
package com.brarilia.brarilia.fuelcodes.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.checkout.event.FuelPurchaseEvent
import com.brarilia.brarilia.checkout.event.FuelPurchaseEventProvider
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationState
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.common.utils.TimeUtils
import com.brarilia.brarilia.databinding.FragmentFuelCodesReportBinding
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.fuelcodes.adapter.FuelCodesReportAdapter
import com.brarilia.brarilia.fuelcodes.adapter.FuelCodesReportListDecoration
import com.brarilia.brarilia.fuelcodes.adapter.action.FuelCodeItemActions
import com.brarilia.brarilia.fuelcodes.adapter.callback.FuelCodesReportDiffCallback
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodesListItem
import com.brarilia.brarilia.fuelcodes.model.FuelCodesReportModel
import com.brarilia.brarilia.fuelcodes.viewmodel.FuelCodesViewModel
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesReportState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionReportState
import com.brarilia.brarilia.intercom.IntercomHelper
import com.brarilia.brarilia.pusher.event.PusherReservationEvent
import com.brarilia.brarilia.settings.event.LogInEventProvider
import com.brarilia.brarilia.settings.event.SignInEvent
import com.brarilia.brarilia.share.ShareTextDialogFragment
import com.brarilia.brarilia.share.action.ShareEmailMessage
import com.brarilia.brarilia.share.action.ShareTextMessage
import com.brarilia.brarilia.share.model.ShareTextOptionsBuilder
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class FuelCodesReportFragment : BaseFragment() {

    /**
     * Callbacks to the host, supplied through setActions; while none is set, the buttons and list
     * actions that use them do nothing.
     */
    interface Actions {

        fun onFindFuelSelected()

        fun showTransactionDetails(transaction: TransactionUiModel)

        fun showReservation(truckStop: TruckStopUIModel, reservationId: String)
    }

    /**
     * Wall-clock milliseconds of the last finished load, set on success and on failure; null until
     * then and again after logout, which turns off the resume check in performSmartUpdate.
     */
    private var lastFuelCodesUpdate: Long? = null
    internal var viewBinding: FragmentFuelCodesReportBinding? = null

    private val viewModel: FuelCodesViewModel by viewModel()
    private val userEventsManager: AnalyticsManager by inject()

    private var actions: Actions? = null
    /**
     * Last state passed to showState other than Loading; the Loading branch reads it to pick a
     * full-screen or an overlay indicator.
     */
    private var viewState: ViewState = ViewState.Initial
    internal val fuelCodesReportAdapter: FuelCodesReportAdapter by lazy { FuelCodesReportAdapter() }
    /**
     * Holds up to 50 pending reports; a null entry means clear the list. Senders suspend once 50
     * are waiting for the consumer.
     */
    internal val fuelCodesUpdatesChannel = Channel<FuelCodesReportModel?>(50)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentFuelCodesReportBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onResume() {
        super.onResume()
        userEventsManager.registerEvent(AnalyticEvent.ViewedFuelCodes)
        performSmartUpdate()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewActions()
        setupObservers()
        setFuelCodesUpdateChannel()
        setupFuelCodesReportList()
        setupFuelCodesReportListActions()
        // Runs after the observers and the channel consumer are set up, so the states from this
        // first load reach the screen and the list.
        viewModel.loadTransactions(true)
    }

    /**
     * Both this and onDestroyView drop the binding, so view code that runs later sees null and its
     * viewBinding?.apply blocks do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    fun setActions(actions: Actions) {
        this.actions = actions
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, while this fragment is
     * registered with the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PusherReservationEvent) {
        viewModel.refreshTransactions()
    }

    // Refreshes only when the last successful load is more than a minute old
    private fun performSmartUpdate() {
        // Example: a stamp from 90 seconds ago is over 60 and triggers a refresh; at exactly 60
        // seconds, or with no stamp, nothing is reloaded.
        lastFuelCodesUpdate?.let {
            if (TimeUtils.differenceInSeconds(it, System.currentTimeMillis()) > 60) {
                viewModel.refreshTransactions()
            }
        }
    }

    // Consumes report updates in order; a null report clears the list
    private fun setFuelCodesUpdateChannel() {
        // Runs in the view lifecycle scope, so the loop stops with the view; a new one starts for
        // each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            for (report in fuelCodesUpdatesChannel) {
                // Because updateFuelCodesReportList returns only after its main-thread step has
                // run, the next report is not taken until the previous diff has reached the
                // adapter, so every diff starts from the content the last one set.
                if (report != null) updateFuelCodesReportList(report) else fuelCodesReportAdapter.clearContent()
            }
        }
    }

    private fun setupViewActions() {
        viewBinding?.apply {
            // Opens the host's find-fuel screen from the empty-state section.
            sectionBlankCodes.buttonFindFuel.setDebouncedVibratedClickListener {
                actions?.onFindFuelSelected()
            }
            buttonReport.setDebouncedVibratedClickListener {
                viewModel.generateFuelCodesReport()
            }
        }
    }

    private fun setupFuelCodesReportList() {
        viewBinding?.apply {
            listVouchers.addItemDecoration(FuelCodesReportListDecoration())
            listVouchers.layoutManager = LinearLayoutManager(activity)
            listVouchers.adapter = fuelCodesReportAdapter
        }
    }

    private fun setupObservers() {
        LogInEventProvider.observable.observe(viewLifecycleOwner) {
            when (it) {
                is SignInEvent.LogInEvent -> {
                    // In-app pop-ups are only requested while the fragment is resumed; the refresh
                    // below happens in either case.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        IntercomHelper.showInAppPopUps()
                    }
                    viewModel.refreshTransactions()
                }
                is SignInEvent.LogOutEvent -> {
                    // Clearing the stamp stops resume refreshes until a load finishes after the
                    // next login; the cancel and the Initial state empty the screen and the list.
                    lastFuelCodesUpdate = null
                    viewModel.cancelTransactionsLoad()
                    showState(ViewState.Initial)
                }
            }
        }

        FuelPurchaseEventProvider.observable.observe(viewLifecycleOwner) {
            when (it) {
                is FuelPurchaseEvent.BarcodePurchase, FuelPurchaseEvent.ShowCodes -> {
                    viewModel.loadTransactions()
                }
                FuelPurchaseEvent.BrariliaPayPurchase,
                FuelPurchaseEvent.BrariliaPayReservation,
                FuelPurchaseEvent.CancelledBrariliaPayReservation -> {
                    viewModel.refreshTransactions()
                }
            }
        }

        viewModel.transactionsReportState.observe(viewLifecycleOwner) {
            when (it) {
                is TransactionReportState.Loading -> showState(ViewState.Loading)
                is TransactionReportState.Empty -> showState(ViewState.Empty)
                is TransactionReportState.Success -> {
                    // The stamp is taken before the state change, so performSmartUpdate measures
                    // from this result.
                    setLastFuelCodesUpdate()
                    showState(ViewState.Content(it.report))
                }
                is TransactionReportState.Failure -> {
                    // A failed load keeps the current list: viewState stays as it was, the
                    // indicators are hidden, the time is stamped so resume waits a minute before
                    // retrying, and touches disabled by the Loading branch are restored.
                    hideLoadingState()
                    setLastFuelCodesUpdate()
                    viewBinding?.listVouchers?.enableTouchEvents()
                }
            }
        }

        viewModel.fuelCodesReportState.observe(viewLifecycleOwner) {
            when (it) {
                is FuelCodesReportState.Loading -> showCircularLoadingProgress()
                is FuelCodesReportState.Success -> {
                    hideCircularLoadingProgress()
                    showFuelCodesReportSuccessDialog()
                }
                is FuelCodesReportState.Failure -> {
                    hideCircularLoadingProgress()
                    showToast(getString(R.string.title_general_error))
                }
            }
        }

        viewModel.reservationSearchState.observe(viewLifecycleOwner) {
            when (it) {
                is ReservationState.Loading -> showCircularLoadingProgress()
                is ReservationState.Found -> {
                    hideCircularLoadingProgress()
                    // Opens the reservation that a list item asked for through
                    // searchReservationById, passing its truck stop and the reservation entity's
                    // id.
                    actions?.showReservation(it.truckStop, it.reservation.entity.id)
                }
                is ReservationState.Failure -> hideCircularLoadingProgress()
            }
        }
    }

    private fun setLastFuelCodesUpdate() {
        lastFuelCodesUpdate = System.currentTimeMillis()
    }

    private fun showCircularLoadingProgress() {
        viewBinding?.apply {
            // Makes the report button unclickable while the overlay indicator is visible;
            // hideCircularLoadingProgress restores it.
            buttonReport.isClickable = false
            loadingCircularIndicator.root.visibility = View.VISIBLE
        }
    }

    private fun hideCircularLoadingProgress() {
        viewBinding?.apply {
            buttonReport.isClickable = true
            loadingCircularIndicator.root.visibility = View.GONE
        }
    }

    private fun showFuelCodesReportSuccessDialog() {
        // Not cancelable, so the user must tap OK; skipped when the fragment is detached and has
        // no context.
        context?.let { context ->
            MaterialAlertDialogBuilder(context, R.style.AppTheme_DialogTheme)
                .setTitle(getString(R.string.title_check_your_email))
                .setCancelable(false)
                .setMessage(getString(R.string.title_report_emailed))
                .setPositiveButton(getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    private fun setupFuelCodesReportListActions() {
        // Routes each item action: reservations go through a view model search whose result
        // arrives in reservationSearchState, refunds start requestRefund, and transactions go to
        // the host.
        fuelCodesReportAdapter.setActions { action ->
            when (action) {
                is FuelCodeItemActions.ViewReservation -> viewModel.searchReservationById(action.reservationId)
                is FuelCodeItemActions.RequestRefund -> requestRefund(action.fuelCode)
                is FuelCodeItemActions.ViewTransaction -> actions?.showTransactionDetails(action.fuelCode)
            }
        }
        viewBinding?.swipeVouchers?.setOnRefreshListener {
            viewModel.refreshTransactions()
        }
    }

    /**
     * Builds the refund text; bottomUp moves the refund description from the top, followed by a
     * blank line, to the end, after two line breaks. Text messages use the bottomUp form and email
     * the default.
     */
    private fun getRefundMessage(context: Context, purchase: TransactionUiModel, bottomUp: Boolean = false): String {
        return buildString {
            if (!bottomUp) {
                append(context.getString(R.string.description_refund_request))
                append("\n\n")
            }
            // This label ends in a colon and line break with no value; the gallons purchased line
            // follows.
            append(context.getString(R.string.title_gallons_dispensed) + ": ")
            appendLine()
            append(context.getString(R.string.title_gallons_purchased) + " ")
            append(purchase.gallons)
            appendLine()
            append(context.getString(R.string.title_purchaser) + ": ")
            append(purchase.purchaserName)
            appendLine()
            append(context.getString(R.string.title_truck_stop) + ": ")
            append(purchase.truckStopName)
            appendLine()
            append(context.getString(R.string.title_purchase_date) + ": ")
            append(purchase.createdAt)
            appendLine()
            append(context.getString(R.string.title_transaction_id) + ": ")
            append(purchase.transactionId)
            appendLine()
            if (bottomUp) {
                appendLine()
                appendLine()
                append(context.getString(R.string.description_refund_request))
            }
        }
    }

    /**
     * Picks a channel from what the device can handle: both open a chooser dialog carrying both
     * message forms, only one of them sends through that one directly, and neither shows a toast.
     * Without a context nothing happens.
     */
    private fun requestRefund(purchase: TransactionUiModel) {
        context?.let { context ->
            val canSendEmail = ShareEmailMessage.canPerformAction(context)
            val canSendText = ShareTextMessage.canPerformAction(context)

            if (canSendEmail && canSendText) {
                val dialogTitle = context.getString(R.string.title_request_a_refund)
                val shareTextOptions = ShareTextOptionsBuilder()
                    .title(dialogTitle)
                    .textMessage(getRefundMessage(context, purchase, true))
                    .emailMessage(getRefundMessage(context, purchase))
                    .emailSubject(context.getString(R.string.title_refund_request, purchase.purchaserName))
                    .emailTarget(context.getString(R.string.title_support_email))
                    .smsTarget(context.getString(R.string.support_number))
                    .build()

                // Shown on the child fragment manager, so the dialog belongs to this fragment.
                ShareTextDialogFragment.newInstance(shareTextOptions)
                    .show(childFragmentManager, "ShareTextDialog")
            } else if (canSendEmail) {
                ShareEmailMessage.perform(
                    context,
                    getRefundMessage(context, purchase),
                    context.getString(R.string.title_support_email),
                    context.getString(R.string.title_refund_request, purchase.purchaserName)
                )
            } else if (canSendText) {
                ShareTextMessage.perform(
                    context,
                    getRefundMessage(context, purchase, true),
                    context.getString(R.string.support_number)
                )
            } else {
                showToast(getString(R.string.title_refund_directly))
            }
        }
    }

    /**
     * Applies a layout for the state; Initial, Empty and Content also queue a list update on the
     * channel so the adapter changes in order with other reports.
     */
    private fun showState(state: ViewState) {
        when (state) {
            is ViewState.Initial -> {
                viewBinding?.apply {
                    buttonReport.visibility = View.GONE
                    loadingIndicator.root.visibility = View.GONE
                    sectionBlankCodes.root.visibility = View.GONE
                    swipeVouchers.isRefreshing = false
                    listVouchers.visibility = View.GONE

                    // Sending null clears the adapter once the consumer reaches it; the list stays
                    // hidden in both cases.
                    lifecycleScope.launch {
                        fuelCodesUpdatesChannel.send(null)
                    }
                }
            }
            is ViewState.Loading -> {
                // The layout depends on the state being left: from Initial a full-screen message
                // shows, from Content the list stays visible with touches off, and from Empty
                // nothing changes here.
                when (viewState) {
                    is ViewState.Initial -> {
                        viewBinding?.apply {
                            loadingIndicator.root.visibility = View.VISIBLE
                            loadingIndicator.textProgressMessage.text = getString(R.string.title_fuel_codes_load)
                        }
                    }
                    is ViewState.Content -> {
                        viewBinding?.apply {
                            listVouchers.disableTouchEvents()
                            // If the user started this load by swiping, the swipe spinner is
                            // already visible, so the overlay indicator is not added.
                            if (!swipeVouchers.isRefreshing) {
                                showCircularLoadingProgress()
                            }
                        }
                    }
                }
            }
            is ViewState.Empty -> {
                viewBinding?.apply {
                    hideLoadingState()
                    sectionBlankCodes.root.visibility = View.VISIBLE
                    // The report button is hidden when there are no codes, and the find-fuel
                    // section is shown instead.
                    buttonReport.visibility = View.GONE
                    listVouchers.visibility = View.GONE

                    lifecycleScope.launch {
                        fuelCodesUpdatesChannel.send(null)
                    }
                }
            }
            is ViewState.Content -> {
                viewBinding?.apply {
                    hideLoadingState()
                    sectionBlankCodes.root.visibility = View.GONE
                    listVouchers.visibility = View.VISIBLE
                    buttonReport.visibility = View.VISIBLE

                    lifecycleScope.launch {
                        fuelCodesUpdatesChannel.send(state.report)
                    }
                }
            }
        }

        // The state is recorded last, so the Loading branch above sees the state it is leaving.
        // Loading itself is not recorded, so a failed load leaves the previous state in place.
        if (state !is ViewState.Loading) viewState = state
    }

    /**
     * Clears all three loading indicators together: the overlay with the report button lock, the
     * full-screen one and the swipe spinner.
     */
    private fun hideLoadingState() {
        hideCircularLoadingProgress()
        viewBinding?.apply {
            loadingIndicator.root.visibility = View.GONE
            swipeVouchers.isRefreshing = false
        }
    }

    /**
     * Suspends until both inner launches finish, which lets the channel loop handle reports one at
     * a time.
     */
    internal suspend fun updateFuelCodesReportList(report: FuelCodesReportModel) = coroutineScope {
        // Unconfined starts the block in the caller's thread and keeps it there until its first
        // suspension, so list building and the diff run there.
        launch(Dispatchers.Unconfined) {
            val newContent = mutableListOf<FuelCodesListItem>()

            // A section gets a header only if it has items. Example: two ready codes and no
            // completed ones give Header(ready to use), code1, code2.
            if (report.readyToUse.isNotEmpty()) {
                val readyToUse = getString(R.string.title_ready_to_use)
                newContent.add(FuelCodesListItem.Header(readyToUse))
                newContent.addAll(report.readyToUse)
            }

            if (report.completed.isNotEmpty()) {
                val completed = getString(R.string.title_complete)
                newContent.add(FuelCodesListItem.Header(completed))
                newContent.addAll(report.completed)
            }

            // Compares against the adapter's current items, which the previous update set on the
            // main thread before this report was taken.
            val diffCallback = FuelCodesReportDiffCallback(
                fuelCodesReportAdapter.getContent(),
                newContent
            )
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            // Adapter changes must be applied on the main thread
            launch(Dispatchers.Main) {
                // New content is set before the diff is dispatched, so the adapter already holds
                // the new items when the change notifications arrive.
                fuelCodesReportAdapter.setNewContent(newContent)
                diffResult.dispatchUpdatesTo(fuelCodesReportAdapter)
                viewBinding?.apply {
                    // Scrolls to the top after each update and turns touches back on after a
                    // Loading from Content.
                    listVouchers.scrollToPosition(0)
                    listVouchers.enableTouchEvents()
                }
            }
        }
    }

    /**
     * Loading is never stored in viewState; Content holds the report it shows.
     */
    sealed class ViewState {
        object Initial : ViewState()
        object Loading : ViewState()
        object Empty : ViewState()
        class Content(val report: FuelCodesReportModel) : ViewState()
    }
}
