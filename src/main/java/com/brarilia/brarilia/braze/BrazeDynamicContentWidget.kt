package com.brarilia.brarilia.braze

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard

/**
 * A dashboard slot that shows one Braze content card (the marketing unit or the punch card): its
 * title and description. Showing a card logs its impression; clear() empties the slot.
 */
class BrazeDynamicContentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val titleView = AppCompatTextView(context)
    private val descriptionView = AppCompatTextView(context)

    var card: Card? = null
        private set

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(descriptionView)
    }

    fun setContent(card: Card) {
        this.card = card
        val (title, description) = when (card) {
            is CaptionedImageCard -> card.title to card.description
            is TextAnnouncementCard -> card.title to card.description
            is ShortNewsCard -> card.title to card.description
            else -> null to null
        }
        titleView.text = title
        descriptionView.text = description
        card.logImpression()
    }

    fun clear() {
        card = null
        titleView.text = null
        descriptionView.text = null
    }
}
