/*
 * A non-cancelable dialog shown when the session has expired. On first creation it records an
 * analytics event and logs out on IO, keeping the result in LogOutViewModel.logOutState. The login
 * button stays disabled until that state holds a value. Pressing the button dismisses the dialog,
 * and dismissing tells the activity that its session is no longer ready.
 */
package com.brarilia.brarilia.authentication.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.SessionExpired
import com.brarilia.brarilia.authentication.AuthenticationBaseActivity
import com.brarilia.brarilia.authentication.viewmodel.LogOutViewModel
import com.brarilia.brarilia.authentication.viewmodel.launch
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.databinding.DialogSessionExpiredBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SessionExpiredDialog : DialogFragment() {

    var listener: AuthFragmentCallback? = null

    private var viewBinding: DialogSessionExpiredBinding by i.i0(this)

    /**
     * Koin's fragment viewModel ties this to the dialog's own store, so logOutState outlives
     * rotation and the check in onCreate sees it.
     */
    private val viewModel by viewModel<LogOutViewModel>()

    private val analytics by inject<AnalyticsManager>()

    private val logger by inject<AppLogger>()

    companion object {

        fun newInstance() = SessionExpiredDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so the login button's dismiss is
        // the only way out.
        isCancelable = false
        if (viewModel.logOutState.value == null) {
            // Until a log-out result is held: not again on resume or rotation, but again when a
            // dialog restored in a new process has none, so its login button can be enabled.
            analytics.track(SessionExpired.sessionExpired)
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.logOutState.postValue(viewModel.logOutUserUseCase.launch())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called before inflating, so the dialog window's background is transparent when the
        // layout is shown.
        makeDialogBackgroundTransparent()
        viewBinding = DialogSessionExpiredBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is cast to AuthenticationBaseActivity, so any other AuthFragmentCallback
        // would throw ClassCastException here.
        listener?.let { (it as AuthenticationBaseActivity).sessionReady = false }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume, which reattaches the click to the current binding; the click is
        // throttled.
        viewBinding.buttonLogin.setThrottledClick {
            dismiss()
        }
        // The button is enabled for a false result as well as a true one, because only a missing
        // value keeps it disabled.
        viewModel.logOutState.observe(viewLifecycleOwner) { state ->
            viewBinding.buttonLogin.isEnabled = state != null
        }
    }
}
