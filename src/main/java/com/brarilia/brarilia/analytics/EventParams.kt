package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.turnbyturnnavigation.model.StepInstructionModel

/**
 * With a null model every value becomes the string "null", because toString is called on the null
 * result.
 */
fun stepInstructionParams(model: StepInstructionModel?): Map<String, Any?> {
    return mapOf(
        "maneuver" to model?.maneuver.toString(),
        "start_location" to model?.startLocation.toString(),
        "end_location" to model?.endLocation.toString(),
        "banner_instructions" to model?.instructions.toString()
    )
}

fun routeStopParams(routeStopModel: RouteStopModel?): Map<String, Any?> {
   // A null stop gives an empty map, never null.
   return routeStopModel?.let {
        mapOf(
            "category" to routeStopModel::class.java.simpleName,
            "coordinate" to routeStopModel.latLng.toString(),
            "title" to routeStopModel.name.toString(),
            "id" to routeStopModel.id,
        )
    } ?: mapOf()
}

fun mapModeAnalyticsName(mapModeState: MapModeState): String = when (mapModeState) {
    MapModeState.Fuel -> "fuel"
    MapModeState.Parking -> "park"
    MapModeState.WeighStation -> "weigh"
}

fun MapModeState.mapModeDisplayName(): String = when (this) {
    MapModeState.Fuel -> "fuel map"
    MapModeState.Parking -> "parking map"
    MapModeState.WeighStation -> "weigh map"
}

// Parameters shared by [Card Application] events: product family, company type, card shipment,
// the indices of the ultimate beneficial owners (only when includeOwners is set) and auto pay.
fun MsaApplicationModel?.msaApplicationParams(includeOwners: Boolean = true): Map<String, Any?> =
    buildMap {
        put("product_family", "msa")
        // Missing values leave the key out rather than sending it as null.
        this@msaApplicationParams?.businessProfile?.businessType?.let { put("company_type", it) }
        this@msaApplicationParams?.card?.shipmentSelection?.let { put("card_shipment", it) }
        if (includeOwners) {
            this@msaApplicationParams?.businessProfile?.ultimateBeneficialOwners
                ?.let { put("bene_owner", it.indices.toList()) }
        }
        this@msaApplicationParams?.card?.autoPay?.let { put("auto_pay", it) }
    }

// Product parameters for MSA events: spend card when spendCard is set, checking otherwise.
fun msaProductParams(spendCard: Boolean = true): Map<String, Any?> =
    buildMap {
        // product_family is always msa; only product changes.
        put("product_family", "msa")
        put("product", if (spendCard) "spend_card" else "checking")
    }

fun parkingStatusLabel(status: ParkingStatus): String = when (status) {
    ParkingStatus.A_LOT -> "a lot"
    ParkingStatus.SOME -> "some"
    ParkingStatus.FULL -> "full"
    ParkingStatus.NO_DATA -> "no data"
}
