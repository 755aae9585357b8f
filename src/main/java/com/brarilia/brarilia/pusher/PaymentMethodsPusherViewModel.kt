package com.brarilia.brarilia.pusher

import androidx.appcompat.app.h0
import androidx.lifecycle.LifecycleCoroutineScope
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import kotlinx.coroutines.flow.s1

class PaymentMethodsPusherViewModel(
    environmentManager: EnvironmentManager,
    private val coroutineScope: LifecycleCoroutineScope
) : h0(environmentManager) {
    private val events = s1.b(0, 0, null,6)
    private var subscribed = false
    private var refreshListener: PusherLogHolder? = null
    private var channelName: String? = null

    /**
     * Unbinds the refresh listener from the stored channel, then clears the state. An exception
     * before the resets is only printed, so the old state stays set.
     */
    override fun j() {
        try {
            h()
            if(u.S(channelName)){
                u().q(channelName)?.let { channel ->
                    refreshListener?.let {
                        channel.e("refresh_payment_methods", it)
                    }
                }
            }
            subscribed = false
            refreshListener = null
            channelName = null
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}
