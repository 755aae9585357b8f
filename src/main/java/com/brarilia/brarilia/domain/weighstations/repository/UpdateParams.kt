/*
 * Request to set one weigh station's status, identified by id.
 */
package com.brarilia.brarilia.domain.weighstations.repository

import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus

data class UpdateParams(
    val id: String,
    val status: WeighStationStatus
)
