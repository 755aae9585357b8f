/*
 * Contract for fetching a Zendesk JWT for an email address, wrapped in the domain Result type.
 */
package com.brarilia.brarilia.domain.zendesk.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity

interface UserAuthenticationForZendeskRepository {
    suspend fun getJwt(email: String): Result<UserAuthenticationForZendeskEntity>
}
