/*
 * Lists product rows through ListAdapter, so callers pass new lists with submitList and
 * DIFF_CALLBACK decides which rows changed. Entries whose entity is marked main bind as full
 * product rows that receive listener and show the price forecast when showDetails is set. All
 * other entries bind as gallon-price rows with no listener. showDetails is read only during
 * binding, so changing it affects rows once they are rebound.
 */
package com.brarilia.brarilia.truckstop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.dashboard.adapter.MultiTypeDiffCallback
import com.brarilia.brarilia.databinding.ProductItemBinding
import com.brarilia.brarilia.databinding.SecondaryProductBinding
import com.brarilia.brarilia.truckstop.adapter.holder.GallonPriceViewHolder
import com.brarilia.brarilia.truckstop.adapter.holder.ProductViewHolder
import com.brarilia.brarilia.truckstop.model.ProductUiModel

class ProductDiffAdapter : ListAdapter<ProductUiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var showDetails: Boolean = false
    // The details screen hands its observer (TruckStopDetailsObserver) here.
    var listener: ((Any?) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).entity.main) TYPE_PRODUCT else TYPE_GALLON_PRICE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)

        when {
            model.entity.main -> {
                // Unlike ProductContentAdapter, details are never hidden here, and the submitted
                // list's model objects are changed in place.
                model.hideDetails = false
                model.showPriceForecast = showDetails
                (holder as ProductViewHolder).bindProduct(model, listener)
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

        /**
         * The cast is unchecked; it holds only if MultiTypeDiffCallback can compare ProductUiModel
         * items.
         */
        private val DIFF_CALLBACK = MultiTypeDiffCallback(19) as DiffUtil.ItemCallback<ProductUiModel>
    }
}
