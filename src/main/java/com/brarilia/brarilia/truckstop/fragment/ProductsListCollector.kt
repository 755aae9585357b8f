package com.brarilia.brarilia.truckstop.fragment

import com.brarilia.brarilia.domain.truckstops.entity.product.ProductEntity
import com.brarilia.brarilia.truckstop.adapter.ProductDiffAdapter
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import kotlinx.coroutines.flow.FlowCollector

class ProductsListCollector(
    val detailFragment: TruckStopMiniCardFragment
) : FlowCollector<List<ProductEntity>> {
    override suspend fun emit(value: List<ProductEntity>) {
        // Lists emitted while the fragment is not visible are dropped, not queued, and a warning
        // is logged with the lifecycle state. The cast requires the adapter to be a
        // ProductDiffAdapter.
        if (detailFragment.isVisible) {
            (detailFragment.binding.productsList.adapter as ProductDiffAdapter).submitList(
                value.map(ProductUiModel::create)
            )
        } else detailFragment.logger.value.warning(
            "MUD-6260(Products List) - Fragment View is not visible ${detailFragment.lifecycle.currentState}"
        )
    }
}
