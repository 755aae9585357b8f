/*
 * Shows a full-screen explainer that cannot be cancelled. Through requestBackgroundLocation, it
 * asks for OneSignal notification permission and then switches the fuel search map to
 * weigh-station mode. When permission is already granted, the switch and dismissal happen at once.
 * Otherwise the dialog registers itself as a permission observer, and the same steps run in
 * onNotificationPermissionChange. Both result launchers are registered in onCreate. onResume can
 * rerun the request when resumeRequested is set.
 */
package com.brarilia.brarilia.weighstations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogBackgroundLocationWeighStationsExplainerBinding
import com.brarilia.brarilia.extensions.widget.setClickAction
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchMapSection
import com.brarilia.brarilia.fuelsearch.viewmodel.FuelSearchStateCoroutine
import com.onesignal.OneSignal
import com.onesignal.notifications.IPermissionObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.instance.c

class WeighStationsBackgroundLocationExplainerDialog : DialogFragment(),
    IPermissionObserver {
    private var binding: DialogBackgroundLocationWeighStationsExplainerBinding by c.V(this)
    /**
     * Read only in onResume, together with c.A. When both are true, requestBackgroundLocation runs
     * again.
     */
    var resumeRequested: Boolean = false
    var requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Both switching paths cast this to FuelSearchMapSection, so any non-null value must be that
     * type. When it is null, the map switch is skipped but the dialog still dismisses.
     */
    var fuelSearchCallback: FuelSearchCallback? = null

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // Result launchers must be registered before the fragment starts, which is why this
        // happens in onCreate. Indices 0 and 1 tell the shared callback which contract returned.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            BackgroundLocationResultCallback(this, 0)
        )
        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            BackgroundLocationResultCallback(this, 1)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBackgroundLocationWeighStationsExplainerBinding.inflate(inflater, container, false)
        with(binding) {
            // Index 0 is the continue button and 1 the cancel button for the shared click
            // listener.
            buttonContinue.setClickAction(BackgroundLocationClickListener(this@WeighStationsBackgroundLocationExplainerDialog, 0))
            buttonCancel.setClickAction(BackgroundLocationClickListener(this@WeighStationsBackgroundLocationExplainerDialog, 1))
        }
        return binding.root
    }

    fun requestBackgroundLocation() {
        val pushSubscription = OneSignal.Notifications
        if (!pushSubscription.permission) {
            // The observer is added before the request so that the answer reaches
            // onNotificationPermissionChange. It is removed again in onDestroyView.
            pushSubscription.addPermissionObserver(this)
            lifecycleScope.launch {
                // requestPermission is launched in lifecycleScope, so it is cancelled if the
                // dialog's lifecycle is destroyed before it finishes.
                pushSubscription.requestPermission(false)
            }
        } else {
            val callback = fuelSearchCallback
            if (callback != null) {
                // Switch the map section to weigh stations
                val mapSection = callback as FuelSearchMapSection
                mapSection.mapModeState = MapModeState.WeighStation
                mapSection.updateMapMode()
                val findFuelFragment = mapSection.fragment
                val hasPermission = c.k(findFuelFragment)
                val viewModel = findFuelFragment.viewModel
                // GlobalScope keeps the state coroutine on the IO dispatcher running after
                // dismiss() below tears the dialog down.
                GlobalScope.launch(Dispatchers.IO, block = FuelSearchStateCoroutine(viewModel, hasPermission))
            }
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removal is wrapped in runCatching so that a failure here never escapes onDestroyView.
        // This matters on the already-granted path, where the observer was never added.
        runCatching {
            OneSignal.Notifications.removePermissionObserver(this)
        }
    }

    /**
     * Runs whether permission was granted or denied. enabled is not read, so the map switches to
     * weigh stations and the dialog dismisses in both cases.
     */
    override fun onNotificationPermissionChange(enabled: Boolean) {
        val callback = fuelSearchCallback
        if (callback != null) {
            // Switch the map section to weigh stations
            val mapSection = callback as FuelSearchMapSection
            mapSection.mapModeState = MapModeState.WeighStation
            mapSection.updateMapMode()
            val findFuelFragment = mapSection.fragment
            val hasPermission = c.k(findFuelFragment)
            val viewModel = findFuelFragment.viewModel
            GlobalScope.launch(Dispatchers.IO, block = FuelSearchStateCoroutine(viewModel, hasPermission))
        }
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Both checks must pass. A set resumeRequested flag alone does not re-trigger the request.
        if (c.A(this) && resumeRequested) {
            requestBackgroundLocation()
        }
    }
}
