/*
 * Binds one load-board row: a LoadUiModel's rates, broker name and score, a horizontal list of
 * equipment, weight and length chips, the first and last stop with the count of stops between
 * them, and at most one status banner. The holder creates its DetailsAdapter, layout manager and
 * dot decoration once and wires them to the inner RecyclerView in init, so each bindItem only
 * swaps the adapter's content. The first booking intent's status picks a ListBannerInfo through
 * bannerTypeFor. That banner's variant decides which of the two banner views shows, and
 * backgroundColorFor and iconFor turn its style into a tint and an icon. Taps report either the
 * banner action's payload or a LoadOpenedItem to onItemClicked.
 */
package com.brarilia.brarilia.loadboard.adapter.holder

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.ml.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.adapter.DetailsAdapter
import com.brarilia.brarilia.databinding.ListScreenBinding
import com.brarilia.brarilia.domain.loadboard.entity.BookingStatus
import com.brarilia.brarilia.domain.loadboard.entity.Equipment
import com.brarilia.brarilia.extensions.widget.bindScore
import com.brarilia.brarilia.extensions.widget.getColorOf
import com.brarilia.brarilia.extensions.widget.setBackgroundTint
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.loadboard.adapter.EmptyListItem
import com.brarilia.brarilia.loadboard.adapter.LoadOpenedItem
import com.brarilia.brarilia.loadboard.adapter.LoadSelectedItem
import com.brarilia.brarilia.loadboard.model.BannerStyle
import com.brarilia.brarilia.loadboard.model.BannerVariant
import com.brarilia.brarilia.loadboard.model.EquipmentMiniDetailsModel
import com.brarilia.brarilia.loadboard.model.EquipmentUiModel
import com.brarilia.brarilia.loadboard.model.ListBannerAction
import com.brarilia.brarilia.loadboard.model.ListBannerInfo
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder
import unnamed.DotIndicatorDecoration

