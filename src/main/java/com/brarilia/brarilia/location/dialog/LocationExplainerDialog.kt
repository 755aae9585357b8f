/*
 * Shows a non-cancellable location explainer whose continue button leads to the permission prompt,
 * then the location-services check, then, if needed, the system dialog that turns services on.
 * Both launchers are registered in onCreate and launched later from the click handler and
 * onLocationServicesOff. Denial, a cancelled settings dialog, an unresolvable services state and
 * the cancel button all call onAllowClicked. Each success callback of requestLocationServices and
 * each RESULT_OK from the settings dialog tracks the accept event and calls onCancelClicked.
 */
package com.brarilia.brarilia.location.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.analytics.AcceptLocationPermission
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.DenyLocationPermissionEvent
import com.brarilia.brarilia.analytics.ViewLocationExplainer
import com.brarilia.brarilia.analytics.ViewLocationPermission
import com.brarilia.brarilia.base.fragment.BaseFragment2
import com.brarilia.brarilia.common.location.LocationRequestResolver
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.databinding.DialogLocationExplainerBinding
import com.brarilia.brarilia.extensions.arePermissionsForLocationGranted
import com.brarilia.brarilia.extensions.requestLocationServices
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setVisible
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * This is the explainer dialog for location permissions.
 */
class LocationExplainerDialog : BaseFragment2() {

    private val analytics: AnalyticsManager by inject()

    /**
     * Both launchers stay null until onCreate runs, and the null-safe calls on them turn a launch
     * before that into a no-op.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    var listener: LocationDialogView? = null

    companion object

    private var viewBinding: DialogLocationExplainerBinding by com.facebook.appevents.codeless.i.i0(this)

    // Region: Main Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside taps do not close the dialog.
        isCancelable = false

        // Registration happens here because the Activity Result API requires it before the
        // fragment is started. Any false entry counts as a denial, so fine refused with coarse
        // granted still takes the deny path.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            { permissions ->
                if (permissions.values.any { !it }) {
                    analytics.track(DenyLocationPermissionEvent.DENY_LOCATION_PERMISSION)
                    listener?.onAllowClicked()
                } else {
                    requestLocationServices({
                            analytics.track(AcceptLocationPermission.INSTANCE)
                            listener?.onCancelClicked()
                        },
                        ::onLocationServicesOff
                    )
                }
            }
        )

        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Because it runs in lifecycleScope, the work is cancelled if the fragment is
                    // destroyed before it runs.
                    lifecycleScope.launch {
                        analytics.track(AcceptLocationPermission.INSTANCE)
                        listener?.onCancelClicked()
                    }
                } else {
                    listener?.onAllowClicked()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        viewBinding = DialogLocationExplainerBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.track(ViewLocationExplainer.viewLocationExplainer)

        // The button is cleared and made unclickable with a spinner before any request, so further
        // taps cannot start a second one. Nothing here restores it.
        viewBinding.buttonContinue.setDebouncedClick {
            viewBinding.buttonContinue.apply {
                text = ""
                isClickable = false
            }
            viewBinding.progressAction.setVisible()
            // If permission is missing, the prompt opens and permissionLauncher's callback handles
            // the answer. If it is granted, the services check starts at once.
            if (!arePermissionsForLocationGranted()) {
                analytics.track(ViewLocationPermission.viewLocationPermission)
                permissionLauncher?.launch(AppUtils.locationPermissions)
            } else {
                requestLocationServices({
                        analytics.track(AcceptLocationPermission.INSTANCE)
                        listener?.onCancelClicked()
                    },
                    ::onLocationServicesOff
                )
            }
        }

        viewBinding.buttonCancel.setDebouncedClick {
            listener?.onAllowClicked()
        }
    }

    /**
     * Location services are off: the system's dialog to turn them on is asked for when it can be
     * shown; a null request is treated as permission to continue.
     */
    fun onLocationServicesOff(resolver: LocationRequestResolver?) {
        if (resolver != null) {
            // The resolver's resolution goes to the intent-sender launcher, and that launcher's
            // callback picks the outcome from the result code.
            intentSenderLauncher?.launch(IntentSenderRequest.Builder(resolver.exception.resolution).build())
        } else {
            listener?.onAllowClicked()
        }
    }
}
