/*
 * Declares the suspending repository contract for invitations, which every use case below relies
 * on; all six calls report through a Result, so callers branch on Success or Failure.
 */
package com.brarilia.brarilia.domain.invitation.repository

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams

interface InvitationsRepository {
    suspend fun getAll(from: DataSourceType): Result<List<InvitationEntity>>
    suspend fun deleteAll(): Result<Boolean>
    suspend fun countAll(): Result<Int>
    suspend fun save(params: SaveInvitationParams): Result<Boolean>
    suspend fun saveAll(invitations: List<InvitationEntity>): Result<Boolean>
    /**
     * Returns an invitation entity, which ResendInvitationUseCase then writes back through
     * saveAll.
     */
    suspend fun resend(id: String): Result<InvitationEntity>
}
