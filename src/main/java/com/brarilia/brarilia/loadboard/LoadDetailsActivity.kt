package com.brarilia.brarilia.loadboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.admintools.adapter.DetailsAdapter
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.base.dialog.DialogDismissListener
import com.brarilia.brarilia.databinding.ActivityLoadDetailsBinding
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.loadboard.adapter.StopDetailsAdapter
import com.brarilia.brarilia.loadboard.dialog.DialogListener
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.loadboard.viewmodel.LoadDetailViewModel
import com.brarilia.brarilia.loadboard.viewmodel.loadDetails
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A load's details ("load-model"): its route, broker, earnings and equipment, and the actions the
 * load allows (book, call, quote, e-mail). A booking or quote made here is handed back to the
 * caller ("load-details-result") once its confirmation is dismissed.
 */
class LoadDetailsActivity : BaseActivity(), DialogDismissListener, DialogListener {

    lateinit var binding: ActivityLoadDetailsBinding

    val analytics: AnalyticsManager by lazy { LoadDetailsDependencyProvider(this, 0).invoke() as AnalyticsManager }

    val viewModel: LoadDetailViewModel by lazy { LoadDetailsDependencyProvider(this, 1).invoke() as LoadDetailViewModel }

    /** True while the driver's carrier info is not verified: booking, quoting or e-mailing asks for it first. */
    var carrierInfoRequired: Boolean = false

    /** The booking or quote made on this screen; once set, the load's actions are hidden. */
    var bookingIntent: BookingIntentEntity? = null

    var googleMap: GoogleMap? = null

    val stopsAdapter: Lazy<StopDetailsAdapter> = lazy { StopDetailsAdapter().apply { items = arrayListOf() } }

    /** The equipment, weight, length and commodity rows. */
    val detailsAdapter = DetailsAdapter(1).apply { content = mutableListOf() }

    val carrierInfoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoadDetailsResultHandler(this, 0))

    val submitQuoteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoadDetailsResultHandler(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadDetailsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        setDefaultStatusBar()

        binding.listStops.layoutManager = LinearLayoutManager(this)
        binding.listStops.adapter = stopsAdapter.value
        binding.listDetails.layoutManager = LinearLayoutManager(this)
        binding.listDetails.adapter = detailsAdapter

        // A load shown before the map is ready is drawn on it once it is.
        binding.mapView.onCreate(savedInstanceState)
        lifecycleScope.launch {
            googleMap = suspendCoroutine { binding.mapView.getMapAsync(MapReadyResumer(it)) }
            viewModel.loadState.value?.let { LoadDetailsCallback(this@LoadDetailsActivity, 0).invoke(it) }
        }

        // Callback branches: 0 the load, 1 the booking, 2 the carrier-info prompt, 3 the call banner.
        viewModel.loadState.observe(this, Observer(LoadDetailsCallback(this, 0)))
        viewModel.bookingState.observe(this, Observer(LoadDetailsCallback(this, 1)))
        viewModel.carrierPromptState.observe(this, Observer(LoadDetailsCallback(this, 2)))
        viewModel.aiBannerState.observe(this, Observer(LoadDetailsCallback(this, 3)))

        // Without a load there is nothing to show.
        val model = intent?.extras?.getParcelable<LoadUiModel>("load-model") ?: return finish()
        bindHeader(model)
        viewModel.launchJob("loadDetails", viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadDetails(model.entity.id)
        })
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    /** The booking's confirmation was dismissed: the booking goes back to the caller. */
    override fun onDismiss() {
        val booking = bookingIntent ?: return
        setResult(Activity.RESULT_OK, Intent().putExtra("load-details-result", booking))
        finish()
    }

    fun hideLoading() = binding.statusBinding.root.setGone()

    /** The title: where the load is picked up and where it goes. */
    fun bindHeader(model: LoadUiModel) {
        val stops = model.entity.stops
        if (stops.isEmpty()) return
        supportActionBar?.title = "${stops.first().city}, ${stops.first().state} → ${stops.last().city}, ${stops.last().state}"
    }

    /** Once the load is shown, its estimate explains itself when tapped. */
    fun bindLoadDetails(model: LoadUiModel) {
        binding.cardBinding.estimateText.setDebouncedClick { LoadDetailsDialogAction(this, 0).invoke() }
    }

    fun addStopMarker(position: LatLng, iconRes: Int) {
        googleMap?.addMarker(MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(iconRes)))
    }

    fun drawRoute(points: List<LatLng>, width: Float, colorRes: Int) {
        if (points.isEmpty()) return
        googleMap?.addPolyline(PolylineOptions().addAll(points).width(width).color(ContextCompat.getColor(this, colorRes)))
    }

    companion object
}
