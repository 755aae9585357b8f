package com.brarilia.brarilia.spendaccount.accountmanager

import io.intercom.android.sdk.Intercom
import zendesk.android.Zendesk

/**
 * Uses Zendesk messaging when enabled, otherwise falls back to Intercom.
 */
suspend fun MsaManagerFragment.launchSupportChat() {
    when (viewModel.isZendeskMessagingEnabled()) {
        true -> Zendesk.getInstance().messaging.showMessaging(requireContext())
        false -> Intercom.client().present()
    }
}
