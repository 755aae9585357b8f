package com.brarilia.brarilia.location.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.t1

import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewLocationRequiredExplainer
import com.brarilia.brarilia.base.fragment.BaseFragment2
import com.brarilia.brarilia.databinding.DialogLocationRequiredExplainerBinding
import com.brarilia.brarilia.extensions.widget.setOnClickAction

class LocationRequiredExplainerFragment : BaseFragment2() {

    var listener: LocationSheetCallback? = null
    var permissionLauncher: ActivityResultLauncher<*>? = null
    var intentSenderLauncher: ActivityResultLauncher<*>? = null

    private var viewBinding: DialogLocationRequiredExplainerBinding by i.i0(this)
    val analyticsTracker: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, t1(this, 24))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not dismiss this fragment.
        isCancelable = false
        // registerForActivityResult has to be called before the fragment is started, so both
        // launchers are registered here. Kind 0 handles the permission map and kind 1 the intent
        // sender result in LocationRequiredResultCallback.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (analyticsTracker.value as AnalyticsManager).track(event = ViewLocationRequiredExplainer)
        with(viewBinding) {
            buttonContinue.setOnClickAction(LocationRequiredAction(this@LocationRequiredExplainerFragment, 0))
        }
    }

    companion object
}
