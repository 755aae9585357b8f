/*
 * Saves a truck equipment list in the session by handing the given TruckEquipmentListEntity
 * straight to the session repository. Nothing is checked or changed here, and the repository's
 * Result goes back to the caller as it is.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.entity.TruckEquipmentListEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveTruckEquipmentParamsUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<TruckEquipmentListEntity, Boolean> {
    override suspend fun getResult(params: TruckEquipmentListEntity): Result<Boolean> {
        return sessionRepository.setTruckEquipmentList(params)
    }
}
