/*
 * Binds a content card into an image view: image-only cards have their image rendered through
 * Braze's image loader, and tapping the view opens the card's url, if it has one, with an
 * ACTION_VIEW intent.
 */
package com.brarilia.brarilia.fuelcodes.adapter.holder

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.braze.Braze
import com.braze.enums.BrazeViewBounds
import com.braze.models.cards.ImageOnlyCard
import com.brarilia.brarilia.databinding.ItemListContentCardBinding
import com.brarilia.brarilia.fuelcodes.adapter.model.CardItem
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class ImageCardViewHolder(
    private val binding: ItemListContentCardBinding,
    private val context: Context
) : BindableViewHolder<CardItem, Any>(binding.root) {

    override fun bind(model: CardItem, action: ((Any) -> Unit)?) {
        // Other card types skip rendering; the explicit cast supplies the imageUrl.
        if (model.card is ImageOnlyCard) {
            // Render image only if we have a valid image only card
            Braze.getInstance(context).imageLoader.renderUrlIntoCardView(
                context,
                model.card,
                (model.card as ImageOnlyCard).imageUrl,
                binding.purchasesContentCardImageView,
                BrazeViewBounds.BASE_CARD_VIEW
            )
        }
        // Set on every bind so that a reused view opens the current card's url; a null card or url
        // makes the tap do nothing.
        binding.purchasesContentCardImageView.setOnClickListener {
            model.card?.url?.let { url ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }
}
