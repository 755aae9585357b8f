package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.FuelPricesInterval
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity

import java.math.BigDecimal
import java.math.RoundingMode

class GetFuelOffersIntervalUseCase : ComplexUseCase<List<TruckStopEntity>, FuelPricesInterval> {

    override suspend fun getResult(params: List<TruckStopEntity>): Result<FuelPricesInterval> {
        // Buscar el Mayor y menor valor de brariliaPrice y retailPrice
        val infinity = BigDecimal(Double.MAX_VALUE.toString())
        var higher = BigDecimal.ZERO
        // The Double.MAX_VALUE sentinel means no price was seen yet. Any real price compares below
        // it.
        var lower = infinity

        // A single stop's interval spans its own Brarilia and retail prices. With several stops, or
        // none, only selling prices are compared.
        if (params.size == 1) {
            val truckStop = params.first()
            // Solo se considera el precio de brarilia si la parada es Brarilia y el precio es positivo
            if (truckStop.isBrarilia) {
                lower = truckStop.brariliaPrice?.let { price ->
                    if (price > 0) BigDecimal(price.toString()).also { if (it > higher) higher = it } else infinity
                } ?: infinity
                if (lower >= infinity) {
                    lower = infinity
                }
            }else{
                lower = infinity
            }

            // Se considera el precio de retail si es positivo
            truckStop.retailPrice?.let { retail ->
                if (retail > 0) {
                    val price = BigDecimal(retail.toString())
                    if (price > higher) {
                        higher = price
                    }
                    if (price < lower) {
                        lower = price
                    }
                }
            }

        } else {
            // Buscar el mayor y menor precio de venta
            params.forEach { truckStop ->
                truckStop.sellingPrice?.let { selling ->
                    val price = BigDecimal(selling.toString())
                    // Zero and negative selling prices never widen the interval.
                    if (price > BigDecimal.ZERO) {
                        if (price > higher) {
                            higher = price
                        }
                        if (price < lower) {
                            lower = price
                        }
                    }
                }
            }
        }
        // Si el menor valor es el valor huerfano, es decir no hay ninguno, se asigna 0
        if (lower == infinity) {
            // If no positive price was found, both bounds end at 0, giving an empty 0..0 interval.
            lower = BigDecimal.ZERO
        }
        // Calcular la diferencia entre el mayor y menor valor para obtener el intervalo
        val distance = higher.setScale(2, RoundingMode.HALF_EVEN).subtract(lower.setScale(2, RoundingMode.HALF_EVEN)).abs()

        // Only the distance is rounded to cents. Lower and higher are returned unrounded. For
        // example, 3.999 and 3.125 give a distance of 4.00 - 3.12 = 0.88.
        return Result.Success(FuelPricesInterval(lower, distance, higher))
    }

}
