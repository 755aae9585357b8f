package com.brarilia.brarilia.truckstop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.dialog.DefaultSuccessBottomDialog
import com.brarilia.brarilia.contentcard.ContentCardsObserver
import com.brarilia.brarilia.databinding.PartialStalkerUnitBinding
import com.brarilia.brarilia.databinding.TruckStopCodeBinding
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.extensions.widget.setAllGone
import com.brarilia.brarilia.extensions.widget.setAllVisible
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.parking.fragment.DismissListener
import com.brarilia.brarilia.parking.model.ParkingStatusUiModel
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionDispatcher
import com.brarilia.brarilia.stalkerunit.PaymentFailed
import com.brarilia.brarilia.stalkerunit.ReadyToRedeem
import com.brarilia.brarilia.stalkerunit.Redeemed
import com.brarilia.brarilia.stalkerunit.Redeeming
import com.brarilia.brarilia.stalkerunit.RequiresAuthentication
import com.brarilia.brarilia.stalkerunit.StalkerMultipleCodes
import com.brarilia.brarilia.stalkerunit.StalkerUnitBinder
import com.brarilia.brarilia.truckstop.adapter.model.TruckStopModel
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import com.brarilia.brarilia.truckstop.viewmodel.state.AmenitiesLoaded
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.core.instance.c
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.databinding.ActivityTruckStopDetailsBinding
import com.brarilia.brarilia.extensions.callSupport
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.settings.event.SettingsEventBus
import com.brarilia.brarilia.truckstop.adapter.ProductDiffAdapter
import com.brarilia.brarilia.truckstop.adapter.TruckStopDetailsAdapter
import com.brarilia.brarilia.truckstop.fragment.LessIftaPriceDialogFragment
import com.brarilia.brarilia.truckstop.fragment.OutOfFuelDialogFragment
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.FleetInfoLambda
import com.brarilia.brarilia.truckstop.viewmodel.LoadDynamicDataLambda2
import com.brarilia.brarilia.truckstop.viewmodel.loadRewards
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel2
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * A truck stop's details: prices, amenities, parking, reservations and the map around it. The
 * stop comes in the launch intent ("truck-stop", TruckStopDetailsIntents); TruckStopDetailsObserver
 * renders what the view model posts, branch by branch, and TruckStopDetailsCallback runs the taps.
 */
class TruckStopDetailsActivity : BaseActivity(), DismissListener {

    lateinit var binding: ActivityTruckStopDetailsBinding

