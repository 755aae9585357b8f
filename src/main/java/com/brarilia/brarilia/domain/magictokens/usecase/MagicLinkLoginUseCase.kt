/*
 * Redeems a magic token string and, only if redemption succeeds, saves the returned session
 * through the login session use case. The two outcomes never merge: a redemption failure stops the
 * flow, while a saving failure is passed on unchanged.
 */
package com.brarilia.brarilia.domain.magictokens.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.usecase.SaveLoginSessionUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.magictokens.repository.MagicTokensRepository

/**
 * A [ComplexUseCase] that redeems a magic link with [MagicTokensRepository.redeemMagicToken]
 * then calls [SaveLoginSessionUseCase] to save the session provided by the [Result.Success].
 */
class MagicLinkLoginUseCase(
    private val magicTokensRepository: MagicTokensRepository,
    private val saveLoginSessionUseCase: SaveLoginSessionUseCase
) : ComplexUseCase<String, UserEntity> {

    /**
     * params is the raw magic token, handed straight to the repository with no checks.
     */
    override suspend fun getResult(params: String): Result<UserEntity> {
        return when (
            val getUserSession = magicTokensRepository.redeemMagicToken(
                params
            )
        ) {
            is Result.Success -> {
                // Whatever the session save returns, success or failure, becomes this method's
                // result.
                saveLoginSessionUseCase.getResult(params = getUserSession.data)
            }
            is Result.Failure -> {
                // A failed redemption returns early, so no session is stored.
                return getUserSession
            }
        }
    }
}
