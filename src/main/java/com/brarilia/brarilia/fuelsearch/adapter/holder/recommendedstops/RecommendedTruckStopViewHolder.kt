/*
 * Binds a recommended stop row from a TruckStopMinimalItem: its name, distance and address, its
 * price and savings only when the stop is on route, and its last visit date only when checked in
 * and a date exists. A click hands the whole item to the listener. The binding is built by hand in
 * createBinding, which looks up each required child view and throws if any is missing.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder.recommendedstops

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.databinding.RecommendedStopItemBinding
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.fuelsearch.adapter.model.TruckStopMinimalItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder
import java.util.Date

class RecommendedTruckStopViewHolder(view: View) : BindableViewHolder(view) {

    /**
     * The binding is built during construction, so a layout that lacks a required view fails when
     * the holder is created, not at bind time.
     */
    val binding: RecommendedStopItemBinding = createBinding(view)
    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        bindRecommendedStop(item as TruckStopMinimalItem, listener)
    }

    fun bindRecommendedStop(
        recommendedStop: TruckStopMinimalItem,
        listener: ((Any?) -> Unit)?,
    ) {

        with(binding) {
            textTruckStopName.text = recommendedStop.truckStop.name
            textDistance.text = recommendedStop.truckStop.formatDistance(root.context)
            textExit.text = recommendedStop.truckStop.address

            // The dot is shown only when both the distance text and the address are non-blank.
            dividerDot.setVisibilityFlag(recommendedStop.truckStop.formatDistance(root.context).isNotBlank()
                    && recommendedStop.truckStop.address.isNotBlank())

            // Off-route stops hide the price and the savings; the explicit setGone matters because
            // a recycled row may still show them from an earlier on-route item.
            if (recommendedStop.isOnRoute) {
                textBrariliaPrice.setVisible()
                textSavingPerGallon.setVisible()
                textBrariliaPrice.text = recommendedStop.truckStop.formatPersonalPrice()
                textSavingPerGallon.text = root.getFormattedString(R.string.title_gal_off,
                    CurrencyFormatter.formatDecimalAmount(recommendedStop.truckStop.entity.savingPerGallon()))
            } else {
                binding.textBrariliaPrice.setGone()
                binding.textSavingPerGallon.setGone()
            }

            if (recommendedStop.isCheckedIn) {
                // The last visit is hidden unless the stop is checked in and lastVisit is
                // non-null; the value becomes a Long of epoch milliseconds for Date, and orEmpty
                // inserts an empty string if formatting returns null.
                val lastVisit = recommendedStop.truckStop.entity.lastVisit
                if (lastVisit != null) {
                    textLastVisit.setVisible()
                    textLastVisit.text = root.getFormattedString(R.string.text_last_visit,
                        AppUtils.formatDate(Date(lastVisit.toLong()), "MMM dd, yyyy").orEmpty())
                }
                else {
                    binding.textLastVisit.setGone()
                }
            }
            else {
                binding.textLastVisit.setGone()
            }
            // The listener receives the whole TruckStopMinimalItem, including its route and
            // check-in flags, not just the truck stop.
            root.setThrottledClick { listener?.invoke(recommendedStop) }
        }
    }

    /**
     * Factory method to create the ViewBinding
     */
    private fun createBinding(
        view: View
    ): RecommendedStopItemBinding {

            // id is reassigned before each lookup, so when a lookup fails it still holds the id
            // that was not found; the lookups run in a fixed order and stop at the first missing
            // view.
            var id = R.id.divider_dot
            val dividerDot: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
            if (dividerDot != null) {
                id = R.id.textDistance
                val textDistance: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                if (textDistance != null) {
                    id = R.id.text_exit
                    val textExit: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                    if (textExit != null) {
                        id = R.id.text_last_visit
                        val textLastVisit: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                        if (textLastVisit != null) {
                            id = R.id.textBrariliaPrice
                            val textBrariliaPrice: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                            if (textBrariliaPrice != null) {
                                id = R.id.textSavingPerGallon
                                val textSavingPerGallon: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                if (textSavingPerGallon != null) {
                                    id = R.id.textTruckStopName
                                    val textTruckStopName: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                    if (textTruckStopName != null) {
                                        // The root view is cast to ConstraintLayout, so a layout
                                        // with any other root type throws ClassCastException here.
                                        return RecommendedStopItemBinding(view as ConstraintLayout, dividerDot,
                                            textDistance, textExit, textLastVisit, textBrariliaPrice,
                                            textSavingPerGallon, textTruckStopName)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This point is reached only after some lookup returned null; for example, if
            // text_exit is absent, id still equals R.id.text_exit and the message names that
            // resource.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