    val analytics: AnalyticsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TruckStopViewModelProvider(this, 0).invoke() as AnalyticsManager
    }
    val analyticsManager: AnalyticsManager get() = analytics

    val viewModel: TruckStopViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        TruckStopViewModelProvider(this, 2).invoke() as TruckStopViewModel2
    }
    val truckStopViewModel: TruckStopViewModel2 get() = viewModel

    /** The driver's reservation channel: its codes are live while a code is ready or redeeming. */
    val reservationHelper: DriverReservationViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TruckStopViewModelProvider(this, 1).invoke() as DriverReservationViewModel
    }

    /** The status bars' appearance, which follows the map style (light bars over the normal map). */
    var windowInsetsController: WindowInsetsControllerCompat? = null

    /** Null until the map is ready (loadMapCoroutine). */
    var map: GoogleMap? = null
    val googleMap: GoogleMap? get() = map

    /** Set when a session starts, so that the next reservations state opens checkout. */
    var checkoutPending = false

    val lessIftaPriceDialog = lazy { LessIftaPriceDialogFragment() }
    val outOfFuelDialog = lazy { OutOfFuelDialogFragment() }

    val adapter = TruckStopDetailsAdapter().apply { listener = TruckStopDetailsObserver(this@TruckStopDetailsActivity, 7) }
    val amenityListAdapter get() = adapter
    val productAdapter = TruckStopDetailsCallback(this, 12).invoke() as ProductDiffAdapter
    val productAdapterAlt = TruckStopDetailsCallback(this, 12).invoke() as ProductDiffAdapter

    fun getDetailsAdapter() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTruckStopDetailsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
        binding.sectionContent.listAmenities.adapter = adapter
        // Four amenities a row; the show-more toggle takes a whole row.
        binding.sectionContent.listAmenities.layoutManager = GridLayoutManager(this, 4).also {
            it.spanSizeLookup = TruckStopSpanSizeLookup(this, it)
        }
        // The stop's products and prices, as the dynamic-data flow lists them (startupCoroutine).
        binding.sectionContent.listProducts.layoutManager = LinearLayoutManager(this)
        binding.sectionContent.listProducts.adapter = productAdapter
        BottomSheetBehavior.from(binding.sectionBottomCheckout).isHideable = true

        binding.map.onCreate(savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY))
        lifecycleScope.launch { loadMapCoroutine(this@TruckStopDetailsActivity, binding.map) }
        binding.buttonFullScreenMap.setThrottledClick {
            startActivity(Intent(this, TruckStopFullScreenMapActivity::class.java).putExtras(intent))
        }

        // Each observed value reaches its own branch of TruckStopDetailsObserver.
        registerFragmentCallback(TruckStopDetailsObserver(this, 1))
        viewModel.bonusDiscountsState.observe(this, Observer(TruckStopDetailsObserver(this, 0)))
        viewModel.parkingStatusState.observe(this, Observer(TruckStopDetailsObserver(this, 0)))
        viewModel.visitedState.observe(this, Observer(TruckStopDetailsObserver(this, 2)))
        CheckoutEventBus.observable.observe(this, Observer(TruckStopDetailsObserver(this, 3)))
        viewModel.truckStopLiveData.observe(this, Observer(TruckStopDetailsObserver(this, 4)))
        viewModel.amenitiesState.observe(this, Observer(TruckStopDetailsObserver(this, 5)))
        viewModel.zendeskState.observe(this, Observer(TruckStopDetailsObserver(this, 6)))
        SettingsEventBus.observable.observe(this, Observer(TruckStopDetailsObserver(this, 8)))
        viewModel.mediatorLiveData1.observe(this, Observer(TruckStopDetailsObserver(this, 11)))
        viewModel.truckStopUiState.observe(this, Observer(TruckStopDetailsObserver(this, 14)))
        viewModel.reservationsState.observe(this, Observer(TruckStopDetailsObserver(this, 17)))
        viewModel.rewardsState.observe(this, Observer(TruckStopDetailsObserver(this, 9)))
        viewModel.loadingState.observe(this, Observer(TruckStopDetailsObserver(this, 15)))
        viewModel._visitedState.observe(this, Observer(TruckStopDetailsObserver(this, 16)))
        viewModel.sessionState.observe(this, Observer(TruckStopDetailsObserver(this, 12)))
        // The driver's reservation and transaction events update this stop's codes.
        lifecycleScope.launch {
            reservationHelper.events.collect { TruckStopEventRefresher(this@TruckStopDetailsActivity, 0, it).refresh(null) }
        }

        intent?.extras?.getParcelable<TruckStopMinimalUiModel>("truck-stop")?.let {
            viewModel.truckStopLiveData.value = it
            updateTruckStop()
        }
        // The product lists and a parking link's report follow the bound stop, which observer 4 binds once the screen starts.
        lifecycleScope.launch {
            lifecycle.withStarted {}
            if (intent?.getBooleanExtra("launch-parking", false) == true) {
                TruckStopDetailsCallback(this@TruckStopDetailsActivity, 9).invoke()
            }
            startupCoroutine(this@TruckStopDetailsActivity, 1)
        }
        // The fleet and the monthly discounts, paired for the fleet-info title (branch 11).
        viewModel.launchJob("fleet-info", viewModel.viewModelScope.launch(Dispatchers.IO, block = FleetInfoLambda(viewModel)))
        viewModel.launchJob("load-monthly-discounts", viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadRewards() })
        lifecycleScope.launch { updateDirectionsLabel(this@TruckStopDetailsActivity) }
    }

    /**
     * The bound stop's name, place and actions: directions, favourite, truck route, parking
     * status and the banners' buttons; then the favourite buttons, banners, tooltip and the
     * stop's content card, each as its helper loads it.
     */
    fun bindViews() {
        val truckStop = viewModel.truckStop ?: return
        supportActionBar?.title = truckStop.name
        binding.sectionContent.run {
            textTruckStopName.text = truckStop.name
            textLocation.text = truckStop.address
            textDistance.text = truckStop.formatDistance(this@TruckStopDetailsActivity)
            textDescription.text = truckStop.description
            buttonGetDirections.setThrottledClick { FavoriteToggleAction(this@TruckStopDetailsActivity, truckStop, 0)() }
            // The fuel-code button checks the session first: signed in, the reservations load and
            // checkout opens; signed out, the sign-up bumper shows.
            sectionBrariliaCheckout.buttonCheckout.setThrottledClick { TruckStopDetailsCallback(this@TruckStopDetailsActivity, 7)() }
            sectionSupport.buttonCallUs.setThrottledClick { callSupport() }
            sectionSupport.buttonChat.setThrottledClick { TruckStopDetailsCallback(this@TruckStopDetailsActivity, 1)() }
        }
        binding.layoutDetails.run {
            buttonFavoriteStar.isSelected = truckStop.entity.isFavorite
            buttonFavoriteStar.setThrottledClick { FavoriteToggleAction(this@TruckStopDetailsActivity, truckStop, 1)() }
            layoutContactSupportBanner.closeButton.setThrottledClick { TruckStopDetailsCallback(this@TruckStopDetailsActivity, 3)() }
            layoutContactSupportBanner.contactSupportConfirmMyAccount.setThrottledClick { TruckStopDetailsCallback(this@TruckStopDetailsActivity, 1)() }
            layoutTwoFaBanner.closeButton.setThrottledClick { TruckStopDetailsCallback(this@TruckStopDetailsActivity, 5)() }
            layoutTwoFaBanner.twoFaBannerConfirmMyAccount.setThrottledClick { TruckStopDetailsCallback(this@TruckStopDetailsActivity, 6)() }
            listOf(layoutStatusButtons.buttonUpdateStatus, layoutStatusButtons.buttonUpdateStatusAlt).forEach {
                it.setThrottledClick { TruckStopDetailsCallback(this@TruckStopDetailsActivity, 8)() }
            }
            listOf(layoutStatusButtons.buttonMoreInfo, layoutStatusButtons.buttonMoreInfoAlt).forEach {
                it.setThrottledClick { TruckStopDetailsCallback(this@TruckStopDetailsActivity, 9)() }
            }
        }
        lifecycleScope.launch { TruckStopFavoriteButtonsUpdater(this@TruckStopDetailsActivity).update() }
        lifecycleScope.launch { TruckStopBannerCollector(this@TruckStopDetailsActivity, 0).collect() }
        lifecycleScope.launch { TruckStopBannerCollector(this@TruckStopDetailsActivity, 1).collect() }
        lifecycleScope.launch { TruckStopDiscountBalloonLauncher(this@TruckStopDetailsActivity).launch() }
        lifecycle.addObserver(ContentCardsObserver(this, TruckStopContentCardListener(this), lifecycleScope))
    }

    /**
     * The stop's main product, as the cache first holds it (the details load the stop's prices when
     * the cache has none yet): its less-IFTA price and the product lists.
     */
    fun bindMainProduct() {
        val truckStop = viewModel.truckStop ?: return
        val prices = viewModel.dependencies.getTruckStopDynamicDataFlowUseCase.getResult(truckStop.entity.id).dataOrNull ?: return
        lifecycleScope.launch {
            val product = ProductUiModel.create(prices.mapNotNull { it.mainProduct() }.first())
            viewModel.mainProductState.value = product
            TruckStopIftaPriceUpdater(product, this@TruckStopDetailsActivity).update()
        }
    }

    /** The amenities a loaded state lists (six and a toggle, or all and a toggle). */
    fun loadAmenities(loadedState: AmenitiesLoaded) {
        adapter.items = loadedState.items.filterIsInstance<TruckStopModel>()
        adapter.notifyDataSetChanged()
    }

    /** The stop's parking status, in its colour; no data shows nothing. */
    fun showParkingStatus(model: ParkingStatusUiModel) = binding.layoutDetails.textParkingStatus.run {
        if (model.parkingStatus == ParkingStatus.NO_DATA) return@run setGone()
        setText(model.getTitleResId())
        setTextColor(getColor(model.getTextColor()))
        setVisible()
    }

    /** The reservation code unit in the given state; the empty notice hides it. */
    fun showStalkerUnit(state: c) = binding.sectionStalkerView.run {
        val codeBinding = TruckStopCodeBinding(sectionStalkerView, buttonView, groupCode, textCode, textCodesCount, textState, textTruckStopName)
        when (state) {
            is ReadyToRedeem -> StalkerUnitBinder.showCodes(codeBinding, state.truckStopName, state.fuelCode, null)
            is Redeemed -> StalkerUnitBinder.showReceipt(codeBinding, state.truckStopName, null)
            is Redeeming -> showStalkerState(state.truckStopName, R.string.title_all_set_to_fuel)
            is RequiresAuthentication -> showStalkerState(state.truckStopName, R.string.title_requires_authentication)
            is PaymentFailed -> showStalkerState(state.truckStopName, R.string.title_your_payment_failed)
            is StalkerMultipleCodes -> {
                setAllGone(groupCode, textState, textTruckStopName)
                textCodesCount.text = state.count.toString()
                textCodesCount.setVisible()
            }
            else -> return@run root.setGone()
        }
        root.setVisible()
    }

    private fun PartialStalkerUnitBinding.showStalkerState(truckStopName: String, title: Int) {
        setAllGone(textCodesCount, groupCode)
        textTruckStopName.setText(title)
        textState.text = truckStopName
        setAllVisible(textTruckStopName, textState)
    }

    /** While a favourite request runs, the star can't be tapped again. */
    fun setLoading(loading: Boolean) {
        binding.layoutDetails.buttonFavoriteStar.isEnabled = !loading
    }

    fun hideCheckoutSheet() {
        BottomSheetBehavior.from(binding.sectionBottomCheckout).state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun showMonthlyDiscountDetails(model: MonthlyDiscountProgramModel) {
        ActionDispatcher(8, this, model)()
    }

    fun showFleetInfo() {
        TruckStopDetailsCallback(this, 10)()
    }

    /** Back closes the screen through this action (while the tooltip balloon is up). */
    fun setOnBalloonDismissListener(action: () -> Any?) = addBackPressedAction { action() }

    /** A parking report the backend took (the sheet closes itself): the driver is thanked and the stop read again. */
    override fun dismiss() {
        DefaultSuccessBottomDialog.newInstance(R.string.description_your_parking_update, R.string.title_thank_you)
            .show(supportFragmentManager, "DefaultSuccessBottomDialog")
        updateTruckStop()
    }

    /** Prices, parking and the out-of-fuel state of the stop, fresh from the server. */
    fun updateTruckStop() {
        val truckStop = viewModel.truckStop ?: intent?.extras?.getParcelable<TruckStopMinimalUiModel>("truck-stop") ?: return
        viewModel.launchJob("load-dynamic-data", viewModel.viewModelScope.launch(Dispatchers.IO) {
            LoadDynamicDataLambda2(viewModel, truckStop.entity.id)()
        })
    }

    /** A driver without an account signs in first (startupCoroutine, selector 0). */
    suspend fun loadSiblingStops() = startupCoroutine(this, 0)

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        binding.map.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.map.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.map.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY) ?: Bundle()
        outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        binding.map.onSaveInstanceState(mapViewBundle)
    }

    companion object {
        private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"

        fun createIntent(
            context: Context,
            truckStop: TruckStopMinimalUiModel,
            launchParking: Boolean = false,
            mapMode: MapModeState? = null,
        ): Intent = TruckStopDetailsIntents.createIntent(context, truckStop, launchParking, mapMode)
    }
}
