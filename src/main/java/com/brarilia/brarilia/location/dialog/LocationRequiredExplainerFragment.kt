/*
 * Shows a location explainer with isCancelable off and routes its permission and system-dialog
 * results to LocationRequiredResultCallback. Both launchers are registered in onCreate, and the
 * continue button runs LocationPermissionAction kind 0. The callback passes onLocationServicesOff
 * as the path for services that are off; it launches the resolution through intentSenderLauncher,
 * whose result returns to the callback with kind 1.
 */
package com.brarilia.brarilia.location.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewLocationRequiredExplainer
import com.brarilia.brarilia.base.fragment.BaseFragment2
import com.brarilia.brarilia.common.location.LocationRequestResolver
import com.brarilia.brarilia.databinding.DialogLocationRequiredExplainerBinding
import com.brarilia.brarilia.extensions.widget.setOnClickAction
import org.koin.android.ext.android.inject

class LocationRequiredExplainerFragment : BaseFragment2() {

    /**
     * Public field for the host to set; nothing in this class reads it.
     */
    @JvmField
    var listener: LocationSheetCallback? = null
    /**
     * Null until onCreate registers it.
     */
    @JvmField
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    @JvmField
    var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Assigned in onCreateView before onViewCreated reads it.
     */
    private var viewBinding: DialogLocationRequiredExplainerBinding by i.i0(this)
    /**
     * Resolved from Koin on first access; readers cast the value to AnalyticsManager.
     */
    @JvmField
    val analyticsTracker: Lazy<Any?> = inject<AnalyticsManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        // Registration happens in every onCreate, before the fragment starts, so a recreated
        // fragment has fresh launchers tied to this instance.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            LocationRequiredResultCallback(this, 0),
        )
        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            LocationRequiredResultCallback(this, 1),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = DialogLocationRequiredExplainerBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Logs the explainer view each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (analyticsTracker.value as AnalyticsManager).track(event = ViewLocationRequiredExplainer.viewLocationRequiredExplainer)
        with(viewBinding) {
            buttonContinue.setOnClickAction(LocationPermissionAction(this@LocationRequiredExplainerFragment, 0))
        }
    }

    /**
     * Location services are off: the system's dialog to turn them on is asked for when it can be
     * shown (a null resolver does nothing).
     */
    fun onLocationServicesOff(resolver: LocationRequestResolver?) {
        // A null launcher, as before onCreate, also makes this a no-op.
        resolver?.let { intentSenderLauncher?.launch(IntentSenderRequest.Builder(it.exception.resolution).build()) }
    }

    companion object
}
