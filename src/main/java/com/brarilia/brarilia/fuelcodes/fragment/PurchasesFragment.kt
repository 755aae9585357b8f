package com.brarilia.brarilia.fuelcodes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.text.selection.V
import androidx.compose.foundation.text.selection.p
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil

import com.brarilia.brarilia.FragmentViewModelFactory
import com.brarilia.brarilia.account.LiveDataObserverAdapter
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.contentcard.ContentCardHelper
import com.brarilia.brarilia.dashboard.DashboardRefreshListener
import com.brarilia.brarilia.databinding.FragmentPurchasesBinding
import com.brarilia.brarilia.extensions.CollectFlowCoroutine
import com.brarilia.brarilia.extensions.widget.ConsumeInsetsListener
import com.brarilia.brarilia.extensions.widget.onSafeClick
import com.brarilia.brarilia.fleet.FleetLaunchBlock
import com.brarilia.brarilia.fleet.adapter.diffcallback.ListDiffCallback
import com.brarilia.brarilia.fuelcodes.adapter.FuelCodesAdapter
import com.brarilia.brarilia.fuelcodes.adapter.FuelCodesItemDecoration
import com.brarilia.brarilia.fuelcodes.viewmodel.FuelCodesViewModel
import com.brarilia.brarilia.pusher.PusherClient
import com.brarilia.brarilia.settings.event.SettingsEventBus
import com.brarilia.brarilia.widget.recyclerview.EndlessLayoutManager

