/*
 * Hosts the app's main shell, where a bottom navigation menu drives a five-page ViewPager2 with
 * swiping turned off, so pages change only through menu selection. Menu selection runs selectTab,
 * which maps the item to a page and, for purchases, starts a sign-in check in the navigation view
 * model. Launch and new intents choose the starting page and can carry a receipt, a report
 * request, a find-fuel drawer tab or an app-link destination; handleAppLink sends each destination
 * to another activity, to the find-fuel fragment or to a view model. onCreate binds the views,
 * builds the pager and subscribes to the view model's LiveData and flows, and onResume reloads
 * data through named view-model jobs.
 */
package com.brarilia.brarilia.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.ResetPasswordActivity
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.checkout.event.CheckoutCloseEvent
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.connectivity.NoNetworkActivity
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.databinding.ActivityMainNavigationBinding
import com.brarilia.brarilia.databinding.PartialCircularLoadingIndicatorBinding
import com.brarilia.brarilia.databinding.PartialStalkerUnitBinding
import com.brarilia.brarilia.di.params.ActivityLifecycleTracker
import com.brarilia.brarilia.extensions.collectWhenStarted
import com.brarilia.brarilia.extensions.setDefaultStatusBar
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
import com.brarilia.brarilia.navigation.adapter.FragmentEntry
import com.brarilia.brarilia.navigation.viewmodel.DynamicFeatureTab
import com.brarilia.brarilia.navigation.viewmodel.InvitationsRefreshLambda
import com.brarilia.brarilia.navigation.viewmodel.NavigationItem
import com.brarilia.brarilia.navigation.viewmodel.NavigationStateLambda
import com.brarilia.brarilia.navigation.viewmodel.NavigationViewModel
import com.brarilia.brarilia.navigation.viewmodel.SpendAccountTab
import com.brarilia.brarilia.navigation.viewmodel.TabVisibilityLambda
import com.brarilia.brarilia.navigation.viewmodel.TurnByTurnTab
import com.brarilia.brarilia.notificationsettings.NotificationsSettingsActivity
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.payment.PaymentManagerActivity
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.referral.ReferralActivity
import com.brarilia.brarilia.rewards.RewardsActivity
import com.brarilia.brarilia.settings.event.SettingsDefaultEvent
import com.brarilia.brarilia.settings.fragment.MoreFragment
import com.brarilia.brarilia.spendaccount.SpendAccountFragment
import com.brarilia.brarilia.spendaccount.onboarding.SpendAccountOnboardingListener
import com.brarilia.brarilia.truckstop.TruckStopDetailsIntents
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnPreviewActivity
import com.brarilia.brarilia.turnbyturnnavigation.fragment.NavigationTabFragment
import com.brarilia.brarilia.web.CustomWebActivity
import androidx.core.view.WindowCompat
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity also acts as the listener for purchases and spend-account onboarding callbacks, and
 * it is the owner of every fragment placed in the pager.
 */
