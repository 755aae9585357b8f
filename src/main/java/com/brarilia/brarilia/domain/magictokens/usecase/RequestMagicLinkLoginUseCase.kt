/*
 * Asks the repository to issue a magic login link for the given LoginLinkParams.
 */
package com.brarilia.brarilia.domain.magictokens.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.magictokens.repository.MagicTokensRepository
import com.brarilia.brarilia.domain.magictokens.repository.params.LoginLinkParams

class RequestMagicLinkLoginUseCase(
    private val magicTokensRepository: MagicTokensRepository
) : ComplexUseCase<LoginLinkParams, Boolean> {

    override suspend fun getResult(params: LoginLinkParams): Result<Boolean> {
        // Passes the repository's Boolean result or failure through unchanged.
        return magicTokensRepository.requestMagicToken(params)
    }
}
