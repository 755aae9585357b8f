/*
 * Asks the user for location access in a dialog that cannot be cancelled. On creation it registers
 * two result launchers that report back through LocationPermissionResultCallback, tagged 0 for the
 * permission request and 1 for the settings request. The turn-on button hands both launchers to
 * requestLocationPermission. Whenever the fragment resumes with permissions already granted,
 * dismissWithEvent tracks acceptance, notifies the listener and closes the dialog, and it does
 * this only once.
 */
package com.brarilia.brarilia.location.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.common.location.LocationRequestResolver
import com.brarilia.brarilia.extensions.arePermissionsForLocationGranted
import com.facebook.appevents.codeless.i
import com.facebook.appevents.ml.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AcceptLocationPermission
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewAppLocationRequiredExplainer
import com.brarilia.brarilia.databinding.DialogMapLocationRequiredBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import org.koin.android.ext.android.inject

class MapLocationRequiredDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so it is read only from onViewCreated onward, and only this class
     * can set it.
     */
    var viewBinding: DialogMapLocationRequiredBinding by i.i0(this)
        private set

    /**
     * Guards dismissWithEvent, because both onResume and the result callbacks can reach it more
     * than once.
     */
    private var dismissed = false
    val eventLogger by inject<AnalyticsManager>()

    /**
     * Both launchers are nullable so that onDestroy can drop them, and the click handler skips its
     * work once they are null.
     */
    @JvmField
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var settingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Notified in dismissWithEvent before the dialog closes, but not by the plain dismiss passed
     * as onLocationsDisabled.
     */
    var listener: LocationDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so it closes only through
        // dismissWithEvent or dismiss.
        isCancelable = false
        // Activity result registration must happen before the fragment is started, which is why
        // both launchers are created in onCreate.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            LocationPermissionResultCallback(this, 0)
        )
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            LocationPermissionResultCallback(this, 1)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        makeDialogBackgroundTransparent()
        viewBinding = DialogMapLocationRequiredBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        permissionLauncher = null
        settingsLauncher = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Covers the return from the permission or settings screens: if access was granted while
        // away, the dialog closes without another tap.
        if (arePermissionsForLocationGranted())
            dismissWithEvent()
    }

    // Keeps the saved state bundle non-empty
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracked each time the view is created, which includes recreation.
        eventLogger.track(ViewAppLocationRequiredExplainer.INSTANCE)

        viewBinding.apply {
            // Only a Source.Checkout argument selects the checkout text, while a missing argument
            // or any other Source falls back to the map text.
            textDescription.setText(
                f.a0(
                    this,
                    when (arguments?.getParcelable<Source>("source")) {
                        is Source.Checkout -> R.string.description_checkout_location_required
                        else -> R.string.description_map_location_required
                    }
                )
            )

            buttonTurnOn.setDebouncedClick {
                // Clicks after onDestroy do nothing. If location services are reported off, the
                // dialog uses plain dismiss, which skips the acceptance event and the listener.
                if (permissionLauncher != null && settingsLauncher != null) {
                    buttonTurnOn.context.requestLocationPermission(
                        permissionLauncher = permissionLauncher!!,
                        settingsLauncher = settingsLauncher!!,
                        onLocationsDisabled = ::dismiss
                    )
                }
            }
        }
    }

    /**
     * The flag is set before any side effect, so a nested or repeated call returns at once.
     * dismissAllowingStateLoss lets the dismissal go through even after state has been saved.
     */
    fun dismissWithEvent() {
        if (!dismissed) {
            dismissed = true
            eventLogger.track(AcceptLocationPermission.INSTANCE)
            listener?.onDismissRequested()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Location services are off: the system's dialog to turn them on is asked for when it can be
     * shown (a null resolver does nothing).
     */
    fun onLocationServicesOff(resolver: LocationRequestResolver?) {
        // Wraps the resolver's resolution in an IntentSenderRequest, and the result comes back
        // through the callback tagged 1.
        resolver?.let { settingsLauncher?.launch(IntentSenderRequest.Builder(it.exception.resolution).build()) }
    }

    companion object
}
