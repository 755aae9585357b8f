/*
 * Shows the user's fuel code transactions in a swipe-to-refresh list, with two dismissible banners
 * and buttons for finding fuel and for a report. The view model owns the data. Settings and
 * checkout events, pusher events, swiping, banner dismissal and a late resume all call
 * requestTransactions. The fragment collects the view model's list, loading, error and banner
 * flows to update its views. Taps are pushed into a buffered channel and handled one at a time by
 * handleEvent, which navigates or refreshes and then logs analytics.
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
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.contentcard.ContentCardManager
import com.brarilia.brarilia.databinding.FragmentPurchasesBinding
import com.brarilia.brarilia.extensions.widget.ConsumeInsetsListener
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.fleet.adapter.diffcallback.ListDiffCallback
import com.brarilia.brarilia.fuelcodes.adapter.FuelCodeItemDecoration
import com.brarilia.brarilia.fuelcodes.adapter.FuelCodeListAdapter
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionsViewModel
import com.brarilia.brarilia.pusher.PusherClient
import com.brarilia.brarilia.settings.event.SettingsDefaultEvent
import com.brarilia.brarilia.widget.recyclerview.EndlessLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class FuelCodesFragment : BaseFragment() {

    private var viewBinding: FragmentPurchasesBinding by com.facebook.appevents.codeless.i.i0(this)

    val viewModel: TransactionsViewModel by viewModel()

    /**
     * Created once per fragment instance, so its items outlive a recreated view and are what
     * applyDiff compares new lists against.
     */
    val adapter by lazy { FuelCodeListAdapter() }

    /**
     * Holds up to 50 pending events; when full, trySendBlocking blocks the sending thread until
     * there is room instead of dropping the event.
     */
    val eventChannel = Channel<FuelCodeEvent>(50)

    var lastResumeTime: Long? = null

    private var contentCardManager: ContentCardManager? = null

    var webViewBridge: com.amplitude.android.internal.webview.a = InitialState.INSTANCE

    val analyticsTracker by inject<AnalyticsTracker>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val pusherClient by inject<PusherClient>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    var callback: TransactionFragmentListener? = null

    override fun onResume() {
        super.onResume()
        // refresh the list if more than 60 seconds have gone by since the stored time
        lastResumeTime?.let { resumeTime ->
            if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - resumeTime) > 60) {
                viewModel.requestTransactions()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        contentCardManager?.unsubscribe(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentPurchasesBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs again for the same fragment when its view is recreated, so the
        // previous manager is unsubscribed before a new one replaces it.
        contentCardManager?.unsubscribe(requireContext())
        contentCardManager = ContentCardManager(requireContext(), ::launchWebViewSession, lifecycleScope)

        with(viewBinding) {
            sectionBlankCodes.buttonFindFuel.setThrottledClick { eventChannel.trySendBlocking(FuelCodeEvent.FindFuel) }
            buttonReport.setThrottledClick { generateIftaReport() }
        }

        SettingsDefaultEvent.observable.observe(viewLifecycleOwner, Observer { viewModel.requestTransactions() })
        CheckoutEventBus.observable.observe(viewLifecycleOwner, Observer { viewModel.requestTransactions() })

        // Refresh the list whenever the stored pusher events change
        val lifecycleOwner = viewLifecycleOwner
        // Each emission of pendingEvents triggers a full request, whatever it holds, and
        // collection stops with the view.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pusherClient.pendingEvents.collect { viewModel.requestTransactions() }
            }
        }

        // These collectors follow the fragment's own lifecycle, pausing at onStop and restarting
        // at onStart.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A copy of the emitted list is passed, so the adapter does not share the flow's
                // list instance.
                viewModel.fuelCodeList.collect { fuelCodes -> applyDiff(adapter.items, ArrayList(fuelCodes)) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the end of loading is acted on; a true value changes nothing here.
                viewModel.isLoading.collect { isLoading -> if (!isLoading) hideLoadingState() }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any non-null error also ends the loading state, so a failed load does not leave
                // the indicator or refresh spinner showing.
                viewModel.errorMsg.collect { error -> if (error != null) hideLoadingState() }
            }
        }

        // Handle the events sent by the buttons and the list items
        lifecycleScope.launch {
            // Runs on the main dispatcher and handles events in the order they were sent, so two
            // handlers never run at once.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }

        with(viewBinding) {
            val list = listVouchers
            list.i(FuelCodeItemDecoration())
            list.layoutManager = EndlessLayoutManager(requireContext())
            list.adapter = adapter

            // Item clicks enter the same channel as button clicks and are handled in arrival order
            // with them.
            adapter.clickListener = {
                eventChannel.trySendBlocking(it)
            }

            swipeVouchers.setOnRefreshListener { viewModel.requestTransactions() }

            container.setOnApplyWindowInsetsListener(ConsumeInsetsListener())

            with(twoFaBanner) {
                closeButton.setThrottledClick { eventChannel.trySendBlocking(FuelCodeEvent.DismissTwoFa) }
                twoFaBannerConfirmMyAccount.setThrottledClick { eventChannel.trySendBlocking(FuelCodeEvent.StartTwoFa) }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // The banner shows only while this flow's latest value is true; no click handler
                // here hides it directly.
                viewModel.showTwoFaBanner.collect { isShown -> viewBinding.twoFaBanner.root.isVisible = isShown }
            }

            with(contactSupportBanner) {
                closeButton.setThrottledClick { eventChannel.trySendBlocking(FuelCodeEvent.DismissContactSupport) }
                contactSupportConfirmMyAccount.setThrottledClick { eventChannel.trySendBlocking(FuelCodeEvent.ContactSupport) }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.showContactSupportBanner.collect { isShown ->
                    viewBinding.contactSupportBanner.root.isVisible = isShown
                }
            }
        }

        // The initial load runs on the IO dispatcher in viewModelScope rather than the fragment's
        // scope, registered under the "get-transactions" key.
        viewModel.addJob("get-transactions", viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadTransactions(true)
        })
    }

    /**
     * The diff is computed before adapter.items is replaced, because currentList is that same
     * adapter list and must still hold the old rows when compared.
     */
    private fun applyDiff(currentList: List<Any>, updatedList: ArrayList<Any>) {
        DiffUtil.calculateDiff(ListDiffCallback(currentList, updatedList, 1)).also { diffResult ->
            adapter.items = updatedList.toMutableList()
            adapter.notifyDataSetChanged()

            diffResult.dispatchUpdatesTo(adapter)
        }

        viewBinding.listVouchers.k0(0)
    }

    /**
     * Called from hideLoadingState whenever loading ends or an error arrives.
     */
    fun enableActions() {
        viewBinding.buttonReport.isClickable = true
        viewBinding.swipeVouchers.isRefreshing = false
    }

    fun hideLoadingState() {
        enableActions()
        viewBinding.loadingIndicator.root.visibility = View.GONE
        viewBinding.swipeVouchers.isRefreshing = false
    }

    /**
     * Each branch navigates or refreshes first and logs analytics after; any other event kind
     * reaches the else branch and does nothing.
     */
    private fun handleEvent(event: FuelCodeEvent) {
        when (event) {
            FuelCodeEvent.DismissTwoFa -> {
                viewModel.requestTransactions()
                analyticsTracker.fireEvent(FuelCodesAnalyticsEvent.TwoFaBannerClose)
            }

            FuelCodeEvent.StartTwoFa -> {
                redirectToAccountSecurity()
                analyticsTracker.fireEvent(FuelCodesAnalyticsEvent.TwoFaBannerAction)
            }

            FuelCodeEvent.DismissContactSupport -> {
                viewModel.requestTransactions()
                analyticsTracker.fireEvent(FuelCodesAnalyticsEvent.ContactSupportDismissed)
            }

            FuelCodeEvent.ContactSupport -> {
                // requireActivity throws if the fragment has no host, whereas FindFuel below uses
                // activity?. and is simply skipped then.
                requireActivity().redirect(ContactSupportTarget())
                analyticsTracker.fireEvent(FuelCodesAnalyticsEvent.ContactSupportContacted)
            }

            FuelCodeEvent.FindFuel -> activity?.redirect(FindFuel())

            else -> Unit
        }
    }

    /**
     * Passed to ContentCardManager as a function reference; the assignment is posted to the main
     * dispatcher, so webViewBridge is written only on the main thread and not at all once the
     * fragment's scope is cancelled.
     */
    fun launchWebViewSession(event: com.amplitude.android.internal.webview.a) {
        lifecycleScope.launch(Dispatchers.Main) {
            webViewBridge = event
        }
    }
}
