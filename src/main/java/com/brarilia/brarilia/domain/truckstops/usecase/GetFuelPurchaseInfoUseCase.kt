package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.FuelPurchaseFormEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.FuelPurchaseFormParams

import java.math.BigDecimal
import java.math.RoundingMode

class GetFuelPurchaseInfoUseCase: ComplexUseCase<FuelPurchaseFormParams, FuelPurchaseFormEntity> {

    override suspend fun getResult(params: FuelPurchaseFormParams): Result<FuelPurchaseFormEntity> {
        // Quantity of gallons to purchase
        val gallons = BigDecimal.valueOf(params.gallons.toLong())

        // The current price (Check that it is a reservation if it does not have it, the price is defined as 0).
        var currentBrariliaPricePerGallon = params.reservation?.brariliaPrice?.let {
            // With no reservation, or a reservation without a price, this starts at 0.
            BigDecimal(it.toString()).setScale(2, RoundingMode.HALF_EVEN)
        } ?: BigDecimal.ZERO

        // The price of the truck stop (If it's a reservation, it takes the one with the lowest value)
        val truckStopPrice = params.truckStop.brariliaPrice?.let {
            BigDecimal(it.toString()).setScale(2, RoundingMode.HALF_EVEN)
        } ?: BigDecimal.ZERO

        // If it's spot then I define the value of truck stop.
        // If it's reservation I define with the lowest value.
        if (params.reservation == null || truckStopPrice < currentBrariliaPricePerGallon) {
            // A spot purchase uses the stop's price. With a reservation the lower price wins, so a
            // missing stop price (0) always wins. For example, reservation 3.50 and stop 3.40 give
            // 3.40.
            currentBrariliaPricePerGallon = truckStopPrice
        }

        // Retail price
        val winkelPrice =
            params.truckStop.retailPrice?.let {
                BigDecimal(it.toString()).setScale(2, RoundingMode.HALF_EVEN)
            }

        // Calculate total costs for each price
        val currentBrariliaTotalPrice = currentBrariliaPricePerGallon.multiply(gallons)
        // A missing retail price makes both retail totals and both differences null.
        val winkelTotalPrice = winkelPrice?.multiply(gallons)

        // Calculate difference per gallon and total difference
        val gallonsDifference = winkelPrice?.subtract(currentBrariliaPricePerGallon)
        // This uses the chosen price, as does the per-gallon difference. For example, retail
        // 4.00, stop 3.60, reservation 3.50 and 10 gallons give 0.50 per gallon and 5.00 in
        // total.
        val pricesDifference: BigDecimal? = winkelTotalPrice?.subtract(currentBrariliaTotalPrice)

        val result = FuelPurchaseFormEntity(
            truckStop = params.truckStop,
            gallons = params.gallons,
            offerPrice = currentBrariliaTotalPrice,
            retailPrice = winkelTotalPrice,
            savingPerGallon = gallonsDifference,
            savedOffAmount = pricesDifference
        )

        return Result.Success(result)
    }

}
