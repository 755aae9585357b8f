/*
 * Shows a full-screen explainer that leads the user through background location and then
 * notification permission before weigh station map mode. It registers two result launchers in
 * onCreate and wires the cancel and continue buttons to WeighStationsDialogAction with codes 1 and
 * 0. When the fragment resumes with background location granted and a request pending, it asks
 * OneSignal for notification permission. Once that permission is already held or has been
 * answered, it calls callback.showWeighStationMapMode and dismisses itself. The OneSignal
 * permission observer is added just before the request and removed in onDestroyView.
 */
package com.brarilia.brarilia.weighstations.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.base.fragment.BaseFragment2
import com.brarilia.brarilia.databinding.DialogBackgroundLocationWeighStationsExplainerBinding
import com.brarilia.brarilia.extensions.isPermissionGranted
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.onesignal.OneSignal
import com.onesignal.notifications.IPermissionObserver
import kotlinx.coroutines.launch

class WeighStationsBackgroundLocationExplainerFullScreenDialog: BaseFragment2(), IPermissionObserver {

    private var binding: DialogBackgroundLocationWeighStationsExplainerBinding by com.facebook.appevents.codeless.i.i0(this)

    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Read in onResume; while false, resuming with background location granted starts no
     * notification request.
     */
    var permissionRequestPending = false

    var callback: WeighStationFragmentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, back presses and outside touches do not dismiss the dialog.
        isCancelable = false

        // Launchers must be registered in onCreate, before the fragment is started; results go to
        // WeighStationsPermissionResultCallback with mode 0 for permissions and 1 for the location
        // settings prompt.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            WeighStationsPermissionResultCallback(this, 0)::onActivityResult
        )

        locationSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            WeighStationsPermissionResultCallback(this, 1)::onActivityResult
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBackgroundLocationWeighStationsExplainerBinding.inflate(inflater, container, false)

        with(binding) {

            buttonCancel.setDebouncedClick(WeighStationsDialogAction(this@WeighStationsBackgroundLocationExplainerFullScreenDialog, 1))
            buttonContinue.setDebouncedClick(WeighStationsDialogAction(this@WeighStationsBackgroundLocationExplainerFullScreenDialog, 0))

        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // runCatching keeps any failure in the removal from escaping onDestroyView.
        runCatching {
            OneSignal.Notifications.removePermissionObserver(this)
        }
    }

    /**
     * The result is ignored, so map mode follows whether permissionGranted is true or false.
     */
    override fun onNotificationPermissionChange(permissionGranted: Boolean) {
            
            callback?.showWeighStationMapMode()
            dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Both conditions are needed: background location alone, without a pending request, does
        // nothing.
        if (isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION) && permissionRequestPending) {

            requestNotificationPermission()
        }
    }

    fun requestNotificationPermission() {


        OneSignal.Notifications.apply {
            // The observer is added before the request so the answer reaches
            // onNotificationPermissionChange, and requestPermission is launched in lifecycleScope
            // because it runs as a coroutine.
            if (!permission) {

                addPermissionObserver(this@WeighStationsBackgroundLocationExplainerFullScreenDialog)
                lifecycleScope.launch {
                    requestPermission(true)
                }
            } else {

                // Permission already held skips the request and goes straight to map mode.
                callback?.showWeighStationMapMode()
                dismiss()
            }
        }
    }

    companion object
}
