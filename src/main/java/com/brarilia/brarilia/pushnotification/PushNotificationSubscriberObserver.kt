/*
 * Passes each new OneSignal push subscription id to UpdatePushNotificationTokenUseCase and skips
 * blank ids; the call runs in a GlobalScope IO coroutine and its result is ignored.
 */
package com.brarilia.brarilia.pushnotification

import com.brarilia.brarilia.domain.notifications.usecase.UpdatePushNotificationTokenUseCase
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscriptionChangedState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PushNotificationSubscriberObserver(private val  updatePushNotificationTokenUseCase: UpdatePushNotificationTokenUseCase): IPushSubscriptionObserver{
    override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
        val token = state.current.id
        if(token.isNotBlank()){
            GlobalScope.launch(Dispatchers.IO) { updatePushNotificationTokenUseCase.getResult(token) }
        }
    }
}
