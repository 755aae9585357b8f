/*
 * Opens support chat with Zendesk messaging when the view model reports it enabled, and with the
 * Intercom messenger otherwise.
 */
package com.brarilia.brarilia.truckstop

import io.intercom.android.sdk.Intercom
import zendesk.android.Zendesk

class TruckStopSupportLauncher(private val activity: TruckStopDetailsActivity) {
    
    suspend fun launch() {
        if (activity.truckStopViewModel.isZendeskMessagingEnabled())
            Zendesk.instance.messaging.showMessaging(activity)
        else Intercom.client().present()
    }
}
