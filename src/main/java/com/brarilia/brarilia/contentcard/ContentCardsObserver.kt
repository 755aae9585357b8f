/*
 * Listens for Braze content-card updates and passes each update's full card list to a listener. It
 * subscribes and requests a refresh as soon as it is constructed. Once it is added to a lifecycle,
 * onPause drops the subscription. Nothing subscribes again afterwards, so no updates arrive after
 * the first pause.
 */
package com.brarilia.brarilia.contentcard

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber

class ContentCardsObserver(
    private val context: Context,
    private val onContentCardReceived: ContentCardListener,
    private val lifecycleScope: LifecycleCoroutineScope
) : DefaultLifecycleObserver {
    private val contentCardsSubscriber = IEventSubscriber<ContentCardsUpdatedEvent> { event ->
        onContentCardReceived.onCardsReceived(event.allCards)
    }

    init {
        // Subscribing before the refresh request means the refreshed cards reach this subscriber.
        Braze.getInstance(context).subscribeToContentCardsUpdates(contentCardsSubscriber)
        Braze.getInstance(context).requestContentCardsRefresh()
    }


    /**
     * Removes only this subscriber, and only for ContentCardsUpdatedEvent.
     */
    fun unsubscribe(context: Context) {
        Braze.getInstance(context).removeSingleSubscription(
            contentCardsSubscriber,
            ContentCardsUpdatedEvent::class.java
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        unsubscribe(context)
    }
}
