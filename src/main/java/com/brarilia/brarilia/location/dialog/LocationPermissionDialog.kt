/*
 * Upsell dialog that sets its own texts on the inherited binding. Its continue button runs the
 * permission prompt and then the location-services check, falling back to the system settings
 * dialog. It reports to a FuelSearchSectionController cast of listener and dismisses itself on
 * every outcome. A denied permission clears the section's location dialog with true, a refused
 * settings dialog clears it with false, and an unresolvable services state hides the section.
 */
package com.brarilia.brarilia.location.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.analytics.DenyBackgroundLocationPermission
import com.brarilia.brarilia.analytics.ViewBackgroundLocationExplainer
import com.brarilia.brarilia.base.dialog.PermissionUpsellDialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.location.LocationRequestResolver
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.extensions.arePermissionsForLocationGranted
import com.brarilia.brarilia.extensions.requestLocationServices
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchSectionController
import kotlinx.coroutines.launch

class LocationPermissionDialog : PermissionUpsellDialogFragment() {

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Must be null or a FuelSearchSectionController, because the handlers cast it to that type;
     * when it is null the section calls are skipped.
     */
    var listener: LocationDialogCallback? = null

    // The braces end the declaration; without them the parser reads the next modifier as the
    // companion's name.
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any false entry in the map counts as a denial and tracks the background-location deny
        // event before the dialog closes.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            { permissions ->
                if (permissions.values.any { !it }) {
                    analytics.track(DenyBackgroundLocationPermission.INSTANCE)
                    (listener as FuelSearchSectionController?)?.clearLocationDialog(true)
                    dismiss()
                } else {
                    com.facebook.appevents.codeless.i.r(this, false)
                    requestLocationServices({
                            dismiss()
                        },
                        ::onLocationServicesOff
                    )
                }
            }
        )
        // RESULT_OK only closes the dialog. Any other code, a cancelled settings dialog included,
        // first clears the section's location dialog with false.
        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    lifecycleScope.launch { dismiss() }
                } else {
                    (listener as FuelSearchSectionController?)?.clearLocationDialog(false)
                    dismiss()
                }
            }
        )
    }

    /**
     * The launchers are dropped when the fragment is destroyed, and a new instance registers fresh
     * ones in its own onCreate.
     */
    override fun onDestroy() {
        permissionLauncher = null
        intentSenderLauncher = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.track(ViewBackgroundLocationExplainer.viewBackgroundLocationExplainer)
        viewBinding.title.setText(R.string.description_background_location)
        viewBinding.description.setText(R.string.title_diesel_deals_location_explainer_description)
        viewBinding.buttonContinue.setText(R.string.action_enable_location)
        viewBinding.buttonCancel.setText(R.string.action_not_now)
        // Unlike the explainer, continue shows no spinner, keeps the button clickable and tracks
        // no prompt-view event.
        viewBinding.buttonContinue.setDebouncedClick {
            if (!arePermissionsForLocationGranted()) {
                permissionLauncher?.launch(AppUtils.locationPermissions)
            } else {
                requestLocationServices({
                        dismiss()
                    },
                    ::onLocationServicesOff
                )
            }
        }
        // Not now only closes the dialog, with no listener call and no analytics event.
        viewBinding.buttonCancel.setDebouncedClick {
            dismiss()
        }
    }

    /**
     * Location services are off: the system's settings dialog is asked for when it can be shown;
     * otherwise the search section is hidden and this dialog closes.
     */
    private fun onLocationServicesOff(resolver: LocationRequestResolver?) {
        if (resolver != null) {
            intentSenderLauncher?.launch(IntentSenderRequest.Builder(resolver.exception.resolution).build())
        } else {
            (listener as FuelSearchSectionController?)?.setSectionVisible(false)
            dismiss()
        }
    }
}
