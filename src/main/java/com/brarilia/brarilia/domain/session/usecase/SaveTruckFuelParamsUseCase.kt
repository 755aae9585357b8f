/*
 * Saves truck fuel settings. When the session holds a user, it first sends truckMpg and tank size
 * to the account backend and caches the returned user in the session. It then stores the fuel
 * params in the session.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.entity.TruckFuelParamsEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveTruckFuelParamsUseCase(
    private val accountRepository: AccountRepository,
    private val sessionRepository: SessionRepository
) : ComplexUseCase<TruckFuelParamsEntity, Boolean> {
    override suspend fun getResult(params: TruckFuelParamsEntity): Result<Boolean> {
        // the backend user is only updated when a user is stored in the session
        val userEntity = sessionRepository.getUser().dataOrNull
        if (userEntity != null) {
            val userResult = accountRepository.updateUser(
                UserDataParams(
                    truckMpg = params.truckMpg,
                    truckTankGallons = params.tankSize
                )
            )

            // A failed backend update is ignored, so the session user stays as it was. The fuel
            // params are still saved below, which means the returned Result reflects only the
            // session write.
            userResult.runIfSuccess {
                sessionRepository.setUser(data)
            }
        }

        return sessionRepository.setTruckFuelParams(params)
    }
}