@io.embrace.android.embracesdk.annotation.b
class MainNavigationActivity : NoNetworkActivity(), TransactionFragmentListener, SpendAccountOnboardingListener {
    /**
     * These view-model holders use LazyThreadSafetyMode.NONE, so they take no lock and are meant
     * to be first read on one thread, the main thread in every use shown here. The accessors below
     * cast value to the concrete type on each read.
     */
    val settingsHolder = lazy(LazyThreadSafetyMode.NONE, MainNavigationProviders(this, 3))
    val viewModel = lazy(LazyThreadSafetyMode.NONE, MainNavigationProviders(this, 4))
    val fuelSearchViewModel = lazy(LazyThreadSafetyMode.NONE, MainNavigationProviders(this, 5))
    /**
     * These three are created under a lock, so a first read from any thread builds exactly one
     * instance.
     */
    val analytics = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainNavigationProviders(this, 0))
    val diParams = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainNavigationProviders(this, 1))
    val pusher = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainNavigationProviders(this, 2))
    /**
     * Each tab fragment is built once. That single instance is the one placed in the pager's
     * entries in onCreate, and handleAppLink and onActivityResult later call into it.
     */
    val purchasesFragment = lazy(NavigationActions(this, NavigationActions.FUEL_CODE_TAB))
    val findFuelFragment = lazy(NavigationActions(this, NavigationActions.FIND_FUEL_TAB))
    val dashboardFragment = lazy(NavigationActions(this, NavigationActions.DASH_TAB))
    val moreFragment = lazy(NavigationActions(this, NavigationActions.MORE_TAB))
    var dataLoaded = false
    /**
     * currentTab holds the menu item id last accepted by selectTab. pendingTab takes the previous
     * value each time selectTab runs.
     */
    var currentTab = R.id.option_dashboard
    var pendingTab = currentTab
    /**
     * Tracked so that showStalker changes visibility only after hideStalker has hidden the view.
     */
    var stalkerHidden = false
    /**
     * Set when a signed-out driver is sent to sign up from the purchases tab, so that the completed
     * registration refreshes the navigation.
     */
    var showingSignUp = false
    /**
     * Assigned in onCreate. Any read before that, including through contentView or the overlay and
     * stalker methods, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainNavigationBinding

    /**
     * Decides from the type of the fragment at pager index 3. While the EmptyFragment placeholder
     * from onCreate is still there, it matches neither named type and yields DynamicFeatureTab.
     * The result is null when there is no pager adapter or the list has fewer than four entries.
     */
    val currentTabViewModel: NavigationItem? get() =
        when (fragmentList?.getOrNull(3)) {
            is SpendAccountFragment -> SpendAccountTab.INSTANCE
            is NavigationTabFragment -> TurnByTurnTab.INSTANCE
            null -> null
            else -> DynamicFeatureTab.INSTANCE
        }

    /**
     * The cast runs on every read and throws ClassCastException if the provider supplies some
     * other type.
     */
    val analyticsTracker: AnalyticsManager
        get() = analytics.value as AnalyticsManager

    val findFuelInstance: FindFuelFragment
        get() = findFuelFragment.value as FindFuelFragment

    /**
     * Searches the fragment manager rather than the pager entries, so the result is null until
     * such a fragment is attached.
     */
    val findNavigationTabFragment: NavigationTabFragment?
        get() = supportFragmentManager.fragments.firstOrNull { it is NavigationTabFragment } as? NavigationTabFragment

    val pusherClient: DriverReservationViewModel
        get() = pusher.value as DriverReservationViewModel

    /**
     * Null until a SpendAccountFragment has been added. The first match wins.
     */
    val spendAccountFragment: SpendAccountFragment?
        get() = supportFragmentManager.fragments.firstOrNull { it is SpendAccountFragment } as? SpendAccountFragment

    val newViewModel: NavigationViewModel
        get() = viewModel.value as NavigationViewModel

    /**
     * Gives the base activity the binding root, so it is valid only after onCreate has assigned
     * binding.
     */
    override val contentView: View
        get() = binding.root

    /**
     * Both toggle the root of the included loading-indicator layout.
     */
    fun showOverlay() {
        binding.loadingCircularIndicator.root.show()
    }

    fun hideOverlay() {
        binding.loadingCircularIndicator.root.hide()
    }

    /**
     * Uses GONE, so the stalker section also gives up its layout space.
     */
    fun hideStalker() {
        stalkerHidden = true
        binding.sectionStalkerView.root.setVisibility(View.GONE)
    }

    fun showStalker() {
        if (stalkerHidden) {
            binding.sectionStalkerView.root.setVisibility(View.VISIBLE)
            stalkerHidden = false
        }
    }

    fun showGeneralError() {
        androidx.media3.common.audio.c.S(binding, R.string.title_general_error)
    }

    /**
     * The intent is read when processIntent is called, not when the coroutine runs. The coroutine
     * belongs to lifecycleScope and is cancelled when the activity is destroyed.
     */
    fun processIntent() {
        val intent = intent
        lifecycleScope.launch { SignUpNavigationCoroutine(this@MainNavigationActivity, intent).invoke() }
    }

    /**
     * Only the first matching branch runs, and a destination not listed here does nothing.
     * routePlannerActive decides whether route destinations are applied at once or stored on the
     * find-fuel view model as pending values. onNewIntent always passes false.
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
                startActivity(TruckStopDetailsIntents.createIntent(this, destination.truckStop, destination.showDetails))
            }

            destination is AppLinkDestination.Rewards -> {
                startActivity(RewardsActivity.createIntent(this))
            }

            destination is AppLinkDestination.AddFunds -> {
                // Account data loads on the IO dispatcher under the job name "loadAccountData",
                // the name launchJob is given here.
                val navigationViewModel = newViewModel
                navigationViewModel.launchJob(
                    "loadAccountData",
                    navigationViewModel.viewModelScope.launch(Dispatchers.IO) {
                        navigationViewModel.loadAccountData()
                    },
                )
            }

            destination is AppLinkDestination.ForgotPassword -> {
                // The reset token is handed to ResetPasswordActivity under the "reset-token"
                // extra.
                val token = destination.token
                startActivity(Intent(this, ResetPasswordActivity::class.java).apply {
                    putExtra("reset-token", token)
                })
            }

            destination == AppLinkDestination.InviteFriends -> {
                startActivity(Intent(this, ReferralActivity::class.java))
            }

            destination is AppLinkDestination.ChatSupportScreen -> {
                lifecycleScope.launch { showSupportChat() }
            }

            destination is AppLinkDestination.Plaid -> {
                newViewModel.loadLinkToken()
            }

            destination is AppLinkDestination.Routes -> {
                if (routePlannerActive) {
                    // While the route planner is active, the place-search state is only stored as
                    // pendingViewState. Otherwise it is applied to the fragment at once.
                    val search = FindFuelFragmentViewState.RouteSearch(FindFuelFragmentViewState.ViewMode.Places())
                    findFuelInstance.viewModel.pendingViewState = search
                } else {
                    findFuelInstance.updateViewState(FindFuelFragmentViewState.RouteSearch(FindFuelFragmentViewState.ViewMode.Places()))
                }
            }

            destination is AppLinkDestination.RoutePlanner -> {
                findFuelInstance.openRoutePlanner()
            }

            destination is AppLinkDestination.RouteSearch -> {
                // Same split as Routes: the whole destination is parked as
                // pendingAppLinkDestination, or its settings start a route search straight away.
                if (routePlannerActive) {
                    findFuelInstance.viewModel.pendingAppLinkDestination = destination
                } else {
                    findFuelInstance.viewModel.searchRoute(destination.settings)
                }
            }

            // The navigation preview opens with the link's stops (none: the preview picks them).
            destination is AppLinkDestination.NavigationPreview -> {
                // filterIsInstance drops any stop that is not a RouteStopModel, and a null stop
                // list is passed on as null.
                startActivity(TurnByTurnPreviewActivity.createIntent(this, destination.stops?.filterIsInstance<RouteStopModel>()))
            }

            destination is AppLinkDestination.WeighStationDetails -> {
                (fuelSearchViewModel.value as FindFuelViewModel).weighStationDetails.value =
                    WeighStationState(destination.weighStation, routePlannerActive)
            }

            // Nothing opens if the find-fuel fragment is no longer attached to an activity.
            destination is AppLinkDestination.HowItWorks -> {
                val activity: Context? = findFuelInstance.activity
                if (activity != null) {
                    val url = activity.getString(R.string.video_how_brarilia_works_url)
                    activity.startActivity(CustomWebActivity.createIntent(activity, url))
                }
            }

            destination is AppLinkDestination.ExpiredLink -> {
                startActivity(Intent(this, LinkExpiredActivity::class.java))
            }

            destination is AppLinkDestination.NoInternet -> {
                showNoNetworkDialog()
            }
        }
    }

    /**
     * Programmatically select the Purchases tab.
     */
    fun selectPurchasesTab() {
        // The page is set directly first. The menu item is then assigned only if it differs,
        // because assigning a new item fires the selected listener, which runs selectTab and so
        // also starts the sign-in check.
        binding.pagerFragmentContainer.setCurrentItem(2, false)
        binding.navigationMainMenu.apply {
            if (selectedItemId != R.id.option_purchases) {
                selectedItemId = R.id.option_purchases
            }
        }
    }

    /**
     * Shows the pager page of a bottom menu item: 0 dashboard, 1 find fuel, 2 purchases, 3 the
     * dynamic tab, 4 more. Purchases first asks whether the driver is signed in; a guest is sent to
     * sign up. pendingTab keeps the item shown before.
     */
    fun selectTab(itemId: Int): Boolean {
        // Any other id returns false, which tells BottomNavigationView not to mark the item as
        // selected, and nothing else changes.
        val page = when (itemId) {
            R.id.option_dashboard -> 0
            R.id.option_find_fuel -> 1
            R.id.option_purchases -> 2
            R.id.option_dynamic_feature -> 3
            R.id.option_more -> 4
            else -> return false
        }
        // smoothScroll is false, so the page switches without animating through the pages in
        // between.
        binding.pagerFragmentContainer.setCurrentItem(page, false)
        // For example, moving from dashboard to purchases leaves pendingTab = option_dashboard and
        // currentTab = option_purchases.
        pendingTab = currentTab
        currentTab = itemId
        if (itemId == R.id.option_purchases) {
            val signInViewModel = newViewModel
            // The purchases check runs on IO directly in viewModelScope, not as a named job
            // through launchJob.
            signInViewModel.viewModelScope.launch(Dispatchers.IO) {
                NavigationStateLambda(1, signInViewModel).invoke()
            }
        }
        return true
    }

    /**
     * Reloads what the shell shows for the driver: the pending reservations and the dynamic tab.
     */
    fun refreshNavigation() {
        // The dynamic-tab load reuses the job name "loadDynamicFeatureTab", the same name onResume
        // uses.
        val navigationViewModel = newViewModel
        navigationViewModel.refreshReservations()
        navigationViewModel.launchJob(
            "loadDynamicFeatureTab",
            navigationViewModel.viewModelScope.launch(Dispatchers.IO) {
                TabVisibilityLambda(navigationViewModel).invoke()
            },
        )
    }

    /**
     * Binds the pager's pages again from its entries.
     */
    fun refreshFragments() {
        // Does nothing when the pager has no NavigationPagerAdapter.
        getPagerAdapter()?.notifyDataSetChanged()
    }

    fun getPagerAdapter(): NavigationPagerAdapter? = binding.pagerFragmentContainer.adapter as? NavigationPagerAdapter

    /**
     * Builds a fresh list on each read, in entry order. Each entry is cast to FragmentEntry and
     * throws ClassCastException if it is anything else. The result is null before the adapter is
     * set.
     */
    val fragmentList: ArrayList<Fragment>?
        get() {
            val adapter = getPagerAdapter() ?: return null
            return adapter.entries.mapTo(ArrayList()) { (it as FragmentEntry).fragment }
        }

    fun selectInitialPage(intent: Intent?) {
        val navigationMenu = binding.navigationMainMenu
        // When the extra is absent the find-fuel tab is chosen, even though currentTab starts at
        // dashboard. Assigning selectedItemId fires the selected listener, and through it
        // selectTab.
        val initialPage = intent?.extras?.getParcelable<InitialPage>("initial-page")
        navigationMenu.selectedItemId = when (initialPage) {
            null -> R.id.option_find_fuel
            InitialPage.DASHBOARD -> R.id.option_dashboard
            InitialPage.MORE -> R.id.option_more
            InitialPage.PURCHASES -> R.id.option_purchases
            InitialPage.SPEND -> R.id.option_dynamic_feature
            InitialPage.FIND_FUEL -> R.id.option_find_fuel
        }
        // The badge coroutine is started on each call, so once from onCreate and again for every
        // new intent.
        lifecycleScope.launch { NavigationBadgeCoroutine(this@MainNavigationActivity).invoke() }
    }

    override fun selectFindFuelTab() {
        binding.navigationMainMenu.selectedItemId = R.id.option_find_fuel
    }

    /**
     * Parcelled by constant name. createFromParcel throws IllegalArgumentException for a name with
     * no matching constant, and NullPointerException when the string is null.
     */
    enum class InitialPage : Parcelable {
        DASHBOARD,
        FIND_FUEL,
        PURCHASES,
        SPEND,
        MORE;

        /**
         * Returns 0 because no file descriptors are written.
         */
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
        override fun createFromParcel(source: Parcel) = InitialPage.valueOf(source.readString()!!)

        /**
         * Part of the Parcelable.Creator contract for building arrays of InitialPage.
         */
        override fun newArray(size: Int): Array<InitialPage?> = arrayOfNulls(size)
    }

    /**
     * The result is forwarded only to the fragment on screen, and only for page 1 (find fuel) or
     * page 0 (dashboard). Results that arrive on any other page stop after super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (binding.pagerFragmentContainer.currentItem) {
            1 -> findFuelInstance.onActivityResult(requestCode, resultCode, data)
            0 -> (dashboardFragment.value as DashboardFragment).onActivityResult(requestCode, resultCode, data)
            else -> return
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        (diParams.value as ActivityLifecycleTracker).onActivityResumed(this)

        // Inflate the layout and bind each required child view, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.activity_main_navigation, null, false)
        // missingId always names the view being looked up, so the exception reports the first
        // missing one. If main_container is absent, for example, missingId is already
        // R.id.main_container when run returns null.
        var missingId = R.id.loading_circular_indicator
        binding = run {
            val loadingView = ViewBindings.findChildViewById(view, missingId) as View? ?: return@run null
            val loadingIndicator = PartialCircularLoadingIndicatorBinding.bind(loadingView)
            missingId = R.id.main_container
            val mainContainer = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?
                ?: return@run null
            missingId = R.id.navigation_main_menu
            val navigationMainMenu = ViewBindings.findChildViewById(view, missingId) as BottomNavigationView?
                ?: return@run null
            missingId = R.id.pager_fragment_container
            val pagerFragmentContainer = ViewBindings.findChildViewById(view, missingId) as ViewPager2?
                ?: return@run null
            missingId = R.id.section_stalker_view
            val stalkerView = ViewBindings.findChildViewById(view, missingId) as View? ?: return@run null
            val sectionStalker = PartialStalkerUnitBinding.bind(stalkerView)
            // The root is cast to CoordinatorLayout and throws ClassCastException if the layout's
            // root is some other view.
            ActivityMainNavigationBinding(
                view as CoordinatorLayout,
                loadingIndicator,
                mainContainer,
                navigationMainMenu,
                pagerFragmentContainer,
                sectionStalker,
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentViewWithoutApplyingWindowInsets(binding.root)

        setDefaultStatusBar()
        // With decorFitsSystemWindows false, content is drawn behind the system bars, so views
        // must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        registerFragmentCallback(MainNavigationObserver(this, 4))

        // The list order must match selectTab's page numbers, the page checks in onActivityResult
        // and index 3 in currentTabViewModel. The placeholder at index 3 carries id 300 rather
        // than 3.
        val fragments = arrayListOf(
            FragmentEntry(0L, dashboardFragment.value as DashboardFragment),
            FragmentEntry(1L, findFuelInstance),
            FragmentEntry(2L, purchasesFragment.value as PurchasesFragment),
            FragmentEntry(300L, EmptyFragment()),
            FragmentEntry(4L, moreFragment.value as MoreFragment),
        )
        binding.pagerFragmentContainer.apply {
            // Keeps up to three pages alive on each side of the current one. With swiping off,
            // only menu selection changes the page.
            offscreenPageLimit = 3
            isUserInputEnabled = false
            adapter = fragments.let {
                NavigationPagerAdapter(this@MainNavigationActivity).also { adapter -> adapter.entries = it }
            }
        }

        binding.navigationMainMenu.apply {
            bindTabTouchListener(R.id.option_dashboard, NavigationActions(this@MainNavigationActivity, NavigationActions.CHOOSE_DASHBOARD_TAB))
            bindTabTouchListener(R.id.option_find_fuel, NavigationActions(this@MainNavigationActivity, NavigationActions.CHOOSE_FIND_FUEL_TAB))
            bindTabTouchListener(R.id.option_purchases, NavigationActions(this@MainNavigationActivity, NavigationActions.CHOOSE_PURCHASES_TAB))
            bindTabTouchListener(R.id.option_more, NavigationActions(this@MainNavigationActivity, NavigationActions.CHOOSE_MORE_TAB))
            bindTabTouchListener(R.id.option_dynamic_feature, NavigationActions(this@MainNavigationActivity, NavigationActions.CHOOSE_DYNAMIC_TAB))
            // Reselecting the tab on screen leaves it as it is; without this listener the selected
            // listener would run again.
            setOnItemReselectedListener { }
        }
        // The Boolean from selectTab decides whether the menu marks the tapped item as selected.
        binding.navigationMainMenu.setOnItemSelectedListener { item -> selectTab(item.itemId) }

        // This must come after the selected listener is set, because the initial selection has to
        // run selectTab.
        selectInitialPage(intent)

        val navigationState = newViewModel.refreshEvents
        // Each refresh event is handed to FuelCodeStateCoroutine inside lifecycleScope.
        lifecycleScope.launch { collectWhenStarted(navigationState) { FuelCodeStateCoroutine(this@MainNavigationActivity).invoke(it) } }

        // LiveData observers tied to this activity stop receiving when it is destroyed, and they
        // receive only while it is active.
        SettingsDefaultEvent.INSTANCE.observable.observe(this, ObserverAdapter(MainNavigationObserver(this, 5), 24))

        CheckoutCloseEvent.INSTANCE.observable.observe(this, ObserverAdapter(MainNavigationObserver(this, 6), 24))

        val pusherPurchaseFlow = pusherClient.events
        // The same coroutine class handles four sources, chosen by its first argument: 0 for
        // pusher events, 1 for sync events, 2 for view-model events and 3 for view-model state.
        lifecycleScope.launch { collectWhenStarted(pusherPurchaseFlow) { MainNavigationEventCoroutine(0, it, this@MainNavigationActivity).invoke() } }

        newViewModel.zendeskEnabled.observe(this, ObserverAdapter(MainNavigationObserver(this, 0), 24))

        val navigationEvents = newViewModel.syncEvents
        lifecycleScope.launch { collectWhenStarted(navigationEvents) { MainNavigationEventCoroutine(1, it, this@MainNavigationActivity).invoke() } }

        newViewModel.reservations.observe(this, ObserverAdapter(MainNavigationObserver(this, 1), 24))

        newViewModel.variant.observe(this, ObserverAdapter(MainNavigationObserver(this, 2), 24))

        newViewModel.loadBoardAvailable.observe(this, ObserverAdapter(MainNavigationObserver(this, 3), 24))

        val paymentMethodsFlow = newViewModel.events
        lifecycleScope.launch { collectWhenStarted(paymentMethodsFlow) { MainNavigationEventCoroutine(2, it, this@MainNavigationActivity).invoke() } }

        val customerMppFlow = newViewModel.state
        lifecycleScope.launch { collectWhenStarted(customerMppFlow) { MainNavigationEventCoroutine(3, it, this@MainNavigationActivity).invoke() } }

        // Reservations are synced after every observer and collector is in place, and only then is
        // the intent processed.
        newViewModel.syncAllReservations()

        processIntent()

        // A receipt extra opens the transaction details screen on top of this one. onNewIntent
        // does the same for later intents.
        val receipt = intent?.extras?.getParcelable<TransactionUiModel>("receipt")
        receipt?.also {
            startActivity(TransactionDetailsIntents.createIntent(this, it))
        }

        // The back press is handled by a BACK NavigationActions.
        addBackPressedAction { NavigationActions(this, NavigationActions.BACK).invoke() }
    }

    /**
     * The new intent replaces the stored one, is first used for tab selection, then processed.
     */
    public override fun onNewIntent(intent: Intent) {
        // setIntent must come before processIntent, because processIntent reads the activity's
        // intent property.
        super.onNewIntent(intent)
        setIntent(intent)
        selectInitialPage(intent)
        processIntent()
        // An Intercom push ends handling here, so the report flag, drawer tab, receipt and
        // app-link extras on the same intent are ignored.
        if (intent.extras?.getBoolean("handle_intercom_message") == true) {
            Intercom.client().handlePushMessage()
            return
        }
        // The report request is read from the new intent.
        if (intent.getBooleanExtra("should-get-purchases-report", false)) {
            val reportViewModel = newViewModel
            reportViewModel.launchJob(
                "generate-fuel-codes-report",
                reportViewModel.viewModelScope.launch(Dispatchers.IO) {
                    NavigationStateLambda(0, reportViewModel).invoke()
                },
            )
            return
        }
        // A drawer tab switches the find-fuel fragment to the map view of a location search on
        // that tab.
        intent.extras?.getParcelable<FindFuelDrawerTab>("fuel_drawer_tab")?.also {
            findFuelInstance.updateViewState(FindFuelFragmentViewState.LocationSearch(FindFuelFragmentViewState.ViewMode.Map(it)))
        }
        intent.extras?.getParcelable<TransactionUiModel>("receipt")?.also {
            startActivity(TransactionDetailsIntents.createIntent(this, it))
        }

        // App links arriving this way are always handled as if the route planner were not active.
        intent.extras?.getParcelable<AppLinkDestination>("app-link")
            ?.also { handleAppLink(it, false) }
    }

    /**
     * Every resume reloads parameters, the reservations, the driver's invitations and the dynamic
     * feature tab. Named jobs go through launchJob.
     */
    public override fun onResume() {
        // Unlike the other reloads, the first job runs without a dispatcher argument, on
        // viewModelScope's default main dispatcher.
        super.onResume()

        val refreshViewModel = newViewModel
        refreshViewModel.viewModelScope.launch { NavigationStateLambda(3, refreshViewModel).invoke() }
        val parametersViewModel = newViewModel
        parametersViewModel.launchJob(
            "load-all-parameters",
            parametersViewModel.viewModelScope.launch(Dispatchers.IO) {
                NavigationStateLambda(2, parametersViewModel).invoke()
            },
        )
        // Reservations refresh directly. The invitations refresh runs on IO without a job name.
        newViewModel.refreshReservations()
        val updateViewModel = newViewModel
        updateViewModel.viewModelScope.launch(Dispatchers.IO) { InvitationsRefreshLambda(updateViewModel).invoke() }
        val featureViewModel = newViewModel
        featureViewModel.launchJob(
            "loadDynamicFeatureTab",
            featureViewModel.viewModelScope.launch(Dispatchers.IO) {
                TabVisibilityLambda(featureViewModel).invoke()
            },
        )
    }

    /**
     * Placeholder for the dynamic-feature page until something replaces it at index 3.
     */
    class EmptyFragment : Fragment()

    companion object {
        /**
         * Adds the touch listener to one menu item. The function passed in is wrapped by
         * BottomNavigationTouchListener together with the menu view.
         */
        fun BottomNavigationView.bindTabTouchListener(
            itemId: Int,
            function0: () -> Any?,
        ) {
            // function0 is wrapped in a lambda that calls it, and that lambda is attached to the
            // single menu item with this id.
            val touchListener = BottomNavigationTouchListener(this) { function0() }
            setItemOnTouchListener(itemId, touchListener)
        }

        /**
         * initialPage has no default and must always be passed. The Parcelable cast selects the
         * putExtra(String, Parcelable) overload, and a null experimentVariant is stored as a null
         * String extra.
         */
        fun createIntent(
            context: Context,
            firstTimeOpen: Boolean = false,
            showSignUp: Boolean = false,
            initialPage: InitialPage,
            experimentVariant: String? = null,
        ): Intent {
            return Intent(context, MainNavigationActivity::class.java).apply {
                putExtra("first_time_open", firstTimeOpen)
                putExtra("show_sign_up", showSignUp)
                putExtra("experiment_variant", experimentVariant)
                putExtra("initial-page", initialPage as Parcelable)
            }
        }

        /**
         * createIntent with its optional arguments left at their defaults, in the form R8 gave
         * createIntent's default-arguments bridge (the companion, the arguments given, the mask
         * of those left out), as the sign-in screens call it.
         */
        fun createIntentDefaults(companion: Companion, context: Context, initialPage: InitialPage, mask: Int): Intent =
            companion.createIntent(context, initialPage = initialPage)

        /**
         * Sets only the starting page and the drawer tab. In this class the drawer tab extra is
         * read in onNewIntent.
         */
        fun createFindFuelIntent(
            context: Context,
            tab: FindFuelDrawerTab,
        ): Intent {
            return Intent(context, MainNavigationActivity::class.java).apply {
                putExtra("initial-page", InitialPage.FIND_FUEL as Parcelable)
                putExtra("fuel_drawer_tab", tab as Parcelable)
            }
        }

        /**
         * The report flag is read in onNewIntent, where it starts the "generate-fuel-codes-report"
         * job and ends that intent's handling.
         */
        fun createReportIntent(context: AppCompatActivity, initialPage: InitialPage, shouldGetPurchasesReport: Boolean = false): Intent {
            return Intent(context, MainNavigationActivity::class.java).apply {
                putExtra("initial-page", initialPage as Parcelable)
                putExtra("should-get-purchases-report", shouldGetPurchasesReport)
            }
        }
    }
}
