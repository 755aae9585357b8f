package com.brarilia.brarilia.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.LiveDataObserverAdapter
import com.brarilia.brarilia.account.ResetPasswordActivity
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.authentication.UpdateTruckStopAction
import com.brarilia.brarilia.checkout.event.PurchaseCompleteEvent
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.connectivity.ConnectivityActivity
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.databinding.ActivityMainNavigationBinding
import com.brarilia.brarilia.databinding.LoadingIndicatorBinding
import com.brarilia.brarilia.databinding.SectionStalkerBinding
import com.brarilia.brarilia.di.params.ActivityLifecycleHolder
import com.brarilia.brarilia.extensions.ActivityExtensions
import com.brarilia.brarilia.extensions.CollectFlowCoroutine
import com.brarilia.brarilia.extensions.widget.hide
import com.brarilia.brarilia.extensions.widget.show
import com.brarilia.brarilia.fuelcodes.TransactionDetailsIntents
import com.brarilia.brarilia.fuelcodes.fragment.PurchasesFragment
import com.brarilia.brarilia.fuelcodes.fragment.TransactionFragmentListener
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.model.FindFuelDrawerTab
import com.brarilia.brarilia.fuelsearch.viewmodel.FindFuelViewModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.WeighStationState
import com.brarilia.brarilia.login.LinkExpiredActivity
import com.brarilia.brarilia.navigation.adapter.NavigationPagerAdapter
import com.brarilia.brarilia.navigation.adapter.NavigationPagerEntry
import com.brarilia.brarilia.navigation.viewmodel.DefaultTabState
import com.brarilia.brarilia.navigation.viewmodel.LoadDynamicFeatureCoroutine
import com.brarilia.brarilia.navigation.viewmodel.NavigationRefreshCoroutine
import com.brarilia.brarilia.navigation.viewmodel.NavigationTabState
import com.brarilia.brarilia.navigation.viewmodel.NavigationUpdateCoroutine
import com.brarilia.brarilia.navigation.viewmodel.NavigationViewModel
import com.brarilia.brarilia.navigation.viewmodel.SpendAccountTabState
import com.brarilia.brarilia.navigation.viewmodel.TabState
import com.brarilia.brarilia.notificationsettings.NotificationsSettingsActivity
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.payment.PaymentManagerActivity
import com.brarilia.brarilia.pusher.PusherClient
import com.brarilia.brarilia.referral.ReferralActivity
import com.brarilia.brarilia.rewards.RewardsActivity
import com.brarilia.brarilia.settings.event.SettingsEventBus
import com.brarilia.brarilia.settings.fragment.MoreFragment
import com.brarilia.brarilia.spendaccount.SpendAccountTabFragment
import com.brarilia.brarilia.spendaccount.onboarding.SpendAccountOnboardingListener
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import com.brarilia.brarilia.turnbyturnnavigation.fragment.NavigationTabFragment
import com.brarilia.brarilia.web.CustomWebActivity
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@io.embrace.android.embracesdk.annotation.b
class MainNavigationActivity : ConnectivityActivity(), TransactionFragmentListener, SpendAccountOnboardingListener {
    /**
     * NONE skips locking, so these must be first read from a single thread.
     */
    val settingsHolder = lazy(LazyThreadSafetyMode.NONE, ActivityLazyFactory(this, 3))
    val viewModel = lazy(LazyThreadSafetyMode.NONE, ActivityLazyFactory(this, 4))
    val fuelSearchViewModel = lazy(LazyThreadSafetyMode.NONE, ActivityLazyFactory(this, 5))
    /**
     * SYNCHRONIZED makes the first read thread safe for these three.
     */
    val analytics = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityLazyFactory(this, 0))
    val diParams = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityLazyFactory(this, 1))
    val pusher = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityLazyFactory(this, 2))
    val purchasesFragment = lazy(LazyInitializer(this, 1))
    val findFuelFragment = lazy(LazyInitializer(this, 2))
    val dashboardFragment = lazy(LazyInitializer(this, 3))
    val moreFragment = lazy(LazyInitializer(this, 4))
    var dataLoaded = false
    var currentTab = R.id.option_dashboard
    /**
     * pendingTab starts equal to currentTab, the dashboard.
     */
    var pendingTab = currentTab
    var stalkerHidden = false
    lateinit var binding: ActivityMainNavigationBinding

    /**
     * Reads pager slot 3. It is null before the adapter is set, and DefaultTabState while the slot
     * still holds EmptyFragment or any other fragment type.
     */
    val currentTabViewModel: TabState? get() =
        when (fragmentList?.getOrNull(3)) {
            is SpendAccountTabFragment -> SpendAccountTabState
            is NavigationTabFragment -> NavigationTabState
            null -> null
            else -> DefaultTabState
        }

    val analyticsTracker: AnalyticsTracker
        get() = analytics.value as AnalyticsTracker

    val findFuelInstance: FindFuelFragment
        get() = findFuelFragment.value as FindFuelFragment

    /**
     * Null until a NavigationTabFragment has been added to the fragment manager. The first match
     * wins.
     */
    val findNavigationTabFragment: NavigationTabFragment?
        get() = supportFragmentManager.fragments.firstOrNull { it is NavigationTabFragment } as? NavigationTabFragment

    val pusherClient: PusherClient
        get() = pusher.value as PusherClient

    /**
     * Null until a SpendAccountTabFragment has been added. The first match wins.
     */
    val spendAccountFragment: SpendAccountTabFragment?
        get() = supportFragmentManager.fragments.firstOrNull { it is SpendAccountTabFragment } as? SpendAccountTabFragment

    val newViewModel: NavigationViewModel
        get() = viewModel.value as NavigationViewModel

    override val rootView: View
        get() = binding.root

    fun showOverlay() {
        binding.loadingCircularIndicator.root.show()
    }

    fun hideOverlay() {
        binding.loadingCircularIndicator.root.hide()
    }

    fun hideStalker() {
        stalkerHidden = false
        binding.sectionStalkerView.root.setVisibility(View.GONE)
    }

    fun showStalker() {
        if (stalkerHidden) {
            binding.sectionStalkerView.root.setVisibility(View.VISIBLE)
            stalkerHidden = false
        }
    }

    fun showGeneralError() {
        com.facebook.appevents.internal.d.S(binding, R.string.title_general_error)
    }

    /**
     * The coroutine runs later on the lifecycle scope, so the intent is handled after this call
     * returns.
     */
    fun processIntent() {
        val intent = intent
        lifecycleScope.launch(block = ProcessIntentCoroutine(this, intent, null))
    }

    /**
     * Destinations matched with == are single objects; the rest are matched by type. A destination
     * with no branch does nothing.
     */
    fun handleAppLink(destination: AppLinkDestination, routePlannerActive: Boolean) {
        when {
            destination == AppLinkDestination.PaymentManager -> {
                startActivity(Intent(this, PaymentManagerActivity::class.java))
            }

            destination == AppLinkDestination.NotificationSettings -> {
                startActivity(Intent(this, NotificationsSettingsActivity::class.java))
            }

            destination is AppLinkDestination.TruckStopPage -> {
                startActivity(TruckStopDetailsActivity.createIntent(this, destination.displayName, destination.crid))
            }

            destination is AppLinkDestination.Rewards -> {
                startActivity(RewardsActivity.createIntent(this))
            }

            // Add funds only reloads account data on the IO dispatcher. The job is tracked under
            // the name "loadAccountData".
            destination is AppLinkDestination.AddFunds -> {
                val navigationViewModel = newViewModel
                navigationViewModel.trackJob(
                    "loadAccountData",
                    navigationViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = androidx.paging.i(navigationViewModel, null, 27),
                    ),
                )
            }

            destination is AppLinkDestination.ForgotPassword -> {
                val token = destination.resetToken
                startActivity(Intent(this, ResetPasswordActivity::class.java).apply {
                    putExtra("reset-token", token)
                })
            }

            destination == AppLinkDestination.InviteFriends -> {
                startActivity(Intent(this, ReferralActivity::class.java))
            }

            destination is AppLinkDestination.ChatSupportScreen -> {
                lifecycleScope.launch(block = ChatSupportCoroutine(this, null))
            }

            destination is AppLinkDestination.Plaid -> {
                newViewModel.launchPlaid()
            }

            // While the route planner is active, the search state is stored as pending instead of
            // being applied to the fragment now.
            destination is AppLinkDestination.Routes -> {
                if (routePlannerActive) {
                    val search = FindFuelFragmentViewState.RouteSearch(FindFuelFragmentViewState.ViewMode.Places())
                    findFuelInstance.viewModel.pendingViewState = search
                } else {
                    findFuelInstance.updateViewState(FindFuelFragmentViewState.RouteSearch(FindFuelFragmentViewState.ViewMode.Places()))
                }
            }

            destination is AppLinkDestination.RoutePlanner -> {
                findFuelInstance.openRoutePlanner()
            }

            // Same deferral as Routes: while the planner is active, the destination is kept for
            // later and no search runs now.
            destination is AppLinkDestination.RouteSearch -> {
                if (routePlannerActive) {
                    findFuelInstance.viewModel.pendingAppLinkDestination = destination
                } else {
                    findFuelInstance.viewModel.searchRoute(destination.routeSettings)
                }
            }

            // The details state carries routePlannerActive along with the weigh station.
            destination is AppLinkDestination.WeighStationDetails -> {
                (fuelSearchViewModel.value as FindFuelViewModel).weighStationDetails.value =
                    WeighStationState(destination.weighStation, routePlannerActive)
            }

            // Nothing opens if there is no handler or its fragment is no longer attached to an
            // activity.
            destination is AppLinkDestination.HowItWorks -> {
                val handler: androidx.compose.animation.core.S0? = findFuelInstance.howItWorksHandler
                if (handler != null) {
                    val activity: Context? = (handler.a_3 as FindFuelFragment).activity
                    if (activity != null) {
                        val url = activity.getString(R.string.video_how_brarilia_works_url)
                        activity.startActivity(CustomWebActivity.createIntent(activity, url))
                    }
                }
            }

            destination is AppLinkDestination.ExpiredLink -> {
                startActivity(Intent(this, LinkExpiredActivity::class.java))
            }

            destination is AppLinkDestination.NoInternet -> {
                showNoInternet()
            }
        }
    }

    /**
     * Programmatically select the Purchases tab.
     */
    fun selectPurchasesTab() {
        // Index 2 is the purchases entry in the pager list built in onCreate. The menu is only set
        // when it differs, because setting the already selected item runs the reselect listener
        // instead of the select listener.
        binding.pagerFragmentContainer.setCurrentItem(2, false)
        binding.navigationMainMenu.apply {
            if (selectedItemId != R.id.option_purchases) {
                selectedItemId = R.id.option_purchases
            }
        }
    }

    fun getPagerAdapter(): NavigationPagerAdapter? = binding.pagerFragmentContainer.adapter as? NavigationPagerAdapter

    val fragmentList: ArrayList<Fragment>?
        get() {
            // Null until onCreate has set the adapter.
            val adapter = getPagerAdapter() ?: return null
            // Returns a new list. Changing it does not change the adapter entries.
            return adapter.entries.mapTo(ArrayList()) { it.fragment }
        }

    fun selectInitialPage(intent: Intent?) {
        val navigationMenu = binding.navigationMainMenu
        // A missing or absent extra falls back to the find fuel tab.
        val initialPage = intent?.extras?.getParcelable<InitialPage>("initial-page")
        navigationMenu.selectedItemId = when (initialPage) {
            null -> R.id.option_find_fuel
            InitialPage.DASHBOARD -> R.id.option_dashboard
            InitialPage.MORE -> R.id.option_more
            InitialPage.PURCHASES -> R.id.option_purchases
            InitialPage.SPEND -> R.id.option_dynamic_feature
            InitialPage.FIND_FUEL -> R.id.option_find_fuel
        }
        // Launched only after the menu selection above has been applied.
        lifecycleScope.launch(block = UpdateTruckStopAction(this, navigationMenu, null, 21))
    }

    override fun selectFindFuelTab() {
        binding.navigationMainMenu.selectedItemId = R.id.option_find_fuel
    }

    /**
     * Parcelled by constant name. createFromParcel uses valueOf, so renaming a constant makes
     * parcels written with the old name throw IllegalArgumentException. A null string throws
     * NullPointerException.
     */
    enum class InitialPage : Parcelable {
        DASHBOARD,
        FIND_FUEL,
        PURCHASES,
        SPEND,
        MORE;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InitialPage> = InitialPageCreator()
        }
    }

    private class InitialPageCreator : Parcelable.Creator<InitialPage> {
        /**
         * A null string fails immediately through the non-null assertion.
         */
        override fun createFromParcel(source: Parcel) = InitialPage.valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<InitialPage?> = arrayOfNulls(size)
    }

    /**
     * Results are forwarded only while pager position 1 (find fuel) or 0 (dashboard) is showing.
     * Other pages get only the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (binding.pagerFragmentContainer.currentItem) {
            1 -> findFuelInstance.onActivityResult(requestCode, resultCode, data)
            0 -> (dashboardFragment.value as DashboardFragment).onActivityResult(requestCode, resultCode, data)
            else -> return
        }
    }

    /**
     * The lifecycle holder is notified before the layout is inflated.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        (diParams.value as ActivityLifecycleHolder).onActivityResumed(this)

        // Inflate the layout and bind each required child view, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.activity_main_navigation, null, false)
        // missingId is set before each lookup, so the exception names the first view that could
        // not be found.
        var missingId = R.id.loading_circular_indicator
        binding = run {
            val loadingView = org.chromium.support_lib_boundary.util.a.V(missingId, view) as View? ?: return@run null
            val loadingIndicator = LoadingIndicatorBinding.bind(loadingView)
            missingId = R.id.main_container
            val mainContainer = org.chromium.support_lib_boundary.util.a.V(missingId, view) as ConstraintLayout?
                ?: return@run null
            missingId = R.id.navigation_main_menu
            val navigationMainMenu = org.chromium.support_lib_boundary.util.a.V(missingId, view) as BottomNavigationView?
                ?: return@run null
            missingId = R.id.pager_fragment_container
            val pagerFragmentContainer = org.chromium.support_lib_boundary.util.a.V(missingId, view) as ViewPager2?
                ?: return@run null
            missingId = R.id.section_stalker_view
            val stalkerView = org.chromium.support_lib_boundary.util.a.V(missingId, view) as View? ?: return@run null
            val sectionStalker = SectionStalkerBinding.bind(stalkerView)
            ActivityMainNavigationBinding(
                view as CoordinatorLayout,
                loadingIndicator,
                mainContainer,
                navigationMainMenu,
                pagerFragmentContainer,
                sectionStalker,
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // The binding must exist before anything below touches binding.
        setContentViewWithoutApplyingWindowInsets(binding.root)

        ActivityExtensions.applyWindowSettings(this)
        com.facebook.appevents.internal.d.L(window, false)
        registerBackCallback(BackAction(this, 4))

        // Pager positions are fixed by this order and other code relies on them: 0 dashboard, 1
        // find fuel, 2 purchases, 3 the swappable slot checked by currentTabViewModel, 4 more.
        // Reordering breaks selectPurchasesTab, onActivityResult and currentTabViewModel.
        val fragments = arrayListOf(
            NavigationPagerEntry(0L, dashboardFragment.value as DashboardFragment),
            NavigationPagerEntry(1L, findFuelInstance),
            NavigationPagerEntry(2L, purchasesFragment.value as PurchasesFragment),
            NavigationPagerEntry(300L, EmptyFragment()),
            NavigationPagerEntry(4L, moreFragment.value as MoreFragment),
        )
        binding.pagerFragmentContainer.apply {
            // With five pages and a limit of 3, every page stays attached once the pager sits at
            // position 1 or 2. From position 0, pages 0 to 3 stay attached.
            offscreenPageLimit = 3
            // Swiping is off, so pages change only through the bottom menu or code.
            isUserInputEnabled = false
            adapter = fragments.let {
                NavigationPagerAdapter(this@MainNavigationActivity).also { adapter -> adapter.entries = it }
            }
        }

        binding.navigationMainMenu.apply {
            bindTabTouchListener(R.id.option_dashboard, LazyInitializer(this@MainNavigationActivity, 6))
            bindTabTouchListener(R.id.option_find_fuel, LazyInitializer(this@MainNavigationActivity, 9))
            bindTabTouchListener(R.id.option_purchases, LazyInitializer(this@MainNavigationActivity, 10))
            bindTabTouchListener(R.id.option_more, LazyInitializer(this@MainNavigationActivity, 11))
            bindTabTouchListener(R.id.option_dynamic_feature, LazyInitializer(this@MainNavigationActivity, 12))
            setOnItemReselectedListener(com.alvotia.core.a(13))
        }
        binding.navigationMainMenu.setOnItemSelectedListener(
            androidx.camera.camera2.internal.u0(22, this, binding),
        )

        // Runs after the item-selected listener is set, so the initial selection goes through that
        // listener.
        selectInitialPage(intent)

        val navigationState = newViewModel.navigationState
        val stateCollector = ViewStateCollector(this, null)
        lifecycleScope.launch(block = CollectFlowCoroutine(this, navigationState, stateCollector, null, 0))

        SettingsEventBus.observable.observe(this, LiveDataObserverAdapter(BackAction(this, 5), 24))

        PurchaseCompleteEvent.observable.observe(this, LiveDataObserverAdapter(BackAction(this, 6), 24))

        val pusherPurchaseFlow = pusherClient.events
        val pusherCollector = PurchaseRequestCallback(this, null, 0)
        lifecycleScope.launch(block = CollectFlowCoroutine(this, pusherPurchaseFlow, pusherCollector, null, 0))

        newViewModel.plaidAvailable.observe(this, LiveDataObserverAdapter(BackAction(this, 0), 24))

        val navigationEvents = newViewModel.navigationEvents
        val eventsCollector = PurchaseRequestCallback(this, null, 1)
        lifecycleScope.launch(block = CollectFlowCoroutine(this, navigationEvents, eventsCollector, null, 0))

        newViewModel.dynamicFeatureEnabled.observe(this, LiveDataObserverAdapter(BackAction(this, 1), 24))

        newViewModel.pendingAction.observe(this, LiveDataObserverAdapter(BackAction(this, 2), 24))

        newViewModel.tabLabel.observe(this, LiveDataObserverAdapter(BackAction(this, 3), 24))

        val paymentMethodsFlow = newViewModel.paymentMethodsFlow
        val paymentMethodsCollector = PurchaseRequestCallback(this, null, 2)
        lifecycleScope.launch(block = CollectFlowCoroutine(this, paymentMethodsFlow, paymentMethodsCollector, null, 0))

        val customerMppFlow = newViewModel.customerMppFlow
        val customerMppCollector = PurchaseRequestCallback(this, null, 3)
        lifecycleScope.launch(block = CollectFlowCoroutine(this, customerMppFlow, customerMppCollector, null, 0))

        // Called only after all observers and flow collectors above are registered.
        newViewModel.initialize()

        processIntent()

        // The receipt details screen is started on top of this activity after setup.
        val receipt = intent?.extras?.getParcelable<TransactionUiModel>("receipt")
        receipt?.also {
            startActivity(TransactionDetailsIntents.createIntent(this, it))
        }

        registerSnackbarCallback(LazyInitializer(this, 0))
    }

    /**
     * The new intent is first used for tab selection, then the stored intent is processed.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectInitialPage(intent)
        processIntent()
        // An Intercom push is handled alone. The early return skips the drawer tab, receipt and
        // app link handling below.
        if (intent.extras?.getBoolean("handle_intercom_message") == true) {
            Intercom.client().handlePushMessage()
            return
        }
        // This reads the activity's stored intent, not the new one passed in, because onNewIntent
        // does not replace getIntent. processIntent also reads the stored intent.
        if (this.intent?.getBooleanExtra("should-get-purchases-report", false) == true) {
            val reportViewModel = newViewModel
            reportViewModel.trackJob(
                "generate-fuel-codes-report",
                reportViewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = NavigationRefreshCoroutine(reportViewModel, null, 0),
                ),
            )
            // A report request also returns early, so the drawer tab, receipt and app link extras
            // of this intent are ignored.
            return
        }
        intent.extras?.getParcelable<FindFuelDrawerTab>("fuel_drawer_tab")?.also {
            findFuelInstance.updateViewState(FindFuelFragmentViewState.LocationSearch(FindFuelFragmentViewState.ViewMode.Map(it)))
        }
        intent.extras?.getParcelable<TransactionUiModel>("receipt")?.also {
            startActivity(TransactionDetailsIntents.createIntent(this, it))
        }

        // App links that arrive here always use routePlannerActive = false, so route destinations
        // apply at once instead of being deferred.
        intent.extras?.getParcelable<AppLinkDestination>("app-link")
            ?.also { handleAppLink(it, false) }
    }

    /**
     * Every resume reloads parameters, the refresh state, the update check and the dynamic feature
     * tab. Named jobs go through trackJob.
     */
    public override fun onResume() {
        super.onResume()

        val refreshViewModel = newViewModel
        refreshViewModel.viewModelScope.launch(block = NavigationRefreshCoroutine(refreshViewModel, null, 3))
        val parametersViewModel = newViewModel
        parametersViewModel.trackJob(
            "load-all-parameters",
            parametersViewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = NavigationRefreshCoroutine(parametersViewModel, null, 2),
            ),
        )
        newViewModel.refresh()
        val updateViewModel = newViewModel
        updateViewModel.viewModelScope.launch(Dispatchers.IO, block = NavigationUpdateCoroutine(updateViewModel, null))
        val featureViewModel = newViewModel
        featureViewModel.trackJob(
            "loadDynamicFeatureTab",
            featureViewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = LoadDynamicFeatureCoroutine(featureViewModel, null),
            ),
        )
    }

    class EmptyFragment : Fragment()

    /**
     * Adds the touch listener to one menu item. The function passed in is wrapped by
     * TabTouchListener together with the menu view.
     */
    companion object {
        fun BottomNavigationView.bindTabTouchListener(
            itemId: Int,
            function0: () -> Any?,
        ) {
            val touchListener = TabTouchListener(this, function0)
            setItemOnTouchListener(itemId, touchListener)
        }
    }
}
