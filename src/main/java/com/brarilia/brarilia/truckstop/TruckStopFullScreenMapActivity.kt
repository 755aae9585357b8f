/*
 * Shows one truck stop on a full-screen map with its name, address and a directions button, and
 * can move the map to the user's position. The Activity draws edge to edge and moves the toolbar
 * and content clear of the system bars in onWindowInsets. Every lifecycle call is forwarded to the
 * MapView. Its GoogleMap arrives asynchronously, so googleMap can still be null early on.
 * requestLocationPermission first asks for permissions and then checks location settings; both
 * results come back under request code 100 and lead back into that flow.
 */
package com.brarilia.brarilia.truckstop

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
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
import com.brarilia.brarilia.common.location.LocationSettingsChecker
import com.brarilia.brarilia.common.utils.PermissionUtils
import com.brarilia.brarilia.databinding.ActivityMapTruckStopFullScreenBinding
import com.brarilia.brarilia.extensions.TruckStopMapCallback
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
    val viewModel: TruckStopViewModel by viewModel()

    lateinit var binding: ActivityMapTruckStopFullScreenBinding
    var windowInsetsController: WindowInsetsControllerCompat? = null
    /**
     * Null until awaitMap finishes, so any use must allow for the map not being ready.
     */
    var googleMap: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapTruckStopFullScreenBinding.inflate(layoutInflater)
        setContentViewWithoutApplyingWindowInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_white_black_circle))
        enableHomeButton()

        // Because content draws under the system bars, the toolbar and container need the margins
        // set in onWindowInsets; the transparent status bar lets the map show behind it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        windowInsetsController = WindowInsetsControllerCompat(
            /* window = */ window,
            /* decorView = */ window.decorView
        )
        // Status bar icons are drawn light over the map, and navigation bar icons dark.
        windowInsetsController?.isAppearanceLightStatusBars = false
        windowInsetsController?.isAppearanceLightNavigationBars = true

        // Reads the map state that onSaveInstanceState stores under the same key; this is null on
        // a fresh start.
        val mapViewBundle = savedInstanceState?.getBundle("MapViewBundleKey")
        val mapView: MapView = binding.map
        mapView.onCreate(mapViewBundle)

        // lifecycleScope cancels this coroutine if the Activity is destroyed first, and googleMap
        // then stays null.
        lifecycleScope.launch { googleMap = mapView.awaitMap() }

        binding.buttonMyLocation.setThrottledClick {
            requestLocationPermission()
        }
        // Toggles between normal and hybrid (TruckStopMapActionProvider, mode 2).
        binding.buttonMapLayer.setThrottledClick { TruckStopMapActionProvider(this, 2).invoke() }

        // If the extra is missing, the details section keeps its layout defaults and the
        // directions button gets no click handler.
        val extraTruckStop = intent.extras?.getParcelable<TruckStopMinimalUiModel>("truck-stop")

        extraTruckStop?.let { truckStop ->
            binding.sectionTruckStopDetails.textTruckStopName.text = truckStop.name
            binding.sectionTruckStopDetails.textCity.text = truckStop.streetAddress
            binding.sectionTruckStopDetails.buttonGetDirections.setThrottledClick { com.facebook.appevents.j.R(this, truckStop.entity.locationPoint()) }
        }

        // Each emission restarts the permission and settings flow; the emitted value itself is
        // ignored.
        viewModel.extraState.observe(this) {
            requestLocationPermission()
        }
        // The current location moves the camera around it (TruckStopMapCallback, kind 2).
        viewModel.locationState.observe(this, Observer { TruckStopMapCallback(this, 2)(it) })
    }

    override fun onWindowInsets(insets: SystemBarsInsets) {
        binding.toolbar.setTopMargin(insets.statusBar.top)
        binding.container.setBottomMargin(insets.navigationBar.bottom)
    }

    fun requestLocationPermission() {
        val onLocationReady = { TruckStopMapActionProvider(this, 0).invoke() }
        // Ask for any missing location permission before checking the location settings
        for (permission in PermissionUtils.LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole array is requested as soon as one permission is missing;
                // onRequestPermissionsResult calls back in once the user answers.
                requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 100)
                return
            }
        }
        val onLocationSettingsSucceeded: (LocationSettingsResponse?) -> Unit = { onLocationReady() }
        val onLocationSettingsFailed: (Exception) -> Unit = { e ->
            if (e is ResolvableApiException && e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    // The dialog's answer arrives in onActivityResult under request code 100.
                    e.startResolutionForResult(this, 100)
                } catch (ignored: IntentSender.SendIntentException) {
                    androidx.media3.common.audio.c.S(binding, R.string.title_location_services_location)
                }
            } else androidx.media3.common.audio.c.S(binding, R.string.title_location_services_location)
        }
        // The first lambda handles satisfied settings and passes null for the unused response; the
        // second forwards the failure.
        LocationSettingsChecker.requestLocationSettings(
            this,
            { onLocationSettingsSucceeded(null) },
            { onLocationSettingsFailed(it) }
        )
    }

    /**
     * super runs first and its Unit result is returned; the added block reacts only to the
     * settings dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = super.onActivityResult(requestCode, resultCode, data).also {
        if (requestCode == 100) when (resultCode) {
            // RESULT_OK runs the same mode-0 action as satisfied settings; any other code, cancel
            // included, goes to c.S with the location-services string.
            Activity.RESULT_OK -> lifecycleScope.launch { TruckStopMapActionProvider(this@TruckStopFullScreenMapActivity, 0).invoke() }
            else -> androidx.media3.common.audio.c.S(binding, R.string.title_location_services_location)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // all() is true for an empty array, as when the request is interrupted;
        // requestLocationPermission then rechecks each permission itself.
        val granted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (requestCode == 100) {
            if (granted) {
                // If the map is not ready yet, this step is skipped.
                googleMap?.let { enableMyLocationIfPermitted(this, it) }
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
        // MapView needs each lifecycle callback forwarded: start and resume go after super, while
        // pause, stop, low memory and destroy go before it.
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
        // Reuses a bundle already stored under the key or stores a new one, then lets the map
        // write its state into it for onCreate to read back.
        val mapViewBundle = outState.getBundle("MapViewBundleKey") ?: Bundle()
        outState.putBundle("MapViewBundleKey", mapViewBundle)
        binding.map.onSaveInstanceState(mapViewBundle)
    }

    companion object {
        /**
         * Same value as the literal 100 used for both the permission and settings requests.
         */
        const val REQUEST_CODE_LOCATION_PERMISSIONS = 100
    }
}
