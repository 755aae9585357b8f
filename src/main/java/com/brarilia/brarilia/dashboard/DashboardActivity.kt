/*
 * Hosts the main screen: a ViewPager2 with five fragment pages that the user cannot swipe, driven
 * by a bottom navigation menu. The menu's listener moves the pager and recolours the status bar,
 * or refuses the tab and opens an account dialog while options are locked. Observers set up in
 * setupObservers read LiveData from MainDashboardViewModel and the event providers, then update
 * the shared stalker section, connect or disconnect the client from getPusherClient, and open
 * checkout, payment and sign-up screens. Flags carry state across these asynchronous steps; for
 * example, the fuel codes tab switches pages only once the account session is reported found.
 * Fragments call back through the Actions interfaces wired in onAttachFragment.
 */
package com.brarilia.brarilia.dashboard

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.fragment.CreateAccountDialog
import com.brarilia.brarilia.base.BackActionNavigation
import com.brarilia.brarilia.checkout.action.StartStripePaymentsScreen
import com.brarilia.brarilia.checkout.event.FuelPurchaseEvent
import com.brarilia.brarilia.checkout.event.FuelPurchaseEventProvider
import com.brarilia.brarilia.checkout.event.BrariliaPayFailed
import com.brarilia.brarilia.checkout.event.ReceiptClosedEvent
import com.brarilia.brarilia.checkout.fragment.CheckoutFragment
import com.brarilia.brarilia.checkout.fragment.SaveWithBankAccountDialog
import com.brarilia.brarilia.checkout.model.TransactionUIModel
import com.brarilia.brarilia.checkout.viewmodel.state.BrariliaPayUpdateEventState
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.connectivity.ConnectivityCheckerActivity
import com.brarilia.brarilia.dashboard.adapter.DashboardPagesAdapter
import com.brarilia.brarilia.dashboard.event.CheckoutModalEventProvider
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.dashboard.viewmodel.MainDashboardViewModel
import com.brarilia.brarilia.dashboard.viewmodel.state.AccountSessionState
import com.brarilia.brarilia.dashboard.viewmodel.state.ReservationsState
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.checkout.entity.SaveWithBankStateEntity
import com.brarilia.brarilia.extensions.changeStatusBarColor
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.fuelcodes.fragment.FuelCodesReportFragment
import com.brarilia.brarilia.fuelcodes.fragment.TransactionDetailsFragment
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.intercom.IntercomHelper
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.mudflapcard.event.BrariliaCardEventProvider
import com.brarilia.brarilia.onboarding.model.RegionUIModel
import com.brarilia.brarilia.payment.PaymentManagerActivity
import com.brarilia.brarilia.pusher.event.PusherReservationEvent
import com.brarilia.brarilia.pusher.extension.getPusherClient
import com.brarilia.brarilia.settings.event.LogInEventProvider
import com.brarilia.brarilia.settings.event.SignInEvent
import com.brarilia.brarilia.settings.fragment.MoreFragment
import com.brarilia.brarilia.settings.viewmodel.state.PaymentCredentialsState
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopSearchState
import com.brarilia.brarilia.uxcam.UXCamHelper
import kotlinx.android.parcel.Parcelize
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