class LoadViewHolder(val binding: ListScreenBinding) :
    BindableViewHolder(binding.root) {

    /**
     * Starts empty, so the inner list draws nothing until the first bind supplies chips; one
     * adapter instance is reused for every load this holder shows.
     */
    private val adapter = DetailsAdapter(2).apply { content = emptyList() }

    private val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    /**
     * Built from the extra-small spacing and the tertiary content color, both resolved once per
     * holder from the item view's context.
     */
    private val imageDecoration = DotIndicatorDecoration(
        itemView.context.resources.getDimensionPixelSize(R.dimen.spacing_xs),
        itemView.context.getColor(R.color.colors_content_default_tertiary)
    )

    /**
     * Wiring happens once here and not in bindItem because addItemDecoration stacks: adding it on
     * each bind would draw one more set of dots per rebind.
     */
    init {
        binding.recyclerView.apply {
            adapter = this@LoadViewHolder.adapter
            layoutManager = this@LoadViewHolder.layoutManager
            addItemDecoration(imageDecoration)
        }
    }

    /**
     * Any status not listed, or a null one, yields null and no banner is set up. Only
     * REJECTED_LOAD_UNAVAILABLE and PENDING_ONBOARDING (setup required) carry an action, and the
     * setup's action carries this load.
     */
    private fun bannerTypeFor(status: BookingStatus?, load: LoadUiModel) = when (status) {
        BookingStatus.PENDING_BROKER_RESPONSE -> ListBannerInfo(
            BannerStyle.TimeSensitive,
            R.string.title_pending_response
        )
        BookingStatus.REJECTED_LOAD_UNAVAILABLE -> ListBannerInfo(
            BannerVariant.Subtle,
            BannerStyle.Error,
            R.string.title_load_unavailable,
            ListBannerAction(R.string.action_search_new_one, EmptyListItem.INSTANCE)
        )
        BookingStatus.INITIALIZED -> ListBannerInfo(
            BannerStyle.TimeSensitive,
            R.string.title_waiting_confirmation
        )
        BookingStatus.REJECTED -> ListBannerInfo(
            BannerStyle.Error,
            R.string.title_load_rejected
        )
        BookingStatus.ACCEPTED -> ListBannerInfo(
            BannerStyle.Success,
            R.string.title_load_confirmed
        )
        BookingStatus.PENDING_ONBOARDING -> ListBannerInfo(
            BannerVariant.Subtle,
            BannerStyle.Warning,
            R.string.title_setup_required,
            ListBannerAction(R.string.action_continue_setup, LoadSelectedItem(load))
        )
        else -> null
    }

    /**
     * Warning and TimeSensitive share one background tint, and only iconFor tells them apart.
     */
    @ColorRes
    private fun backgroundColorFor(style: BannerStyle): Int {
        return when (style) {
            BannerStyle.Error -> R.color.colors_background_negative_secondary
            BannerStyle.Success -> R.color.colors_background_positive_secondary
            BannerStyle.Warning, BannerStyle.TimeSensitive -> R.color.colors_background_warning_tertiary
        }
    }

    /**
     * Each BannerStyle gets its own icon; because the when is returned as an expression it must
     * stay exhaustive, so a new style fails to compile until it is mapped here and in
     * backgroundColorFor.
     */
    @DrawableRes
    private fun iconFor(style: BannerStyle): Int {
        return when (style) {
            BannerStyle.Error -> R.drawable.ic_alert_banner_subtle
            BannerStyle.Success -> R.drawable.ic_green_tick
            BannerStyle.Warning -> R.drawable.ic_danger_banner_subtle
            BannerStyle.TimeSensitive -> R.drawable.ic_hourglass_banner_subtle
        }
    }

    override fun bindItem(
        item: Any?,
        onItemClicked: ((Any?) -> Unit)?
    ) {
        // Any other item type throws ClassCastException, so the adapter must hand this holder only
        // LoadUiModel items.
        val load = item as LoadUiModel
        val loadContent = binding.headerSection
        val loadDetails = binding.loadingSection
        // detailsBanner is the loading section's root and bottomBanner is the header section's root.
        // The Elevated and Subtle branches below rely on this pairing.
        val detailsBanner = loadDetails.root
        val bottomBanner = loadContent.root
        binding.sectionLoading.apply {
            offerRateText.text = load.formattedOfferRate
            ratePerMileText.text =
                f.b0(this, R.string.title_price_per_mile, load.formattedRatePerMile)
            estimateText.text = load.formattedEstimate
        }
        binding.footerText.text = load.entity.broker.name
        binding.textTitle.bindScore(load.entity.broker.score, false)
        val itemView = binding.root
        val context = itemView.context
        // Each equipment value becomes an icon-and-label chip; because the when is used as an
        // expression, it must cover every Equipment value.
        val models = load.entity.run {
            equipment.map { item ->
                val model = when (item) {
                    Equipment.AUTO_CARRIER -> EquipmentUiModel.AUTO_CARRIER
                    Equipment.FLATBED -> EquipmentUiModel.FLATBED
                    Equipment.OTHER -> EquipmentUiModel.OTHER
                    Equipment.REEFER -> EquipmentUiModel.REEFER
                    Equipment.TANKER -> EquipmentUiModel.TANKER
                    Equipment.VAN -> EquipmentUiModel.DRY_VAN
                }
                EquipmentMiniDetailsModel(model.iconRes, context.getString(model.labelRes))
            }.toMutableSet().apply {
                // A weight of zero or less adds no chip; otherwise the weight divided by 1000 goes
                // into the weight string, so 42000 becomes 42.
                if (weight > 0) {
                    add(
                        EquipmentMiniDetailsModel(
                            R.drawable.ic_load_weight_s,
                            context.getString(R.string.title_weight, weight / 1000)
                        )
                    )
                }
                // In the same way, a trailer length of 0 or less adds no chip.
                if (trailerLength > 0) {
                    add(
                        EquipmentMiniDetailsModel(
                            R.drawable.ic_trailer_length_s,
                            context.getString(R.string.title_length, trailerLength)
                        )
                    )
                }
            }.toMutableList()
        }
        // The whole list is replaced, so every chip is redrawn.
        adapter.content = models
        adapter.notifyDataSetChanged()
        binding.sectionNoResults.apply {
            // first() and last() throw on an empty list, so a load must have at least one stop;
            // with exactly one stop, both rows show that same stop.
            val firstStop = load.entity.stops.first()
            firstCityText.text =
                f.b0(this, R.string.title_city_state, firstStop.city, firstStop.state)
            firstDateText.text = ShortDateFormatter.formatShortDate(firstStop.date)
            val lastStop = load.entity.stops.last()
            lastCityText.text =
                f.b0(this, R.string.title_city_state, lastStop.city, lastStop.state)
            lastDateText.text = ShortDateFormatter.formatShortDate(lastStop.date)
            milesText.text =
                f.b0(this, R.string.title_miles_distance, load.entity.totalDistance)

            // With two stops the count shown is 0 and with five it is 3; with a single stop the
            // dot and the count are both hidden.
            if (load.entity.stops.size > 1) {
                dividerDot.setVisible()
                textStops.setVisible()
                // Only the stops between the first and the last one are counted
                textStops.text = itemView.resources.getQuantityString(
                    R.plurals.stops,
                    load.entity.stops.size - 2,
                    load.entity.stops.size - 2
                )
            } else {
                dividerDot.setGone()
                textStops.setGone()
            }
        }
        // Both banners are hidden before the lookup because the holder is recycled: when the new
        // load yields no banner, the previous load's banner must not stay on screen.
        bottomBanner.setGone()
        detailsBanner.setGone()
        // A null bookingIntents list, an empty one and a null status all give no banner.
        bannerTypeFor(load.entity.bookingIntents?.firstOrNull()?.status, load)?.let { info ->
            val description = info.description
            val style = info.style
            when (info.type) {
                // Elevated shows the loading-section banner with a tint, an icon and text only,
                // and it has no action button.
                BannerVariant.Elevated -> {
                    bottomBanner.setGone()
                    detailsBanner.setVisible()
                    detailsBanner.setBackgroundTint(backgroundColorFor(style))
                    loadDetails.image.setImageResource(iconFor(style))
                    loadDetails.text.text = f.a0(loadDetails, description)
                }
                // Both subtle variants share the header-section banner, which is the only one that
                // can carry an action button.
                BannerVariant.Subtle, BannerVariant.SubtleCompact -> {
                    bottomBanner.setVisible()
                    detailsBanner.setGone()
                    bottomBanner.setBackgroundTint(backgroundColorFor(style))
                    loadContent.image.setImageResource(iconFor(style))
                    loadContent.text.text = f.a0(loadContent, description)
                    loadContent.button.run {
                        // Without an action the button is hidden; with one, its label comes from
                        // the action's textId and its text color follows the banner style.
                        info.action?.let { action ->
                            setVisible()
                            text = f.a0(loadContent, action.textId)
                            when (style) {
                                BannerStyle.Error ->
                                    setTextColor(
                                        getColorOf(
                                            R.color.colors_content_negative_secondary
                                        )
                                    )
                                BannerStyle.TimeSensitive, BannerStyle.Warning ->
                                    setTextColor(
                                        getColorOf(
                                            R.color.colors_content_warning_secondary
                                        )
                                    )
                                // Success sets no text color, so the button keeps whatever color
                                // it had before.
                                BannerStyle.Success -> Unit
                            }
                            // The click passes the action's payload and not the load itself:
                            // EmptyListItem.INSTANCE for an unavailable load, or
                            // LoadSelectedItem(load) when setup is required.
                            setThrottledClick { onItemClicked?.invoke(action.action) }
                        } ?: setGone()
                    }
                }
            }
        }
        // The listener is registered again on every bind so that it captures the current load and
        // not one bound earlier; a null onItemClicked makes row taps do nothing.
        itemView.setThrottledClick { onItemClicked?.invoke(LoadOpenedItem(load)) }
    }
}
