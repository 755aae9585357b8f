/*
 * Reacts to content cards delivered through ContentCardListener by showing, filling and wiring the
 * fragment's cardImage view for the first card whose "card_type" extra is "map_list_unit", or
 * hiding that view when no such card arrives. The fragment is section.a_3 cast with as, so a
 * different type there throws ClassCastException.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import com.braze.Braze
import com.braze.enums.BrazeViewBounds
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.brarilia.brarilia.contentcard.ContentCardListener
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

class MapListCardHandler(
    val section: DrawerSectionController
) : ContentCardListener {

    override fun onCardsReceived(cards: List<*>) {
        val fragment = section.a_3 as FindFuelFragment
        // Only Card instances are checked; other items in the list are skipped, and when several
        // cards match, the first in list order is used.
        val card = cards.filterIsInstance<Card>().firstOrNull{ it.extras["card_type"] == "map_list_unit" }
        if (card != null) {
            // A matching card is applied only while the fragment is at least RESUMED; otherwise
            // nothing changes, so the view keeps its previous visibility and click listener.
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                fragment.bindingHolder?.r()?.also { binding ->
                    binding.cardImage.setVisible()
                }
                // Only image-only cards get their image rendered; other matching card types still
                // make the view visible and clickable.
                if (card is ImageOnlyCard) {
                    fragment.bindingHolder?.r()?.also { binding ->

                        Braze.getInstance(fragment.requireContext()).imageLoader.renderUrlIntoCardView(
                            fragment.requireContext(),
                            card,
                            card.imageUrl,
                            binding.cardImage,
                            BrazeViewBounds.BASE_CARD_VIEW
                        )
                    }
                }
                fragment.bindingHolder?.r()?.also {
                    binding ->
                    binding.cardImage.setOnClickListener {
                        // The tap is logged to Braze and the card's link opened.
                        card.logClick()
                        // A card without a URL still logs the click but opens nothing.
                        card.url?.let { url -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                    }
                }
            }
        } else {
            // No matching card, including an empty list, hides the view whatever the lifecycle
            // state.
            fragment.bindingHolder?.r()?.also { binding ->
                binding.cardImage.setGone()
            }
        }
    }
}
