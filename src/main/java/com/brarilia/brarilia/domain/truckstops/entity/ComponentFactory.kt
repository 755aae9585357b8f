/*
 * Maps an integer index to a newly built object: list and single serializers for products,
 * amenities and price quotes, list adapters, a bitmap cache sized from the heap, untyped LiveData
 * holders, or Unit. Each instance holds one fixed index and is used as a no-argument function, so
 * callers must cast the Any result to the type their index produces. Any index outside 0 through
 * 28, including negative ones, falls through to a PaymentMethodAdapter.
 */
package com.brarilia.brarilia.domain.truckstops.entity

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.caching.BitmapCache
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.truckstops.entity.product.PriceQuoteEntity
import com.brarilia.brarilia.domain.truckstops.entity.product.ProductEntity
import com.brarilia.brarilia.fleet.adapter.FleetListAdapter
import com.brarilia.brarilia.fleet.adapter.FleetListAdapter2
import com.brarilia.brarilia.fleet.adapter.RecentTransactionAdapter
import com.brarilia.brarilia.fuelcodes.adapter.FuelCodeListAdapter
import com.brarilia.brarilia.fuelcodes.adapter.FuelCodeProductAdapter
import com.brarilia.brarilia.fuelsearch.adapter.PlacesAdapter
import com.brarilia.brarilia.fuelsearch.adapter.PopularRoutesAdapter
import com.brarilia.brarilia.fuelsearch.adapter.RecommendedStopsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.SearchResultsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.TruckStopDetailsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.WeighStationDetailsAdapter
import com.brarilia.brarilia.loadboard.adapter.StopDetailsAdapter
import com.brarilia.brarilia.notificationsettings.adapter.NotificationSettingsAdapter
import com.brarilia.brarilia.parking.adapter.ParkingHistoryAdapter
import com.brarilia.brarilia.parking.adapter.ParkingInfoAdapter
import com.brarilia.brarilia.payment.adapter.PaymentMethodAdapter
import kotlinx.serialization.builtins.ListSerializer

// Builds a fresh value for the given index on every call.
class ComponentFactory(@JvmField val index: Int) : () -> Any {

    /**
     * Nothing is cached between calls, so two invocations with the same index give two separate
     * objects.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> ListSerializer(ProductEntity.serializer())
            1 -> ListSerializer(AmenityEntity.serializer())
            2 -> ListSerializer(PriceQuoteEntity.serializer())
            3 -> PriceQuoteEntity.serializer()
            // Index 4 builds the same kind of price-quote list serializer as index 2.
            4 -> ListSerializer(PriceQuoteEntity.serializer())
            // Several adapters are handed an empty ArrayList before being returned, so they start
            // with an empty collection instead of whatever their constructor sets.
            5 -> FleetListAdapter().apply { items = ArrayList() }
            6 -> RecentTransactionAdapter().apply { items = ArrayList() }
            // This adapter also starts in its loading state.
            7 -> FleetListAdapter2().apply {
                items = ArrayList()
                loading = true
            }
            8 -> FuelCodeProductAdapter()
            9 -> FuelCodeListAdapter().apply { items = ArrayList() }
            // The cache size is the heap limit in KiB divided by 8, an eighth of the heap: a 256
            // MiB limit gives 268435456 / 1024 = 262144, then 262144 / 8 = 32768.
            10 -> BitmapCache((Runtime.getRuntime().maxMemory() / 1024).toInt().div(8))
            // Indices 11, 12, 13, 20 and 23 build nothing and yield Unit.
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> RecommendedStopsAdapter().apply { stops = ArrayList() }
            15 -> TruckStopDetailsAdapter()
            16 -> WeighStationDetailsAdapter().apply { weighStations = ArrayList() }
            17 -> SearchResultsAdapter()
            18 -> PlacesAdapter()
            19 -> PopularRoutesAdapter().apply { routes = ArrayList() }
            20 -> Unit
            // The LiveData is typed as Any, so observers must cast what they read.
            21 -> MutableLiveData<Any>()
            22 -> StopDetailsAdapter().apply { items = ArrayList() }
            23 -> Unit
            24 -> MutableLiveData<Any>()
            // Indices 25 and 26 both produce a NotificationSettingsAdapter.
            25 -> NotificationSettingsAdapter()
            26 -> NotificationSettingsAdapter()
            27 -> ParkingInfoAdapter().apply { items = ArrayList() }
            28 -> ParkingHistoryAdapter()
            else -> PaymentMethodAdapter()
        }
    }
}
