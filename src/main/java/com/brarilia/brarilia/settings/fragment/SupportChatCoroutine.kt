package com.brarilia.brarilia.settings.fragment

import io.intercom.android.sdk.Intercom

import zendesk.android.Zendesk

// Opens Zendesk messaging when the view model enables it, otherwise the Intercom messenger.
suspend fun showSupportChat(fragment: MoreFragment) {
    if (fragment.viewModel.isZendeskMessagingEnabled()) {
        // requireContext throws when the fragment is not attached, so call this only while
        // attached.
        Zendesk.instance.messaging.showMessaging(fragment.requireContext())
    } else {
        Intercom.client().present()
    }
}
