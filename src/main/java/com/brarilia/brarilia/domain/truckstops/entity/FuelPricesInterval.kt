/*
 * Groups three required prices describing a range: lowest, spread and highest.
 */
package com.brarilia.brarilia.domain.truckstops.entity

import java.math.BigDecimal

data class FuelPricesInterval(
    val lowest: BigDecimal,
    val spread: BigDecimal,
    val highest: BigDecimal, )