class DashboardActivity :
    ConnectivityCheckerActivity(),
    DashboardFragment.Actions, CheckoutFragment.Actions,
    FuelCodesReportFragment.Actions, TransactionDetailsFragment.Actions, CreateAccountDialog.Actions {

    /**
     * Public keys are intent extras read by the helpers at the bottom of the class. The private
     * indices must match the order of dashboardPages: 0 dashboard, 1 find fuel, 2 fuel codes, 3
     * more, 4 transaction details.
     */
    companion object {
        const val INITIAL_PAGE = "initial-page"
        const val INITIAL_REGION = "initial_region"
        const val SHOW_ADD_PAYMENT_SCREEN = "show-add-payment-screen"
        const val SHOW_SIGN_UP_FORM = "show_sign_up"
        const val FIRST_TIME_OPEN = "first_time_open"

        private const val DASHBOARD_PAGE_INDEX = 0
        private const val SEARCH_FUEL_PAGE_INDEX = 1
        private const val FUEL_CODES_INDEX = 2
        private const val MORE_SECTION_INDEX = 3
        private const val TRANSACTION_DETAILS_SECTION_INDEX = 4
    }

    /**
     * Set when the stalker section's View button is tapped for a single reservation. The
     * truckStopSearchState observer then passes it to the checkout dialog.
     */
    private var reservationId: String? = null
    /**
     * Last receipt passed to onReceiptDismissed. The save-with-bank-account observer reads it, and
     * shows nothing while it is null.
     */
    private var transaction: TransactionUIModel? = null

    /**
     * True when the fuel codes tab hid a visible stalker section. showStalkerView then makes the
     * section visible again when another tab is chosen.
     */
    private var showActiveReservations = false
    /**
     * Set when the fuel codes tab found no account session and sign-up was launched. On a later
     * log-in event the pager jumps straight to fuel codes and the flag is cleared.
     */
    private var tryingToSeeFuelCodes = false

    /**
     * Menu item id the user tried to open while options were locked. After log-in it is
     * re-selected, and it is cleared when the create-account options are dismissed.
     */
    private var selectedOptionLocked: Int? = null
    /**
     * Mirrors the last truckStopsRestrictions value. While true, the dashboard, fuel codes and
     * more tabs are refused; find fuel is never refused.
     */
    private var areOptionsLocked = false

    /**
     * Decides which page the fuel codes tab lands on once the session is found: transaction
     * details (index 4) when true, the codes report (index 2) otherwise.
     */
    private var isShowingTransactionDetails = false

    /**
     * Current and previous accepted menu item ids, updated only when the navigation listener
     * returns true.
     */
    private var currentMenuOptionSelected: Int = R.id.option_dashboard
    private var lastMenuOptionSelected: Int = R.id.option_dashboard

    private val viewModel: MainDashboardViewModel by viewModel()

    /**
     * Each page fragment prefers an instance the fragment manager already holds, such as one
     * restored after recreation, and only builds a new one when none exists. Instances are created
     * on first access, which for find fuel reads the launch intent's extras.
     */
    private val fuelCodesReportFragment: FuelCodesReportFragment by lazy {
        supportFragmentManager.fragments
            .filterIsInstance(FuelCodesReportFragment::class.java).firstOrNull()
            ?: FuelCodesReportFragment()
    }

    private val fuelSearchFragment: FindFuelFragment by lazy {
        supportFragmentManager.fragments
            .filterIsInstance(FindFuelFragment::class.java).firstOrNull()
            ?: FindFuelFragment.newInstance(
                FindFuelFragmentViewState.ShowSearchByLocation(),
                shouldShowSignUpForm(),
                getInitialRegionsFromParams()
            )
    }

    private val dashboardFragment: DashboardFragment by lazy {
        supportFragmentManager.fragments
            .filterIsInstance(DashboardFragment::class.java).firstOrNull()
            ?: DashboardFragment()
    }

    private val moreFragment: MoreFragment by lazy {
        supportFragmentManager.fragments
            .filterIsInstance(MoreFragment::class.java).firstOrNull()
            ?: MoreFragment()
    }

    private val transactionDetailsFragment: TransactionDetailsFragment by lazy {
        supportFragmentManager.fragments
            .filterIsInstance(TransactionDetailsFragment::class.java).firstOrNull()
            ?: TransactionDetailsFragment()
    }

    /**
     * Order is significant: the list position of each fragment is the pager index used by the
     * companion constants and by onActivityResult.
     */
    private val dashboardPages: List<Fragment> by lazy {
        arrayListOf(
            dashboardFragment,
            fuelSearchFragment,
            fuelCodesReportFragment,
            moreFragment,
            transactionDetailsFragment
        )
    }

    private val dashboardPagesAdapter: DashboardPagesAdapter by lazy {
        DashboardPagesAdapter(this, dashboardPages)
    }

    /**
     * setContentView must precede the setup calls because they all use findViewById. The pager
     * adapter and navigation listener must also exist before showInitialPage, since selecting a
     * menu item runs the listener, which moves the pager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeStatusBarColorWithLightTheme(this, getColor(android.R.color.white))
        setContentView(R.layout.activity_dashboard)
        setupPagerAdapter()

        setupMainNavigation()

        setupObservers()

        showInitialPage()

        viewModel.syncAllBrariliaReservations()
        redirectToSignupScreen()
    }

    /**
     * Hands this activity to each fragment as its Actions callback, including fragments restored
     * by the system and the checkout dialog when shown. Other fragment types get no callback here.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        when (fragment) {
            is DashboardFragment -> fragment.setActions(this)
            is FuelCodesReportFragment -> fragment.setActions(this)
            is TransactionDetailsFragment -> fragment.setActions(this)
            is CheckoutFragment -> fragment.setActions(this)
        }
    }

    /**
     * Forwards the result only to the page currently shown, and only when that page is the
     * dashboard or find fuel. Other pages never receive it from here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val pager = findViewById<ViewPager2>(R.id.pager_fragment_container)

        when (pager.currentItem) {
            DASHBOARD_PAGE_INDEX -> dashboardPages[DASHBOARD_PAGE_INDEX].onActivityResult(
                requestCode,
                resultCode,
                data
            )
            SEARCH_FUEL_PAGE_INDEX -> fuelSearchFragment.onActivityResult(requestCode, resultCode, data)
        }

        // When the request code is 6000, UXCam recording resumes and payment methods are synced
        // again, whichever page is current.
        if (requestCode == 6000) {
            UXCamHelper.resumeRecording()
            viewModel.syncPaymentMethods()
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on every return to the foreground, including coming back from sign-up or payment
     * activities, so card registration, parameters, reservations, invitations and restrictions are
     * reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.syncBrariliaCardRegistration()
        viewModel.loadAllParameters()
        viewModel.refreshReservations()
        viewModel.syncInvitations()
        viewModel.loadTruckStopsRestrictions()
    }

    /**
     * Asks each page that implements BackActionNavigation, in list order, and stops at the first
     * one returning true. Pages before it have still been asked. If none handles the press, the
     * default back behaviour runs.
     */
    override fun onBackPressed() {
        val iBackListener = dashboardPages.filterIsInstance<BackActionNavigation>()
            .firstOrNull { it.onBackPressed() }

        if (iBackListener == null) {
            super.onBackPressed()
        }
    }

    /**
     * Forgets the tab the user tried to open while locked, so a later log-in does not jump to it.
     */
    override fun onOptionsDismissed() {
        selectedOptionLocked = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onMessageEvent(event: BrariliaPayFailed) {
        viewModel.refreshReservations()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onMessageEvent(event: ReceiptClosedEvent) {
        viewModel.refreshReservations()
    }

    /**
     * Pusher reservation events are processed only while the activity is resumed. Events that
     * arrive while it is started but paused are dropped here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PusherReservationEvent) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            viewModel.getEventInformation(event)
        }
    }

    /**
     * Sign-up is launched with "show-initial-mode" set to true when the launch intent asks for it.
     * Otherwise the guest state is updated in the view model.
     */
    private fun redirectToSignupScreen() {
        if (shouldShowSignUpForm()) {
            val bundle = Bundle()
            bundle.putBoolean("show-initial-mode", true)
            startActivity(this, SignUpActivity::class.java, bundle)
        } else {
            viewModel.updateGuest()
        }
    }

    /**
     * Setting selectedItemId runs the navigation listener, which switches the pager. No
     * INITIAL_PAGE extra, or no extras at all, falls to the else branch and opens find fuel.
     */
    private fun showInitialPage() {
        when (getInitialPage()) {
            InitialPage.DASHBOARD -> findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId =
                R.id.option_dashboard
            InitialPage.MORE -> findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId =
                R.id.option_more
            InitialPage.FUEL_CODES -> findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId =
                R.id.option_fuel_codes
            InitialPage.FIND_FUEL -> findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId =
                R.id.option_find_fuel
            else -> findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId =
                R.id.option_find_fuel
        }

        // With SHOW_ADD_PAYMENT_SCREEN set, sign-up is launched after the initial tab is chosen.
        // The payment screen itself opens from the paymentCredentialsState observer after log-in.
        if (shouldShowAddPaymentScreen()) {
            startActivity(this, SignUpActivity::class.java)
        }
    }

    /**
     * Returns null when the intent has no extras or no INITIAL_PAGE value.
     */
    private fun getInitialPage() =
        intent?.extras?.getParcelable<InitialPage>(INITIAL_PAGE)

    private fun setupObservers() {
        // Both sign-in branches end by reloading the truck stop restrictions, which can relock or
        // unlock the menu.
        LogInEventProvider.observable.observe(this) { event ->
            IntercomHelper.showInAppPopUps()

            when (event) {
                is SignInEvent.LogInEvent -> {
                    if (shouldShowSignUpForm()) {
                        viewModel.updateGuest()
                    }

                    if (tryingToSeeFuelCodes) {
                        findViewById<ViewPager2>(R.id.pager_fragment_container).setCurrentItem(
                            FUEL_CODES_INDEX, false
                        )
                        tryingToSeeFuelCodes = false
                    }

                    if (shouldShowAddPaymentScreen()) {
                        viewModel.loadPaymentCredentials()
                    }

                    viewModel.syncAllBrariliaReservations()
                    // The unlock must happen before re-selecting the locked tab. Otherwise the
                    // navigation listener would refuse it again and reopen the create-account
                    // dialog.
                    areOptionsLocked = false
                    selectedOptionLocked?.let {
                        findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId =
                            it
                    }
                    selectedOptionLocked = null
                }
                is SignInEvent.LogOutEvent -> {
                    // On log-out the stalker section is hidden, all client connections from
                    // getPusherClient are dropped, and the details flag is reset. The fuel codes
                    // tab then opens the codes report rather than a stale transaction.
                    hideStalkerView()
                    getPusherClient(this)?.disconnectAll()
                    isShowingTransactionDetails = false
                }
            }

            viewModel.loadTruckStopsRestrictions()
        }

        // Any card event sends the user to the find fuel tab.
        BrariliaCardEventProvider.observable.observe(this) {
            findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId =
                R.id.option_find_fuel
        }

        FuelPurchaseEventProvider.observable.observe(this) { event ->
            when (event) {
                // closeTransactionDetails already selects the fuel codes tab through
                // showFuelCodes; the following assignment selects it again.
                FuelPurchaseEvent.ShowCodes, is FuelPurchaseEvent.BarcodePurchase -> {
                    closeTransactionDetails()
                    findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId =
                        R.id.option_fuel_codes
                }
                FuelPurchaseEvent.BrariliaPayReservation, FuelPurchaseEvent.CancelledBrariliaPayReservation -> {
                    viewModel.refreshReservations()
                }
            }
        }

        // The fuel codes tab does not move the pager itself: it asks for the account session, and
        // this observer finishes the switch. Found moves the pager only while that tab is still
        // selected. NotFound records the attempt and sends the user to sign-up.
        viewModel.accountSessionState.observe(this) { state ->
            when (state) {
                is AccountSessionState.Found -> {
                    if (findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId ==
                        R.id.option_fuel_codes
                    ) {
                        tryingToSeeFuelCodes = false
                        changeStatusBarColorWithLightTheme(this, getColor(R.color.white))
                        if (isShowingTransactionDetails) {
                            findViewById<ViewPager2>(R.id.pager_fragment_container).setCurrentItem(
                                TRANSACTION_DETAILS_SECTION_INDEX,
                                false
                            )
                        } else {
                            findViewById<ViewPager2>(R.id.pager_fragment_container).setCurrentItem(
                                FUEL_CODES_INDEX, false
                            )
                        }
                    }
                }
                is AccountSessionState.NotFound -> {
                    tryingToSeeFuelCodes = true
                    hideStalkerView()
                    getPusherClient(this)?.disconnectAll()
                    startActivity(this, SignUpActivity::class.java)
                }
            }
        }

        // Found with more than one reservation shows a count summary whose button opens fuel
        // codes. Otherwise the first reservation's payment state picks the layout; an empty list
        // leaves the fields as they were.
        viewModel.reservationsState.observe(this) { state ->
            when (state) {
                is ReservationsState.Found -> {
                    val reservationsCount = state.reservations.size

                    if (reservationsCount > 1) {
                        findViewById<View>(R.id.section_stalker_view).apply {
                            findViewById<AppCompatTextView>(R.id.textCodesCount).text =
                                getString(R.string.title_codes, reservationsCount)
                            findViewById<AppCompatTextView>(R.id.textTruckStopName).visibility =
                                View.GONE
                            findViewById<AppCompatTextView>(R.id.textState).visibility =
                                View.GONE
                            findViewById<Group>(R.id.groupCode).visibility =
                                View.GONE
                            findViewById<AppCompatTextView>(R.id.textCodesCount).visibility =
                                View.VISIBLE
                            findViewById<MaterialButton>(R.id.buttonView).text =
                                getString(R.string.title_view_codes)
                            findViewById<MaterialButton>(R.id.buttonView).setDebouncedVibratedClickListener {
                                showFuelCodes()
                            }
                        }
                    } else {
                        state.reservations.firstOrNull()?.let { reservation ->
                            findViewById<View>(R.id.section_stalker_view).apply {
                                findViewById<AppCompatTextView>(R.id.textCodesCount).visibility =
                                    View.GONE

                                // READY_TO_REDEEM and REDEEMING start listening for driver events
                                // for the user id. REDEEMED and the failure states disconnect. Any
                                // other state leaves the text untouched but still sets up the
                                // button.
                                when (reservation.entity.easyPayStatus) {
                                    BrariliaPayState.READY_TO_REDEEM -> {
                                        getPusherClient(this@DashboardActivity)?.initDriverEvents(
                                            state.userId
                                        )
                                        showReadyToRedeemStalkerViewInfo(
                                            reservation.truckStopName,
                                            reservation.voucherCode
                                        )
                                    }
                                    BrariliaPayState.REDEEMING -> {
                                        getPusherClient(this@DashboardActivity)?.initDriverEvents(
                                            state.userId
                                        )
                                        showRedeemingStalkerViewInfo(reservation.truckStopName)
                                    }
                                    BrariliaPayState.REDEEMED -> {
                                        getPusherClient(this@DashboardActivity)?.disconnect()
                                        showRedeemedStalkerViewInfo(reservation.truckStopName)
                                    }
                                    BrariliaPayState.CANCELED,
                                    BrariliaPayState.PAYMENT_FAILED,
                                    BrariliaPayState.PARTIAL_PAYMENT_FAILED -> {
                                        getPusherClient(this@DashboardActivity)?.disconnect()
                                        showRedeemedStalkerPaymentFailedInfo(reservation.truckStopName)
                                    }
                                    else -> {
                                    }
                                }

                                // The View button stores the reservation id, then starts a truck
                                // stop search. The truckStopSearchState observer opens the
                                // checkout dialog with that id once the stop is found.
                                findViewById<MaterialButton>(R.id.buttonView).apply {
                                    text = getString(R.string.title_view)
                                    setDebouncedVibratedClickListener {
                                        this@DashboardActivity.reservationId = reservation.entity.id
                                        viewModel.searchTruckStop(reservation.entity.truckStopId)
                                    }
                                }
                            }
                        }
                    }

                    // The section stays hidden on the fuel codes tab, which hides it itself when
                    // selected.
                    if (findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId !=
                        R.id.option_fuel_codes
                    ) {
                        findViewById<View>(R.id.section_stalker_view).visibility = View.VISIBLE
                    }
                }
                is ReservationsState.NotFound -> {
                    hideStalkerView()
                    getPusherClient(this)?.disconnect()
                }
            }
        }

        // Only a Found result opens checkout. It uses whatever reservationId was last stored,
        // which stays null for stops opened without a reservation.
        viewModel.truckStopSearchState.observe(this) { state ->
            if (state is TruckStopSearchState.Found) {
                showCheckoutDialog(state.truckStop, reservationId)
            }
        }

        // Fed by getEventInformation for Pusher reservation events. Check-out and payment failure
        // end the connection, because the reservation has reached a final state.
        viewModel.brariliaPayUpdateEventState.observe(this) { state ->
            when (state) {
                is BrariliaPayUpdateEventState.CheckIn -> {
                    showRedeemingStalkerViewInfo(state.truckStop.name)
                }
                is BrariliaPayUpdateEventState.CheckOut -> {
                    getPusherClient(this)?.disconnect()
                    showRedeemedStalkerViewInfo(state.truckStop.name)
                }
                is BrariliaPayUpdateEventState.PaymentFailed -> {
                    getPusherClient(this)?.disconnect()
                    showRedeemedStalkerPaymentFailedInfo(state.truckStop.name)
                }
            }
        }

        // After either payment screen is launched, the SHOW_ADD_PAYMENT_SCREEN extra is removed.
        // Later log-ins then read false and do not load credentials again.
        viewModel.paymentCredentialsState.observe(this) { state ->
            when (state) {
                is PaymentCredentialsState.PaymentSelectorAvailable -> {
                    startActivity(this, PaymentManagerActivity::class.java)
                    intent?.removeExtra(SHOW_ADD_PAYMENT_SCREEN)
                }
                is PaymentCredentialsState.StripeFlowAvailable -> {
                    StartStripePaymentsScreen.perform(
                        this,
                        state.credentials,
                        state.paymentMethodId
                    )
                    intent?.removeExtra(SHOW_ADD_PAYMENT_SCREEN)
                }
                else -> {
                }
            }
        }

        // runCatching swallows any exception thrown while updating the menu. When that happens the
        // lock flag is not updated either, because the assignment sits inside the block.
        viewModel.truckStopsRestrictions.observe(this) { enabled ->
            runCatching {
                // Enabled forces the find fuel tab and swaps the icons at menu positions 0, 2 and
                // 3 to locked variants. Position 1 keeps its icon, and disabled restores the
                // normal icons.
                if (enabled) {
                    findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId =
                        R.id.option_find_fuel

                    findViewById<BottomNavigationView>(R.id.navigation_main_menu).menu.getItem(0)
                        .icon = ContextCompat.getDrawable(this, R.drawable.ic_dashboard_locked)
                    findViewById<BottomNavigationView>(R.id.navigation_main_menu).menu.getItem(2)
                        .icon = ContextCompat.getDrawable(this, R.drawable.ic_purchase_locked)
                    findViewById<BottomNavigationView>(R.id.navigation_main_menu).menu.getItem(3)
                        .icon = ContextCompat.getDrawable(this, R.drawable.ic_more_locked)
                } else {
                    findViewById<BottomNavigationView>(R.id.navigation_main_menu).menu.getItem(0)
                        .icon = ContextCompat.getDrawable(this, R.drawable.ic_fuel_indicator)
                    findViewById<BottomNavigationView>(R.id.navigation_main_menu).menu.getItem(2)
                        .icon = ContextCompat.getDrawable(this, R.drawable.ic_wallet)
                    findViewById<BottomNavigationView>(R.id.navigation_main_menu).menu.getItem(3)
                        .icon = ContextCompat.getDrawable(this, R.drawable.ic_menu)
                }
                areOptionsLocked = enabled
            }
        }

        // Shown only for the Available and BankAccountLinked states, and only after a receipt was
        // dismissed. The linked state is passed as a boolean so the dialog can tell them apart.
        viewModel.saveWithBankAccountState.observe(this) { state ->
            if (state is SaveWithBankStateEntity.Available || state is SaveWithBankStateEntity.BankAccountLinked) {
                transaction?.let { transaction ->
                    SaveWithBankAccountDialog.newInstance(
                        transaction.savings,
                        transaction.bankAccountSavings,
                        (state is SaveWithBankStateEntity.BankAccountLinked)
                    ).show(
                        supportFragmentManager,
                        "SaveWithBankAccountDialog"
                    )
                }
            }
        }
    }

    private fun showCheckoutDialog(truckStop: TruckStopUIModel, reservationId: String?) {
        CheckoutFragment.newInstance(truckStop, reservationId)
            .show(supportFragmentManager, "checkoutDialog")
    }

    /**
     * Each stalker helper below also dismisses the find fuel page's mini details section, if it
     * exists. Calling them can create that fragment lazily.
     */
    internal fun showReadyToRedeemStalkerViewInfo(truckStopName: String?, voucherCode: String?) {
        findViewById<View>(R.id.section_stalker_view).apply {
            findViewById<AppCompatTextView>(R.id.textTruckStopName).text = truckStopName
            findViewById<AppCompatTextView>(R.id.textCode).text = voucherCode
            findViewById<AppCompatTextView>(R.id.textState).visibility = View.GONE
            findViewById<Group>(R.id.groupCode).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.textTruckStopName).visibility = View.VISIBLE
        }

        val truckStopMiniDetailsSection = fuelSearchFragment.getTruckStopMiniDetailsSection()
        truckStopMiniDetailsSection?.dismissTruckStopMiniDetails()
    }

    /**
     * Hides the voucher code group and shows the stop name with the all-set-to-fuel message.
     */
    internal fun showRedeemingStalkerViewInfo(truckStopName: String?) {
        findViewById<View>(R.id.section_stalker_view).apply {
            findViewById<Group>(R.id.groupCode).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.textTruckStopName).text = truckStopName
            findViewById<AppCompatTextView>(R.id.textState).text =
                getString(R.string.title_all_set_to_fuel)
            findViewById<AppCompatTextView>(R.id.textTruckStopName).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.textState).visibility = View.VISIBLE
        }

        val truckStopMiniDetailsSection = fuelSearchFragment.getTruckStopMiniDetailsSection()
        truckStopMiniDetailsSection?.dismissTruckStopMiniDetails()
    }

    /**
     * Here the labels swap roles: the stop name row shows the receipt title, and the state row
     * shows the stop name. It then posts BrariliaPayPurchase, for which this activity's own
     * FuelPurchaseEvent observer has no branch.
     */
    internal fun showRedeemedStalkerViewInfo(truckStopName: String?) {
        findViewById<View>(R.id.section_stalker_view).apply {
            findViewById<Group>(R.id.groupCode).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.textTruckStopName).text =
                getString(R.string.title_receipt)
            findViewById<AppCompatTextView>(R.id.textState).text = truckStopName
            findViewById<AppCompatTextView>(R.id.textTruckStopName).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.textState).visibility = View.VISIBLE
        }

        val truckStopMiniDetailsSection = fuelSearchFragment.getTruckStopMiniDetailsSection()
        truckStopMiniDetailsSection?.dismissTruckStopMiniDetails()

        FuelPurchaseEventProvider.postEvent(FuelPurchaseEvent.BrariliaPayPurchase)
    }

    /**
     * Same layout as the redeemed view, with the payment-failed title in place of the receipt
     * title.
     */
    internal fun showRedeemedStalkerPaymentFailedInfo(truckStopName: String?) {
        findViewById<View>(R.id.section_stalker_view).apply {
            findViewById<Group>(R.id.groupCode).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.textTruckStopName).text =
                getString(R.string.title_your_payment_failed)
            findViewById<AppCompatTextView>(R.id.textState).text = truckStopName
            findViewById<AppCompatTextView>(R.id.textTruckStopName).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.textState).visibility = View.VISIBLE
        }

        val truckStopMiniDetailsSection = fuelSearchFragment.getTruckStopMiniDetailsSection()
        truckStopMiniDetailsSection?.dismissTruckStopMiniDetails()
    }

    /**
     * With five pages, a limit of 4 keeps every page alive whichever one is current. Disabling
     * user input means pages change only through setCurrentItem calls.
     */
    private fun setupPagerAdapter() {
        findViewById<ViewPager2>(R.id.pager_fragment_container).apply {
            offscreenPageLimit = 4
            isUserInputEnabled = false
            adapter = dashboardPagesAdapter
        }
    }

    private fun setupMainNavigation() {
        // Returning false keeps the previous item highlighted, as for refused locked tabs and
        // unknown ids. Only when true is returned do the current and last ids shift.
        findViewById<BottomNavigationView>(R.id.navigation_main_menu).setOnNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.option_dashboard -> {
                    if (!areOptionsLocked) {
                        tryingToSeeFuelCodes = false
                        // The dashboard is the only tab that uses the primary-dark status bar
                        // colour; the other tabs switch to white with the light theme.
                        changeStatusBarColor(this, getColor(R.color.colorPrimaryDark))
                        findViewById<ViewPager2>(R.id.pager_fragment_container).setCurrentItem(
                            DASHBOARD_PAGE_INDEX, false
                        )
                        showStalkerView()
                    } else {
                        selectedOptionLocked = menuItem.itemId
                        showCreateAccountDialog()
                        return@setOnNavigationItemSelectedListener false
                    }
                }
                R.id.option_find_fuel -> {
                    tryingToSeeFuelCodes = false
                    changeStatusBarColorWithLightTheme(
                        this,
                        getColor(android.R.color.white)
                    )

                    findViewById<ViewPager2>(R.id.pager_fragment_container).setCurrentItem(
                        SEARCH_FUEL_PAGE_INDEX, false
                    )
                    showStalkerView()
                }
                // This branch changes no page. It requests the account session and hides a visible
                // stalker section, remembering through showActiveReservations to show it again
                // when the user leaves the tab.
                R.id.option_fuel_codes -> {
                    if (!areOptionsLocked) {
                        changeStatusBarColorWithLightTheme(
                            this,
                            getColor(android.R.color.white)
                        )

                        viewModel.loadAccountSession()
                        findViewById<View>(R.id.section_stalker_view).apply {
                            if (visibility == View.VISIBLE) {
                                visibility = View.GONE
                                showActiveReservations = true
                            }
                        }
                    } else {
                        selectedOptionLocked = menuItem.itemId
                        showCreateAccountDialog()
                        return@setOnNavigationItemSelectedListener false
                    }
                }
                R.id.option_more -> {
                    if (!areOptionsLocked) {
                        tryingToSeeFuelCodes = false
                        changeStatusBarColorWithLightTheme(
                            this,
                            getColor(android.R.color.white)
                        )

                        findViewById<ViewPager2>(R.id.pager_fragment_container).setCurrentItem(
                            MORE_SECTION_INDEX, false
                        )
                        showStalkerView()
                    } else {
                        selectedOptionLocked = menuItem.itemId
                        showCreateAccountDialog()
                        return@setOnNavigationItemSelectedListener false
                    }
                }
                else -> return@setOnNavigationItemSelectedListener false
            }
            lastMenuOptionSelected = currentMenuOptionSelected
            currentMenuOptionSelected = menuItem.itemId

            return@setOnNavigationItemSelectedListener true
        }
    }

    private fun showCreateAccountDialog() {
        CreateAccountDialog().also {
            it.show(supportFragmentManager, "CreateAccountModalDialog")
        }
    }

    /**
     * Restores the section only if the fuel codes tab hid it. For example, visible → fuel codes
     * (hidden, flag true) → find fuel (visible, flag false).
     */
    private fun showStalkerView() {
        if (showActiveReservations) {
            findViewById<View>(R.id.section_stalker_view).visibility = View.VISIBLE
            showActiveReservations = false
        }
    }

    /**
     * Clearing the flag as well stops a later tab change from making the section visible again.
     */
    internal fun hideStalkerView() {
        showActiveReservations = false
        findViewById<View>(R.id.section_stalker_view).visibility = View.GONE
    }

    override fun onCheckoutDismissed() { /* no-op */ }

    /**
     * Keeps the transaction for the bank account dialog and notifies listeners that checkout
     * closed. Availability is checked only when the purchase did not use a bank account but a bank
     * account discount applied.
     */
    override fun onReceiptDismissed(transaction: TransactionUIModel) {
        this.transaction = transaction
        CheckoutModalEventProvider.postEvent(CheckoutModalEventProvider.Dismissed)

        if (!transaction.usedBankAccount() && transaction.hadBankAccountDiscount()) {
            viewModel.loadSaveWithBankAccountAvailability()
        }
    }

    /**
     * Responds to the no-connectivity callback by showing the no-network dialog.
     */
    override fun onNoNetworkConnectivityDetected() {
        showNoNetworkConnectivityDialog()
    }

    override fun onFindFuelSelected() {
        findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId =
            R.id.option_find_fuel
    }

    /**
     * Both transaction callbacks set the flag first, then select the fuel codes tab. The
     * accountSessionState observer reads the flag to choose page 4 or page 2.
     */
    override fun closeTransactionDetails() {
        isShowingTransactionDetails = false
        showFuelCodes()
    }

    override fun showTransactionDetails(transaction: TransactionUIModel) {
        transactionDetailsFragment.showTransactionInfo(transaction)
        isShowingTransactionDetails = true
        showFuelCodes()
    }

    override fun showReservation(truckStop: TruckStopUIModel, reservationId: String?) {
        showCheckoutDialog(truckStop, reservationId)
    }

    override fun showStopsRouteSearch() {
        findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId =
            R.id.option_find_fuel
    }

    internal fun showFuelCodes() {
        findViewById<BottomNavigationView>(R.id.navigation_main_menu).selectedItemId =
            R.id.option_fuel_codes
    }

    /**
     * getBoolean returns false for a missing key, and the elvis operator covers a null intent or
     * missing extras.
     */
    private fun shouldShowAddPaymentScreen(): Boolean =
        intent?.extras?.getBoolean(SHOW_ADD_PAYMENT_SCREEN) ?: false

    private fun getInitialRegionsFromParams(): RegionUIModel? =
        intent?.extras?.getParcelable(INITIAL_REGION)

    private fun shouldShowSignUpForm(): Boolean =
        intent?.extras?.getBoolean(SHOW_SIGN_UP_FORM) ?: false

    /**
     * Parcelable so a value can travel in the launch intent under INITIAL_PAGE.
     */
    @Parcelize
    enum class InitialPage : Parcelable {
        DASHBOARD,
        FIND_FUEL,
        FUEL_CODES,
        MORE
    }
}
