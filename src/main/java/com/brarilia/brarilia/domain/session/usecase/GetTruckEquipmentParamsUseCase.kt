package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.entity.TruckEquipmentEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetTruckEquipmentParamsUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<List<TruckEquipmentEntity>> {
    /**
     * Returns the repository result unchanged, failures included.
     */
    override suspend fun getResult(): Result<List<TruckEquipmentEntity>> {
        return sessionRepository.getTruckEquipmentList()
    }
}
