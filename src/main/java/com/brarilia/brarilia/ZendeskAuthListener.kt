/*
 * Only when Zendesk reports an authentication failure caused by an expired JWT does this launch
 * loginZendesk; every other event and error is ignored.
 */
package com.brarilia.brarilia

import kotlinx.coroutines.launch

import zendesk.android.events.ZendeskEvent
import zendesk.android.events.ZendeskEventListener
import zendesk.android.events.exception.ZendeskJwtExpiredException

class ZendeskAuthListener(val application: BrariliaApplication) : ZendeskEventListener {
    override fun onEvent(event: ZendeskEvent) {
        when (event) {
            is ZendeskEvent.AuthenticationFailed -> {
                when (event.error) {
                    is ZendeskJwtExpiredException -> {
                        // onEvent cannot suspend, so the suspending login is launched on the
                        // application's scope.
                        application.applicationScope.launch {
                            application.loginZendesk()
                        }
                    }
                }
            }
            else -> { }
        }
    }
}
