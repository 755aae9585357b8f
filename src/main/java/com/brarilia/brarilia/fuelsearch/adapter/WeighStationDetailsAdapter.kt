/*
 * Shows weigh stations in a RecyclerView, one row per entry of the caller-set weighStations list,
 * each built from item_weigh_station_details. onCreateViewHolder checks that every required child
 * view exists, throwing with the resource name when one is absent, and packs the views into a
 * WeighStationDetailsBinding for a WeighStationViewHolder. Binding passes each item and the
 * callback on unchanged, so the callback receives whatever the holder hands it.
 */
package com.brarilia.brarilia.fuelsearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.WeighStationDetailsBinding
import com.brarilia.brarilia.fuelsearch.adapter.holder.weighstations.WeighStationViewHolder
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

/**
 * Lists weigh stations; each row binds through BindableViewHolder with the shared itemActions.
 */
class WeighStationDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemActions: ((Any?) -> Unit)? = null

    /**
     * Starts as null; getItemCount and onBindViewHolder both use !!, so this must be assigned
     * before the RecyclerView first asks for the count, or a NullPointerException follows.
     */
    var weighStations: ArrayList<WeighStationUiModel>? = null

    override fun getItemCount() = weighStations!!.size

    /**
     * itemActions is read at bind time, so rows bound before it is set keep a null callback until
     * they are rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableViewHolder).bindItem(weighStations!![position], itemActions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_weigh_station_details, parent, false)
        // The barrier is looked up only to confirm it exists; the result is discarded and never
        // reaches the binding.
        view.requireView<Barrier>(R.id.barrier_location)
        val dividerDot: AppCompatImageView = view.requireView(R.id.divider_dot)
        val textAddress: AppCompatTextView = view.requireView(R.id.text_address)
        val textDistance: AppCompatTextView = view.requireView(R.id.text_distance)
        val textLastUpdate: AppCompatTextView = view.requireView(R.id.text_last_update)
        val textStatus: AppCompatTextView = view.requireView(R.id.text_status)
        val textWeighStationName: AppCompatTextView = view.requireView(R.id.text_weigh_station_name)
        // The binding's arguments are positional and follow its constructor order; the cast
        // requires the row's root to be a ConstraintLayout.
        return WeighStationViewHolder(
            WeighStationDetailsBinding(
                view as ConstraintLayout,
                dividerDot,
                textAddress,
                textDistance,
                textLastUpdate,
                textStatus,
                textWeighStationName
            )
        )
    }

    // Finds a required child view, throwing with the missing view's resource name
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.requireView(id: Int): T =
        ViewBindings.findChildViewById(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
