/*
 * Declares the two suspend calls the repository forwards to: redeemMagicToken yields an
 * AccountEntity and requestMagicToken a Boolean, each wrapped in Result.
 */
package com.brarilia.brarilia.data.magictokens.datasource

import com.brarilia.brarilia.domain.account.entity.AccountEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.magictokens.repository.params.LoginLinkParams

interface MagicTokensRemoteDataSource {

    suspend fun redeemMagicToken(token: String): Result<AccountEntity>

    suspend fun requestMagicToken(params: LoginLinkParams): Result<Boolean>

}
