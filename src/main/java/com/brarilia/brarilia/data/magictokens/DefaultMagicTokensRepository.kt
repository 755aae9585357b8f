/*
 * Implements MagicTokensRepository by passing each call straight to the remote data source and
 * returning its Result unchanged. There is no caching, retry or mapping in between, so success and
 * failure come only from the data source.
 */
package com.brarilia.brarilia.data.magictokens

import com.brarilia.brarilia.data.magictokens.datasource.MagicTokensRemoteDataSource
import com.brarilia.brarilia.domain.account.entity.AccountEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.magictokens.repository.MagicTokensRepository
import com.brarilia.brarilia.domain.magictokens.repository.params.LoginLinkParams

class DefaultMagicTokensRepository(private val magicTokensRemoteDataSource: MagicTokensRemoteDataSource): MagicTokensRepository {

    override suspend fun redeemMagicToken(token: String): Result<AccountEntity> {
        return magicTokensRemoteDataSource.redeemMagicToken(token = token)
    }

    override suspend fun requestMagicToken(params: LoginLinkParams): Result<Boolean> {
        return magicTokensRemoteDataSource.requestMagicToken(params)
    }

}
