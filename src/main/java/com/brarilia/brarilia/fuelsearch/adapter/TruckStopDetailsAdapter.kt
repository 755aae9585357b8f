/*
 * Shows a list of truck stops in a RecyclerView, building each row from item_truck_stop_details
 * and binding it through a BindableViewHolder. Callers fill the public truckStops list in place
 * and set the click callback under either onItemClick or itemActions, which share one backing
 * property. onCreateViewHolder looks up every required child view by id and wraps them in a
 * TruckStopDetailsBinding for a TruckStopMinimalViewHolder. On bind, the holder receives the model
 * and a wrapper that turns the clicked model into a TruckStopDetailsAction before calling the
 * callback.
 */
package com.brarilia.brarilia.fuelsearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.TruckStopDetailsBinding
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopDetailsAction
import com.brarilia.brarilia.fuelsearch.adapter.holder.TruckStopMinimalViewHolder
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.widget.PillView
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TruckStopDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never calls a notify method itself, so whoever changes this list must notify the
     * adapter afterward.
     */
    val truckStops = ArrayList<TruckStopMinimalUiModel>()

    /**
     * Receives a TruckStopDetailsAction for the tapped stop (both of the screen's handlers take that).
     */
    var onItemClick: ((Any?) -> Unit)? = null

    /** The same callback under the name the drawer's truck stop list sets. */
    var itemActions: ((Any?) -> Unit)? by this::onItemClick

    override fun getItemCount() = truckStops.size

    /**
     * Uses the stop's entity id as a Long, so an entity with id 42 gives 42L; an out-of-range
     * position, a null entity or a null id all give 0.
     */
    override fun getItemId(position: Int): Long = truckStops.getOrNull(position)?.entity?.id?.toLong() ?: 0

    /**
     * The callback is read once per bind and captured in the wrapper, so a callback set later
     * reaches only rows bound after that; with no callback the holder gets null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder hands back the bound TruckStopMinimalUiModel, which reaches onItemClick as a
        // TruckStopDetailsAction.
        val click = onItemClick
        (holder as BindableViewHolder).bindItem(
            truckStops[position],
            click?.let { { stop: Any? -> it(TruckStopDetailsAction(stop as TruckStopMinimalUiModel)) } }
        )
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_truck_stop_details, parent, false)
        // Each lookup throws NullPointerException naming the missing id, so a layout that drops
        // one of these views fails here when the row is created rather than later when it is
        // bound.
        val dividerDot: AppCompatImageView = view.requireView(R.id.divider_dot)
        val pillCheapest: AppCompatTextView = view.requireView(R.id.pill_cheapest)
        val pillPersonalDiscount: PillView = view.requireView(R.id.pill_personal_discount)
        val textDistance: AppCompatTextView = view.requireView(R.id.text_distance)
        val textExit: AppCompatTextView = view.requireView(R.id.text_exit)
        val textBrariliaPrice: AppCompatTextView = view.requireView(R.id.text_brarilia_price)
        val textParkingLastUpdated: AppCompatTextView = view.requireView(R.id.text_parking_last_updated)
        val textParkingStatus: AppCompatTextView = view.requireView(R.id.text_parking_status)
        val textRetailPrice: AppCompatTextView = view.requireView(R.id.text_retail_price)
        val textSavingsPerGallon: AppCompatTextView = view.requireView(R.id.text_savings_per_gallon)
        val textTruckStopName: AppCompatTextView = view.requireView(R.id.text_truck_stop_name)
        val textAddress: AppCompatTextView = view.requireView(R.id.text_address)
        // The binding's arguments are positional, so their order has to follow its constructor;
        // the cast also requires the layout's root to be a ConstraintLayout.
        return TruckStopMinimalViewHolder(
            TruckStopDetailsBinding(
                view as ConstraintLayout,
                dividerDot,
                pillCheapest,
                pillPersonalDiscount,
                textDistance,
                textExit,
                textBrariliaPrice,
                textParkingLastUpdated,
                textParkingStatus,
                textRetailPrice,
                textSavingsPerGallon,
                textTruckStopName,
                textAddress
            )
        )
    }

    // Finds a required child view, throwing with the missing view's resource name
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.requireView(id: Int): T =
        ViewBindings.findChildViewById(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
