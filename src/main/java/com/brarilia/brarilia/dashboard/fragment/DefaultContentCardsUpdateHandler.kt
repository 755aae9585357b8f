/*
 * Filters Braze content card updates down to the cards whose extras set card_type to notification,
 * keeping their order. The handler holds no state, so its Parcelable side writes nothing and the
 * CREATOR just builds a new instance.
 */
package com.brarilia.brarilia.dashboard.fragment

import android.os.Parcel
import android.os.Parcelable
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler

class DefaultContentCardsUpdateHandler : IContentCardsUpdateHandler, Parcelable {
    override fun handleCardUpdate(event: ContentCardsUpdatedEvent): List<Card> {
        return ArrayList<Card>().apply {
            event.allCards.forEach {
                // A card with no card_type extra compares as not equal and is dropped.
                if (it.extras["card_type"] == "notification") {
                    add(it)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        return
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DefaultContentCardsUpdateHandler> {
            override fun createFromParcel(source: Parcel): DefaultContentCardsUpdateHandler =
                DefaultContentCardsUpdateHandler()

            override fun newArray(size: Int): Array<DefaultContentCardsUpdateHandler?> = arrayOfNulls(size)
        }
    }
}
