/*
 * Opens support chat: Zendesk messaging when the view model reports it enabled, otherwise the
 * Intercom messenger.
 */
package com.brarilia.brarilia.navigation

import io.intercom.android.sdk.Intercom
import zendesk.android.Zendesk

suspend fun MainNavigationActivity.showSupportChat() {
    val hasZendesk = newViewModel.isZendeskMessagingEnabled()
    if (hasZendesk) {
        Zendesk.instance.messaging.showMessaging(this)
    } else {
        Intercom.client().present()
    }
}
