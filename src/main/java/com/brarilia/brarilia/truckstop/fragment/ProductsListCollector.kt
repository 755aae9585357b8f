package com.brarilia.brarilia.truckstop.fragment

import com.brarilia.brarilia.truckstop.adapter.TruckStopProductsListAdapter
import kotlinx.coroutines.flow.FlowCollector

class ProductsListCollector(
    val detailFragment: TruckStopMiniCardFragment
) : FlowCollector<List<TruckStopProductEntity>> {
    override suspend fun emit(value: List<TruckStopProductEntity>) {
        // Lists emitted while the fragment is not visible are dropped, not queued, and a warning
        // is logged with the lifecycle state. The cast requires the adapter to be a
        // TruckStopProductsListAdapter.
        if (detailFragment.isVisible) {
            (detailFragment.binding.productsList.adapter as TruckStopProductsListAdapter).submitList(
                value
            )
        } else detailFragment.logger.value.warning(
            "MUD-6260(Products List) - Fragment View is not visible ${detailFragment.lifecycle.currentState}"
        )
    }
}
