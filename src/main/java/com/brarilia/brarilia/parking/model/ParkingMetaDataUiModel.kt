/*
 * Wraps one parking metadata entity, unchanged, for the UI layer.
 */
package com.brarilia.brarilia.parking.model

import com.brarilia.brarilia.domain.parking.entity.ParkingMetaDataEntity

data class ParkingMetaDataUiModel(val entity: ParkingMetaDataEntity)
