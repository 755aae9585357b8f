/*
 * Finds, among received content cards, the one aimed at the truck stop shown by
 * TruckStopDetailsActivity and displays it as the truck stop unit's banner. A card qualifies when
 * its card_type extra is truck_stop_details_unit and either its truck_stop_id matches the stop's
 * entity id or its chain_id matches the stop's chain; the first such card wins. Whether one was
 * found is logged through the view model on the IO dispatcher, and the banner is shown or hidden
 * to match.
 */
package com.brarilia.brarilia.truckstop

import androidx.lifecycle.viewModelScope
import com.braze.Braze
import com.braze.enums.BrazeViewBounds
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.brarilia.brarilia.contentcard.ContentCardListener
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.web.CustomWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TruckStopContentCardListener(private val activity: TruckStopDetailsActivity) : ContentCardListener {

    override fun onCardsReceived(list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val cards = list as List<Card>
        val card = cards.find {
            val type = it.extras["card_type"]
            if (type != "truck_stop_details_unit") return@find false

            when {
                // The non-null checks stop a card without truck_stop_id from matching a stop whose
                // id is also null, as null == null is true; chain_id is guarded the same way.
                it.extras["truck_stop_id"] != null && it.extras["truck_stop_id"] == activity.viewModel.truckStop?.entity?.id -> return@find true
                it.extras["chain_id"] != null && it.extras["chain_id"] == activity.viewModel.truckStop?.chain -> return@find true
            }

            return@find false
        }

        val viewModel = activity.viewModel
        if (card != null) {
            val truckStop = viewModel.truckStop
            if (truckStop != null) {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.logCardEvent(truckStop, true) }
            }

            activity.binding.truckStopUnit.bannerImage.setVisible()
            // Only an ImageOnlyCard gets an image rendered; any other matching card leaves the
            // banner visible and clickable without this code setting its image.
            when (card) {
                is ImageOnlyCard -> {
                    Braze.getInstance(activity).imageLoader
                        .renderUrlIntoCardView(
                            activity,
                            card,
                            card.imageUrl,
                            activity.binding.truckStopUnit.bannerImage,
                            BrazeViewBounds.BASE_CARD_VIEW,
                        )
                }
            }
            // The click logs the card's click and opens the page it links to, when it has one.
            activity.binding.truckStopUnit.bannerImage.setOnClickListener {
                card.logClick()
                card.url?.takeIf { it.isNotEmpty() }?.let { activity.startActivity(CustomWebActivity.createIntent(activity, it)) }
            }
        } else {
            val truckStop = viewModel.truckStop
            if (truckStop != null) {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.logCardEvent(truckStop, false) }
            }
            activity.binding.truckStopUnit.bannerImage.setGone()
        }
    }
}
