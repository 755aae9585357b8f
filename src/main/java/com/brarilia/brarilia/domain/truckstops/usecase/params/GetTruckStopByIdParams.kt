/*
 * Requires a stop id; the origin point is optional and the source defaults to
 * DataSourceType.Remote.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class GetTruckStopByIdParams(
    val id: String,
    val from: PointEntity? = null,
    val source: DataSourceType = DataSourceType.Remote
)
