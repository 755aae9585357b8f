/*
 * Inputs for fetching all reservations; loadStrategy defaults to the remote source.
 */
package com.brarilia.brarilia.domain.reservations.repository.params

import com.brarilia.brarilia.domain.base.DataSourceType

class GetAllReservationsParams(
    val uid: String? = null,
    val authorization: String? = null,
    val loadStrategy: DataSourceType = DataSourceType.Remote
)
