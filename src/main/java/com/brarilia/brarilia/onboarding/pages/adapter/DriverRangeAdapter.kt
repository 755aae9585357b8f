/*
 * Shows driver ranges as a list with one selected row, kept by position. An id set in
 * selectedRangeId becomes the selection when its row is bound, and a tap redraws the old and new
 * rows and forwards the tap's value to onRangeSelected.
 */
package com.brarilia.brarilia.onboarding.pages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.LinearThreeViewBinding
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.onboarding.pages.adapter.viewholder.DriverRangeViewHolder

class DriverRangeAdapter : RecyclerView.Adapter<DriverRangeViewHolder>() {

    var items: List<DriverRangeEntity> = emptyList()

    /**
     * Pending selection by id; the first bind whose item matches turns it into selectedPosition
     * and resets it to null.
     */
    var selectedRangeId: String? = null

    var selectedPosition: Int = RecyclerView.NO_POSITION

    /**
     * Called with the DriverRangeAction of the tapped row.
     */
    var onRangeSelected: ((action: Any?) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverRangeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_driver_range, parent, false)
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.text_description
        val description = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
        if (description != null) {
            missingId = R.id.text_title
            val title = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
            if (title != null) {
                val binding = LinearThreeViewBinding(view as LinearLayout, description, title)
                return DriverRangeViewHolder(binding)
            }
        }
        // Reached when either lookup fails; e.g. if the description is found but the title is not,
        // missingId is text_title, so that name is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: DriverRangeViewHolder, position: Int) {

        // Done before the item lookup, so a recycled holder drops a stale highlight even when no
        // item exists at this position.
        holder.setSelectedState(selectedPosition == position)

        val item = items.getOrNull(position) ?: return

        // Restores a pending selection once the matching range is bound
        if (selectedRangeId != null && item.id == selectedRangeId) {
            selectedPosition = holder.bindingAdapterPosition
            holder.setSelectedState(true)
            // Cleared so that later rebinds of this row cannot take the selection back from a row
            // tapped afterwards.
            selectedRangeId = null
        }

        // The position is read from the holder at tap time, not from the bound position, so it
        // follows moves made since binding.
        holder.bindItem(item) {
            notifyItemChanged(selectedPosition)
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(selectedPosition)
            onRangeSelected?.invoke(it)
        }
    }
}
