/*
 * A full-screen, non-cancelable dialog that explains the need for location permission. onCreate
 * registers a multiple-permission launcher and an IntentSender launcher, both handled by
 * ExplainerPermissionHandler, told apart by 0 and 1. onCreateView inflates the binding.
 * onViewCreated logs LocationExplainerEvent and binds the continue and cancel buttons to
 * ExplainerClickListener with 0 and 1. The host attaches itself through listener.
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
import com.brarilia.brarilia.analytics.LocationExplainerEvent
import com.brarilia.brarilia.base.fragment.BaseFullScreenDialogFragment
import com.brarilia.brarilia.databinding.DialogLocationExplainerBinding
import com.brarilia.brarilia.extensions.widget.clicks
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get

class LocationPermissionExplainerDialog : BaseFullScreenDialogFragment() {

    /**
     * Fetched from Koin on first use; SYNCHRONIZED ensures a single instance if two threads read
     * it at once.
     */
    private val analytics: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsTracker>()
    }

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    var listener: ExplainerListener? = null
    private var viewBinding: DialogLocationExplainerBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this off, back presses and outside taps do nothing, so the buttons are the visible
        // way to proceed.
        isCancelable = false

        // Registration must happen in onCreate or earlier; AndroidX rejects calls made once the
        // fragment is created.
        permissionLauncher = registerForActivityResult(
            RequestMultiplePermissions(), ExplainerPermissionHandler(this, 0)
        )

        intentSenderLauncher = registerForActivityResult(
            StartIntentSenderForResult(), ExplainerPermissionHandler(this, 1)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        viewBinding = DialogLocationExplainerBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracked on each view creation, so the event repeats if the view is rebuilt.
        analytics.track(LocationExplainerEvent)

        viewBinding.apply {
            // One listener class serves both buttons, with 0 for continue and 1 for cancel.
            buttonContinue.clicks(ExplainerClickListener(this@LocationPermissionExplainerDialog, 0))
            buttonCancel.clicks(ExplainerClickListener(this@LocationPermissionExplainerDialog, 1))
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): LocationPermissionExplainerDialog {
            // Sets no arguments, so arguments stays null unless a caller sets it.
            return LocationPermissionExplainerDialog()
        }
    }
}
