/*
 * Returns the truck equipment list straight from the session repository, with no filtering or
 * defaults, so callers must handle a Success that holds null.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.entity.TruckEquipmentListEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetTruckEquipmentParamsUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<TruckEquipmentListEntity?> {
    override suspend fun getResult(): Result<TruckEquipmentListEntity?> {
        return sessionRepository.getTruckEquipmentList()
    }
}
