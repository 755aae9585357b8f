/*
 * Refreshes the checkout reservation when the network comes back, after a two-second wait in the
 * fragment's lifecycle scope, which drops the pending refresh if the fragment is destroyed first.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.common.network.ConnectivityStateManager.ConnectionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val DELAY_RECOVER_CONNECTION_MS = 2000L

/**
 * Determines if connection has been recovered and refreshes reservation data.
 */
internal class ConnectivityChangeListener(
    private val fragment: CheckoutFragment
) : (ConnectionState?, ConnectionState) -> Unit {
    override fun invoke(prevState: ConnectionState?, currentState: ConnectionState) {
        // Only a Disconnected-to-Connected change counts; a null previous state triggers nothing.
        if (
            prevState == ConnectionState.Disconnected
            && currentState == ConnectionState.Connected
        ) {
            fragment.lifecycleScope.launch {
                delay(DELAY_RECOVER_CONNECTION_MS)
                fragment.viewModel.refreshReservation()
            }
        }
    }
}
