/*
 * Turns a subscription on or off for one weigh station, using the boolean in
 * UpdateSubscriptionParams to pick the repository call.
 */
package com.brarilia.brarilia.domain.weighstations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.repository.WeighStationsRepository

class UpdatePushNotifSubscriptionStatusUseCase(
    private val weighStationsRepository: WeighStationsRepository
) : ComplexUseCase<UpdateSubscriptionParams, WeighStationEntity> {
    override suspend fun getResult(params: UpdateSubscriptionParams): Result<WeighStationEntity> {
        // True calls subscribe and false calls unsubscribe, and both give a Result of
        // WeighStationEntity; for example, subscribe = false with id "42" calls unsubscribe("42").
        return if (params.subscribe) {
            weighStationsRepository.subscribe(params.weighStationId)
        } else {
            weighStationsRepository.unsubscribe(params.weighStationId)
        }
    }
}
