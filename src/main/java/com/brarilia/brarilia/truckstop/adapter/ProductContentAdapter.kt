/*
 * Shows product rows in a RecyclerView: entries whose entity is marked main get a full product
 * row, and all others get a gallon-price row. Callers fill the public items list directly and must
 * notify the adapter themselves, as nothing here does. showMainHeader is written into each main
 * model's hideDetails when that row binds, so a change takes effect only after a rebind.
 */
package com.brarilia.brarilia.truckstop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.databinding.ProductItemBinding
import com.brarilia.brarilia.databinding.SecondaryProductBinding
import com.brarilia.brarilia.truckstop.adapter.holder.GallonPriceViewHolder
import com.brarilia.brarilia.truckstop.adapter.holder.ProductViewHolder
import com.brarilia.brarilia.truckstop.model.ProductUiModel

class ProductContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<ProductUiModel> = ArrayList()
    var showMainHeader = true

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when {
            // A position past the end falls through to the gallon-price type instead of throwing.
            items.getOrNull(position)?.entity?.main == true -> TYPE_PRODUCT
            else -> TYPE_GALLON_PRICE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items.getOrNull(position) ?: return

        when {
            model.entity.main -> {
                // This writes into the list's own model object, so the change is also visible to
                // any other code holding that model.
                model.hideDetails = showMainHeader
                (holder as ProductViewHolder).bindProduct(model, null)
            }
            else -> (holder as GallonPriceViewHolder).bindGallonPrice(model, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_PRODUCT -> {
                val binding = ProductItemBinding.inflate(inflater, parent)
                ProductViewHolder(binding)
            }
            else -> {
                val binding = SecondaryProductBinding.inflate(inflater, parent)
                GallonPriceViewHolder(binding)
            }
        }
    }

    companion object {
        private const val TYPE_PRODUCT = 0
        private const val TYPE_GALLON_PRICE = 1
    }
}