import java.util.concurrent.TimeUnit

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchasesFragment : BaseFragment() {

    var adapterController: TransactionFragmentListener? = null
    var lastResumeMillis: Long? = null
    var contentCardHelper: ContentCardHelper? = null

    /**
     * NONE mode skips synchronization, so the view model must only be first read from one thread.
     * The two lazies below use SYNCHRONIZED and are built once even if first read from several
     * threads.
     */
    private val viewModelLazy: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelFactory(this, PurchasesDependencyProvider(this, 2), 12)
    )
    var pendingFuture: com.google.common.util.concurrent.b = PurchasesResults.DEFAULT
    private var viewBinding: FragmentPurchasesBinding by com.amplitude.android.internal.webview.a.Z(this)
    private val adapter: FuelCodesAdapter by lazy { FuelCodesAdapter() }
    val refreshChannel = com.facebook.appevents.h.a(50, 6, null)
    private val analyticsLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, PurchasesDependencyProvider(this, 0))
    private val pusherLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, PurchasesDependencyProvider(this, 1))

    val analytics: AnalyticsTracker
        get() = analyticsLazy.value as AnalyticsTracker

    private val pusher: PusherClient
        get() = pusherLazy.value as PusherClient

    private val viewModel: FuelCodesViewModel
        get() = viewModelLazy.value as FuelCodesViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentCardHelper = ContentCardHelper(
            requireContext(),
            com.google.android.datatransport.runtime.backends.e(this, 18),
            lifecycleScope
        )
        val binding = viewBinding
        binding.sectionBlankCodes.buttonFindFuel.onSafeClick(PurchasesClickHandler(this, 2))
        binding.buttonReport.onSafeClick(PurchasesClickHandler(this, 3))
        SettingsEventBus.bus.observable.observe(
            viewLifecycleOwner,
            LiveDataObserverAdapter(PurchasesEventHandler(this, 0), 17)
        )
        CheckoutEventBus.observable.observe(
            viewLifecycleOwner,
            LiveDataObserverAdapter(PurchasesEventHandler(this, 1), 17)
        )
        // Pusher events are collected under the view's lifecycle, so collection stops when the
        // view is destroyed. The flows below use the fragment's own scope, which outlives the
        // view.
        val pusherEvents = pusher.events
        val pusherOwner = viewLifecycleOwner
        pusherOwner.lifecycleScope.launch(
            block = CollectFlowCoroutine(pusherOwner, pusherEvents, p(this, null, 14), null, 0)
        )

        val purchases = viewModel.purchases
        lifecycleScope.launch(
            block = CollectFlowCoroutine(this, purchases, PurchasesFlowAction(this, null, 0), null, 0)
        )
        val loading = viewModel.loading
        lifecycleScope.launch(
            block = CollectFlowCoroutine(this, loading, PurchasesStateAction(this, null), null, 0)
        )
        val errors = viewModel.errors
        lifecycleScope.launch(
            block = CollectFlowCoroutine(this, errors, PurchasesFlowAction(this, null, 1), null, 0)
        )
        lifecycleScope.launch(block = FleetLaunchBlock(this, null, 1))

        val listVouchers = viewBinding.listVouchers
        listVouchers.i(FuelCodesItemDecoration())
        requireContext()
        listVouchers.layoutManager = EndlessLayoutManager()
        listVouchers.adapter = adapter
        adapter.onItemClick = PurchasesEventHandler(this, 2)
        viewBinding.swipeVouchers.setOnRefreshListener(DashboardRefreshListener(this, 3))
        viewBinding.container.setOnApplyWindowInsetsListener(ConsumeInsetsListener())

        val twoFaBanner = viewBinding.twoFaBanner
        twoFaBanner.closeButton.onSafeClick(PurchasesClickHandler(this, 4))
        twoFaBanner.twoFaBannerConfirmMyAccount.onSafeClick(PurchasesClickHandler(this, 5))
        lifecycleScope.launch(block = PurchasesCoroutineBlock(this, null, 3))

        val contactSupportBanner = viewBinding.contactSupportBanner
        contactSupportBanner.closeButton.onSafeClick(PurchasesClickHandler(this, 0))
        contactSupportBanner.contactSupportConfirmMyAccount.onSafeClick(PurchasesClickHandler(this, 1))
        lifecycleScope.launch(block = PurchasesCoroutineBlock(this, null, 1))

        // The transaction load runs on the IO dispatcher in the view model's scope, so it is not
        // cancelled when this fragment's view goes away.
        val transactionsViewModel = viewModel
        transactionsViewModel.registerJob(
            "get-transactions",
            transactionsViewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = V(transactionsViewModel, true, null, 2)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, because onViewCreated and the state helpers below
        // read it and run after this.
        viewBinding = FragmentPurchasesBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // With no recorded resume time, nothing is refreshed. Otherwise the elapsed time is
        // truncated to whole seconds and must exceed 60. For example, 90,000 ms gives 90 s and
        // refreshes, but 60,999 ms gives 60 s and does not.
        lastResumeMillis?.let { resumeTime ->
            val diffMillis = System.currentTimeMillis() - resumeTime
            val diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis)
            if (diffSeconds > 60) viewModel.refresh()
        }
    }

    /**
     * Context is still attached during onDestroy, so requireContext does not throw here. The
     * helper is null if the view was never created.
     */
    override fun onDestroy() {
        super.onDestroy()
        contentCardHelper?.release(requireContext())
    }

    /**
     * The diff is computed from the old and new lists before the adapter's content is replaced, so
     * the callback compares the previous contents with the new ones.
     */
    fun updatePurchases(oldItems: List<Any?>, newItems: ArrayList<Any?>) {
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(oldItems, newItems, 1))
        // The adapter gets its own mutable copy, so later changes to newItems do not reach it.
        adapter.content = newItems.toMutableList()
        adapter.notifyDataSetChanged()
        diffResult.dispatchUpdatesTo(adapter)
        viewBinding.listVouchers.k0(0)
    }

    fun hideLoadingState() {
        resetRefreshState()
        val binding = viewBinding
        binding.loadingIndicator.root.visibility = View.GONE
        binding.swipeVouchers.isRefreshing = false
    }

    /**
     * This re-enables the report button and stops the swipe spinner, whether the refresh succeeded
     * or failed.
     */
    fun resetRefreshState() {
        val binding = viewBinding
        binding.buttonReport.isClickable = true
        binding.swipeVouchers.isRefreshing = false
    }

    /**
     * The block is dispatched on the main thread and cancelled with the fragment's lifecycle.
     */
    fun observeFuture(pendingResult: com.google.common.util.concurrent.b) {
        lifecycleScope.launch(Dispatchers.Main, block = ObserveFutureBlock(pendingResult, this, null))
    }
}
