/*
 * Domain-side repository that hands JWT requests straight to the injected data source and returns
 * its Result unchanged, adding no caching or extra mapping.
 */
package com.brarilia.brarilia.data.zendesk

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity
import com.brarilia.brarilia.domain.zendesk.repository.UserAuthenticationForZendeskRepository

class DefaultUserAuthenticationForZendeskRepository(private val remoteDataSource: UserAuthenticationForZendeskDataSource) : UserAuthenticationForZendeskRepository {
    override suspend fun getJwt(email: String): Result<UserAuthenticationForZendeskEntity> =
        remoteDataSource.getJwt(email)
}
