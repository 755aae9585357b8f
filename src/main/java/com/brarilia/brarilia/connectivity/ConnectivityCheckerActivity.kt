/*
 * Shows a no-connection dialog in activities that extend this one. Connectivity changes come from
 * a ConnectivityStateManager that is created in onCreate and registered as a lifecycle observer.
 * Each reported state is handled 3 seconds later inside a job keyed as check-network-connectivity,
 * and that job then dismisses or shows the dialog. The dialog and the manager are held in fields
 * and cleared in onDestroy.
 */
package com.brarilia.brarilia.connectivity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.common.network.ConnectivityStateManager
import com.brarilia.brarilia.common.network.ConnectivityStateManager.ConnectionState
import com.brarilia.brarilia.connectivity.fragment.NoConnectionDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class ConnectivityCheckerActivity : BaseActivity() {
    /**
     * Keeps the shown dialog so that a later Connected state can dismiss this same instance, and
     * so that no second copy is shown while one is visible.
     */
    private var noConnectionDialogFragment: NoConnectionDialogFragment? = null
    protected var connectivityStateManager: ConnectivityStateManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupConnectivityManager()
    }

    override fun onDestroy() {
        super.onDestroy()
        noConnectionDialogFragment = null
        connectivityStateManager = null
    }

    protected fun showNoNetworkConnectivityDialog() {
        // The dialog is shown only while the activity is resumed and not finishing, which keeps
        // the fragment transaction off a stopped or closing activity. Otherwise the call does
        // nothing.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !isFinishing) {
            if (noConnectionDialogFragment?.isVisible != true) {
                // Any exception from show is swallowed. The assignment happens only after show
                // returns, so after a failure the field keeps its previous value.
                runCatching {
                    noConnectionDialogFragment = NoConnectionDialogFragment().also {
                        it.show(supportFragmentManager, "NoNetworkConnectionDialog")
                    }
                }
            }
        }
    }

    private fun setupConnectivityManager() {
        connectivityStateManager = ConnectivityStateManager(this, lifecycle) { _, currentState ->
            lifecycleScope.launch {
                // Avoiding sequential changes in the network connectivity state to trigger the event
                // within the time windows of 3 (three) seconds
                replaceJob(
                    "check-network-connectivity",
                    lifecycleScope.launch {
                        delay(3_000)
                        when (currentState) {
                            ConnectionState.Connected -> runCatching {
                                noConnectionDialogFragment?.dismiss()
                                noConnectionDialogFragment = null
                            }
                            ConnectionState.Disconnected -> showNoNetworkConnectivityDialog()
                        }
                    }
                )
            }
        }.also { lifecycle.addObserver(it) }
    }
}
