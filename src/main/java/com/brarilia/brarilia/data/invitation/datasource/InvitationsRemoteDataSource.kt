/*
 * Defines the remote source for invitations: fetching all of them, resending one by its id and
 * saving one from SaveInvitationParams, with each answer wrapped in a Result.
 */
package com.brarilia.brarilia.data.invitation.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams

interface InvitationsRemoteDataSource {

    suspend fun getAll(): Result<List<InvitationEntity>>

    suspend fun resend(id: String): Result<InvitationEntity>

    suspend fun save(params: SaveInvitationParams): Result<Boolean>
}
