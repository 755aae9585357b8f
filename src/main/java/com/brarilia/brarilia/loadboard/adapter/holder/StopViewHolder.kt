/*
 * Binds one stop in a load's stop timeline: the pin icon, the title, city and date, an optional
 * time, instructions and distance to the next stop, and the lines that connect the stops. The
 * holder gets the last stop's sortOrder when it is built. It compares that value with each stop's
 * sortOrder to decide where the connecting line ends.
 */
package com.brarilia.brarilia.loadboard.adapter.holder

import com.facebook.appevents.ml.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.databinding.ItemLoadStopDetailsBinding
import com.brarilia.brarilia.domain.loadboard.entity.LoadBoardStop
import com.brarilia.brarilia.domain.loadboard.entity.StopType
import com.brarilia.brarilia.extensions.widget.getColorOf
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder
import java.util.Locale

internal class StopViewHolder(
    val binding: ItemLoadStopDetailsBinding,
    private val lastStopOrder: Int
) : BindableViewHolder(binding.root) {

    /**
     * Both colors are resolved once in init and reused on every bind: pickupColor starts a
     * pickup's line, and dropoffColor ends it and fills drop-off lines.
     */
    private val pickupColor: Int
    private val dropoffColor: Int

    init {
        pickupColor = binding.root.getColorOf(R.color.colors_border_brand_focus)
        dropoffColor = binding.root.getColorOf(R.color.colors_border_positive_primary)
    }

    override fun bindItem(
        item: Any?,
        onItemClicked: ((Any?) -> Unit)?
    ) {
        binding.apply {
            val stop = item as LoadBoardStop
            // Only DROPOFF shows the top line, yet any type other than PICKUP still takes the
            // drop-off icon and the delivery title below.
            val isDropoff = stop.stopType == StopType.DROPOFF
            indicatorLineTop.setVisibilityFlag(isDropoff)
            if (stop.stopType == StopType.PICKUP) {
                pinIcon.setImageResource(R.drawable.ic_pin_pick_up)
                indicatorLine.updateColors(pickupColor, dropoffColor)
                titleText.text = f.a0(this, R.string.title_pick_up)
            } else {
                pinIcon.setImageResource(R.drawable.ic_pin_drop_off)
                // The delivery title is given sortOrder - 1, so a stop with sortOrder 3 gets 2.
                titleText.text =
                    f.b0(this, R.string.title_delivery, stop.sortOrder - 1)
                indicatorLine.updateColors(dropoffColor, dropoffColor)
            }
            // The line below a stop is hidden for the stop whose sortOrder equals lastStopOrder.
            indicatorLine.setVisibilityFlag(stop.sortOrder != lastStopOrder)
            cityStateText.text =
                f.b0(this, R.string.title_city_state, stop.city, stop.state)
            dateText.text = ShortDateFormatter.formatShortDate(stop.date)
            stop.time?.let {
                dividerDot.setVisible()
                textTime.setVisible()
                // The stored time is read as 24-hour HH:mm:ss and shown as h:mm a in lower case,
                // so 14:30:00 becomes 2:30 pm; a failed parse or an exception sets null text while
                // the time views stay visible.
                textTime.text = try {
                    AppUtils.parseDateOrNull(it, "HH:mm:ss")
                        ?.let { d -> AppUtils.formatDate(d, "h:mm a") }
                } catch (e: Exception) {
                    null
                }?.lowercase(Locale.ROOT)
            } ?: run {
                dividerDot.setGone()
                textTime.setGone()
            }
            stop.instructions?.let {
                textInstructions.setVisible()
                textInstructions.text =
                    f.b0(this, R.string.title_instructions, it)
            } ?: textInstructions.setGone()
            // A distance of 0 or less hides the distance text.
            if (stop.distanceToNextStop > 0) {
                textDistance.setVisible()
                textDistance.text = f.b0(
                    this,
                    R.string.title_miles_distance,
                    stop.distanceToNextStop
                )
            } else {
                textDistance.setGone()
            }
        }
    }
}
