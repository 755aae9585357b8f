/*
 * A full-screen, non-cancelable dialog that explains location is required, with a single continue
 * button. onCreate registers a multiple-permission launcher and an IntentSender launcher, both
 * handled by RequiredExplainerPermissionHandler, told apart by 0 and 1. onCreateView inflates the
 * binding. onViewCreated logs LocationRequiredEvent and binds continue to
 * RequiredExplainerClickListener with 0.
 */
package com.brarilia.brarilia.location.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.LocationRequiredEvent
import com.brarilia.brarilia.base.fragment.BaseFullScreenDialogFragment
import com.brarilia.brarilia.databinding.DialogLocationRequiredExplainerBinding
import com.brarilia.brarilia.extensions.widget.clicks
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get

class LocationRequiredExplainerDialog : BaseFullScreenDialogFragment() {

    /**
     * Koin supplies the tracker on first read; SYNCHRONIZED guards against building it twice.
     */
    private val analytics: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsTracker>()
    }

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    var listener: RequiredExplainerListener? = null
    private var viewBinding: DialogLocationRequiredExplainerBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside taps cannot close it, and no cancel button is bound, so
        // continue is the only button wired here.
        isCancelable = false

        // Must run by onCreate, because AndroidX throws if launchers are registered after the
        // fragment is created.
        permissionLauncher = registerForActivityResult(
            RequestMultiplePermissions(), RequiredExplainerPermissionHandler(this, 0)
        )

        intentSenderLauncher = registerForActivityResult(
            StartIntentSenderForResult(), RequiredExplainerPermissionHandler(this, 1)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, and the fragment adds the root to its container.
        viewBinding = DialogLocationRequiredExplainerBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires again on each view recreation, not once per dialog instance.
        analytics.track(LocationRequiredEvent)

        viewBinding.apply {
            // Only continue is wired, using index 0 of the listener class.
            buttonContinue.clicks(RequiredExplainerClickListener(this@LocationRequiredExplainerDialog, 0))
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): LocationRequiredExplainerDialog {
            // Returns a dialog with no arguments bundle.
            return LocationRequiredExplainerDialog()
        }
    }
}
