/*
 * Lists cancellation reasons in a RecyclerView and passes the id of a tapped reason to listener.
 * Callers fill content and set listener; each row is inflated into a PlaceholderViewHolder and
 * shows its reason's title string resource.
 */
package com.brarilia.brarilia.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.adapter.viewholder.PlaceholderViewHolder
import com.brarilia.brarilia.checkout.fragment.CancellationReasonHandler
import com.brarilia.brarilia.databinding.ItemCancellationReasonBinding
import com.brarilia.brarilia.domain.reservations.entity.CancelReasonEntity
import com.brarilia.brarilia.extensions.widget.setOnClick

class CancelReasonAdapter : RecyclerView.Adapter<PlaceholderViewHolder>() {

    /**
     * Changes to this list show only after the adapter is notified.
     */
    val content = ArrayList<CancelReasonEntity>()
    var listener: CancellationReasonHandler? = null

    override fun getItemCount() = content.count()

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
        // getOrNull leaves a row unbound for an out-of-range position instead of throwing.
        content.getOrNull(position)?.let { reason ->
            val handler = listener
            holder.binding.textTitle.text = holder.itemView.context.getString(reason.titleId)
            // The click uses the listener captured at bind time, so a listener set later reaches
            // only rows bound afterwards.
            holder.itemView.setOnClick {
                handler?.invoke(reason.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cancellation_reason, parent, false)

        val binding = ItemCancellationReasonBinding.bind(itemView)
        return PlaceholderViewHolder(binding)
    }

}
