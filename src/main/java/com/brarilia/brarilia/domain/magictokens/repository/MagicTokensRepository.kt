/*
 * Declares the magic-token login flow: request a token for given contact details, then redeem the
 * received token string for an account.
 */
package com.brarilia.brarilia.domain.magictokens.repository

import com.brarilia.brarilia.domain.account.entity.AccountEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.magictokens.repository.params.LoginLinkParams

interface MagicTokensRepository {

    suspend fun requestMagicToken(params: LoginLinkParams) : Result<Boolean>

    suspend fun redeemMagicToken(token: String) : Result<AccountEntity>
}
