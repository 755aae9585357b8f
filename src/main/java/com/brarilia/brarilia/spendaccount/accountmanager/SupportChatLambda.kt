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

/** The support chat started from a coroutine, as the manager's contact buttons start it. */
class SupportChatLambda(
    private val fragment: MsaManagerFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.launchSupportChat()
}
