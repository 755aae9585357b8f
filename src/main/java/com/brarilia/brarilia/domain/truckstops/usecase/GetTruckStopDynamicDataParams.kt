/*
 * Pairs a truck stop id with the data source to read it from.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.DataSourceType

data class GetTruckStopDynamicDataParams(
    val truckStopId: String,
    val source: DataSourceType
)
