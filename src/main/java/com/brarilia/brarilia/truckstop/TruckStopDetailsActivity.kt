package com.brarilia.brarilia.truckstop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.databinding.ActivityTruckStopDetailsBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.settings.event.SettingsEventBus
import com.brarilia.brarilia.truckstop.adapter.ProductDiffAdapter
import com.brarilia.brarilia.truckstop.adapter.TruckStopDetailsAdapter
import com.brarilia.brarilia.truckstop.fragment.LessIftaPriceDialogFragment
import com.brarilia.brarilia.truckstop.fragment.OutOfFuelDialogFragment
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.LoadDynamicDataLambda2
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel2
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A truck stop's details: prices, amenities, parking, reservations and the map around it. The
 * stop comes in the launch intent ("truck-stop", TruckStopDetailsIntents); TruckStopDetailsObserver
 * renders what the view model posts, branch by branch, and TruckStopDetailsCallback runs the taps.
 */
class TruckStopDetailsActivity : BaseActivity() {

    lateinit var binding: ActivityTruckStopDetailsBinding

    val analytics: AnalyticsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TruckStopViewModelProvider(this, 0).invoke() as AnalyticsManager
    }
    val analyticsManager: AnalyticsManager get() = analytics

    val viewModel: TruckStopViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        TruckStopViewModelProvider(this, 2).invoke() as TruckStopViewModel2
    }
    val truckStopViewModel: TruckStopViewModel2 get() = viewModel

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

        intent?.extras?.getParcelable<TruckStopMinimalUiModel>("truck-stop")?.let {
            viewModel.truckStopLiveData.value = it
            updateTruckStop()
        }
        lifecycleScope.launch { startupCoroutine(this@TruckStopDetailsActivity, 1) }
        lifecycleScope.launch { updateDirectionsLabel(this@TruckStopDetailsActivity) }
        if (intent?.getBooleanExtra("launch-parking", false) == true) {
            TruckStopDetailsCallback(this, 9).invoke()
        }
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
