package com.brarilia.brarilia.navigation

import io.intercom.android.sdk.Intercom
import zendesk.android.Zendesk

/**
 * Zendesk messaging is shown when enabled; otherwise Intercom is presented.
 */
suspend fun MainNavigationActivity.showSupportChat() {
    val hasZendesk = navigationViewModel.isZendeskMessagingEnabled()
    if (hasZendesk) {
        Zendesk.instance.messaging.showMessaging(this)
    } else {
        Intercom.client().present()
    }
}
