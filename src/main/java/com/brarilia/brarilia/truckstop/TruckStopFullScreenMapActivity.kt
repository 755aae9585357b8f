package com.brarilia.brarilia.truckstop

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import androidx.compose.ui.graphics.vector.d0
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.maps.android.ktx.awaitMap
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.common.location.requestLocationSettings
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.databinding.TruckStopMapBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.widget.SystemBarsInsets
import com.brarilia.brarilia.extensions.widget.setBottomMargin
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setTopMargin
import com.brarilia.brarilia.maps.extension.enableMyLocationIfPermitted
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TruckStopFullScreenMapActivity : BaseActivity() {
    private val viewModel: TruckStopViewModel by viewModel()

    private lateinit var binding: TruckStopMapBinding
    private var windowInsetsController: d0? = null
    private var googleMap: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TruckStopMapBinding.inflate(layoutInflater)
        // Insets are not applied here. onWindowInsets sets the toolbar and container margins
        // instead.
        setContentViewWithoutApplyingWindowInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.r()
        supportActionBar?.u(ContextCompat.getDrawable(this, R.drawable.ic_arrow_white_black_circle))
        enableHomeButton()

        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The status bar is transparent so the map draws beneath it. The toolbar is pushed down by
        // the status bar inset in onWindowInsets.
        window.statusBarColor = Color.TRANSPARENT
        windowInsetsController = d0(
            /* decorView = */ window.decorView,
            /* window = */ window
        )
        windowInsetsController?.s(false)
        windowInsetsController?.r(true)

        // The map keeps its own state in a nested bundle. This key must match the one written in
        // onSaveInstanceState.
        val mapViewBundle = savedInstanceState?.getBundle("MapViewBundleKey")
        val mapView: MapView = binding.map
        // MapView needs every lifecycle call forwarded to it. The remaining calls are in the
        // overrides below.
        mapView.onCreate(mapViewBundle)

        // googleMap stays null until the map is ready, so map-layer taps before then do nothing.
        lifecycleScope.launch { googleMap = mapView.awaitMap() }

        binding.buttonMyLocation.setThrottledClick {
            requestLocationPermission()
        }
        binding.buttonMapLayer.setThrottledClick {
            googleMap?.run {
                // Toggles between normal and hybrid. Any other map type switches to normal.
                mapType = if (mapType == GoogleMap.MAP_TYPE_NORMAL) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL
            }
        }

        val extraTruckStop = intent.extras?.getParcelable<TruckStopMinimalUiModel>("truck-stop")

        // Without the extra, the details keep their layout defaults and the directions button gets
        // no click handler.
        extraTruckStop?.let { truckStop ->
            binding.sectionTruckStopDetails.textTruckStopName.text = truckStop.name
            binding.sectionTruckStopDetails.textStreetAddress.text = truckStop.streetAddress
            binding.sectionTruckStopDetails.buttonGetDirections.setThrottledClick { viewModel.getDirections(truckStop) }
        }

        // Any emission restarts the permission and location-settings flow.
        viewModel.extraState.observe(this) {
            requestLocationPermission()
        }
        viewModel.locationState.observe(this) { intent ->
            startActivity(intent)
        }
    }

    override fun onWindowInsets(insets: SystemBarsInsets) {
        binding.toolbar.setTopMargin(insets.statusBarInsets.top)
        setBottomMargin(insets.navigationBarInsets.bottom, binding.container)
    }

    /**
     * The flow runs permissions, then location settings, then driving directions. Both the
     * permission request and the settings resolution use request code 100, which the result
     * callbacks check.
     */
    private fun requestLocationPermission() {
        val onLocationReady = { viewModel.getStartDrivingDirections() }
        // Ask for any missing location permission before checking the location settings
        for (permission in AppUtils.LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // All permissions are requested if any one is missing. The flow continues in
                // onRequestPermissionsResult.
                requestPermissions(AppUtils.LOCATION_PERMISSIONS, 100)
                return
            }
        }
        val onLocationSettingsSucceeded: (LocationSettingsResponse?) -> Unit = { onLocationReady() }
        val onLocationSettingsFailed: (Exception) -> Unit = { e ->
            if (e is ResolvableApiException && e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    e.startResolutionForResult(this, 100)
                } catch (ignored: IntentSender.SendIntentException) {
                }
            }
        }
        requestLocationSettings(
            this,
            OnSuccessListener { onLocationSettingsSucceeded(it) },
            OnFailureListener { onLocationSettingsFailed(it) }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = super.onActivityResult(requestCode, resultCode, data).also {
        if (requestCode == 100) when (resultCode) {
            Activity.RESULT_OK -> lifecycleScope.launch { viewModel.getStartDrivingDirections() }
            else -> androidx.media3.common.audio.c.S(binding, R.string.title_location_services_location)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // all() is true on an empty array, so an interrupted request counts as granted. The
        // recheck in requestLocationPermission then asks again.
        val granted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (requestCode == 100) {
            if (granted) {
                googleMap?.let { enableMyLocationIfPermitted(it) }
                // Rechecking moves on to the location-settings step now that permissions are held.
                requestLocationPermission()
            }
            else androidx.media3.common.audio.c.S(binding, R.string.title_permissions_location)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return onNavigateUp()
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
        // The map is paused and stopped before super, the reverse of start and resume.
        binding.map.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.map.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        binding.map.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroy() {
        binding.map.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses any bundle already stored under the key. The map writes into it after it is
        // attached to outState.
        val mapViewBundle = outState.getBundle("MapViewBundleKey") ?: Bundle()
        outState.putBundle("MapViewBundleKey", mapViewBundle)
        binding.map.onSaveInstanceState(mapViewBundle)
    }

    companion object {
        const val REQUEST_CODE_LOCATION_PERMISSIONS = 100
    }
}
