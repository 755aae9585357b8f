/*
 * Contract for fetching the JWT entity by email, with failures returned inside a domain Result
 * instead of thrown.
 */
package com.brarilia.brarilia.data.zendesk

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity

interface UserAuthenticationForZendeskDataSource {
    suspend fun getJwt(email: String): Result<UserAuthenticationForZendeskEntity>
}
