/*
 * Opens a support chat, choosing the provider from the view model reached through the binder's
 * fragment; launch must be called from a coroutine.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import io.intercom.android.sdk.Intercom
import zendesk.android.Zendesk

internal class SupportChatLauncher(private val owner: DashboardStateBinder) {

    // Opens Zendesk messaging when it is enabled, otherwise Intercom.
    suspend fun launch() {
        if (owner.fragment.viewModel.isZendeskMessagingEnabled()) {
            // requireContext throws if the fragment is not attached when this runs.
            Zendesk.instance.messaging.showMessaging(owner.fragment.requireContext())
        } else {
            Intercom.client().present()
        }
    }
}
