package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.truckstops.entity.FuelOfferComparisonEntity
import com.brarilia.brarilia.domain.truckstops.entity.FuelOfferEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.NearFuelOffersParams

import java.math.BigDecimal
import java.math.RoundingMode

class GetFuelOffersUseCase(
    private val reservationsRepository: ReservationsRepository
): ComplexUseCase<NearFuelOffersParams, FuelOfferComparisonEntity> {

    override suspend fun getResult(params: NearFuelOffersParams): Result<FuelOfferComparisonEntity> {
        // Any exception in the comparison is returned as an InternalError failure rather than
        // thrown.
        try {

            // Fuel Quantity
            var fuelOfferQuantity = BigDecimal.ONE

            // Fuel Current Price
            val currentPrice = params.currentTruckStop.sellingPrice?.let { BigDecimal(it.toString()) }

            // Fuel Values
            val fuelOfferAmount: BigDecimal?
            val diffToNearOffer: BigDecimal?

            if (params.currentTruckStop.isBrarilia) {
                // Fuel Quantity
                fuelOfferQuantity = BigDecimal.valueOf(params.gallons.toLong())

                // Fuel Current Total Offer
                fuelOfferAmount = currentPrice?.multiply(fuelOfferQuantity)

                // Retail total for the same quantity
                diffToNearOffer = params.currentTruckStop.retailPrice?.let {
                    // When the current stop is Brarilia, this field holds the retail total for the
                    // same gallons, not a difference.
                    BigDecimal(it.toString()).setScale(2, RoundingMode.HALF_EVEN).multiply(fuelOfferQuantity)
                }

            } else {

                // Fuel Current Total Offer
                fuelOfferAmount = currentPrice

                // Fuel Difference
                diffToNearOffer = null
            }

            // Near fuel offers
            var bestNearFuelOffer: FuelOfferEntity? = null

            // Lowest Brarilia price found so far among the near offers
            var lowestBrariliaPrice = currentPrice

            // Whether the current offer is still the best deal
            var isCurrentBestDeal = true

            // Sort nearby options by selling price, with Brarilia stops listed first.
            val otherFuelOffers: List<FuelOfferEntity> = params.nearTruckStops.sortedWith(
                compareByDescending<TruckStopEntity> { it.isBrarilia }
                    .thenBy { it.sellingPrice?.takeIf { price -> price > 0.0 } ?: Double.MAX_VALUE }// Ordenar por precio de combustible ascendente
            ).map { nearTruckStop ->

                // Offer Amount
                val nearTruckStopPrice =
                    nearTruckStop.sellingPrice?.let { BigDecimal(it.toString()).setScale(2, RoundingMode.HALF_EVEN) }
                // The quantity is the requested gallons only when the current stop is Brarilia.
                // Otherwise it stays 1, so totals equal per-gallon prices. For example, 100
                // gallons at 3.459 gives 3.46 × 100 = 346.00.
                val nearTruckStopFuelTotal = nearTruckStopPrice?.multiply(fuelOfferQuantity)

                // Calculate difference based on price type and Brarilia status
                // Los precios en 0 no se comparan.
                val nearTruckStopDifference = if (nearTruckStopPrice != null && nearTruckStopPrice > BigDecimal.ZERO) {
                    // For nearby Brarilia stops the difference field holds their retail total. For
                    // other stops it holds their total minus the current offer's amount.
                    if (nearTruckStop.isBrarilia) {
                        nearTruckStop.retailPrice?.let {
                            BigDecimal(it.toString())
                                .setScale(2, RoundingMode.HALF_EVEN)
                                .multiply(fuelOfferQuantity)
                        }
                    } else {
                        // Difference between nearby fuel offer and current one
                        nearTruckStopFuelTotal?.let { fuelOfferAmount?.let { it1 -> it.subtract(it1) } }
                    }
                } else {
                    // A missing or non-positive price is not compared and gets a difference of
                    // zero.
                    BigDecimal.ZERO
                }

                // Best deal
                val isBestDeal: Boolean =  if (params.currentTruckStop.isBrarilia) {
                    // A current Brarilia stop keeps every nearby offer unflagged. It only loses
                    // best deal if some nearby positive price is below its own unrounded price.
                    if (nearTruckStopPrice != null && currentPrice != null && nearTruckStopPrice > BigDecimal.ZERO && nearTruckStopPrice < currentPrice) {
                        isCurrentBestDeal = false
                    }
                    false
                } else if (!params.currentTruckStop.isBrarilia) {
                    //Validate if the prices it a better option
                    val currentLowest = lowestBrariliaPrice
                    // A current non-Brarilia stop lets only a nearby Brarilia price below the lowest
                    // seen so far win. The starting point is the current selling price. With no
                    // current price, nothing is flagged.
                    if (nearTruckStop.isBrarilia && nearTruckStopPrice != null && currentLowest != null && nearTruckStopPrice > BigDecimal.ZERO && nearTruckStopPrice < currentLowest) {
                        // The previous winner is unflagged here, so at most one nearby offer stays
                        // marked as best deal.
                        bestNearFuelOffer?.bestDeal = false
                        lowestBrariliaPrice = nearTruckStopPrice
                        isCurrentBestDeal = false
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }

                // Return the FuelOfferEntity object
                FuelOfferEntity(
                    nearTruckStop, // separar la informacion del TruckStop del oferta cercana
                    nearTruckStopPrice?.multiply(fuelOfferQuantity),
                    nearTruckStopDifference,
                    isBestDeal).also { if (isBestDeal) bestNearFuelOffer = it }
            }

            // Current Fuel Offer
            val currentFuelOffer = FuelOfferEntity(
                params.currentTruckStop,
                fuelOfferAmount,
                diffToNearOffer,
                isCurrentBestDeal
            )

            // The nearby offers keep the sorted order: Brarilia stops first, then ascending
            // positive price.
            val result = FuelOfferComparisonEntity(
                currentFuelOffer,
                otherFuelOffers
            )

            return Result.Success(result)

        } catch (e: Exception) {
            return Result.Failure(
                Error.InternalError(cause = e, message = "Business logic error")
            )
        }
    }
}
