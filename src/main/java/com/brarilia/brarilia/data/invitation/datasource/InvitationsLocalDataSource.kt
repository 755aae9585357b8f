/*
 * Defines the local store for invitations: counting, deleting all, reading all and saving a batch,
 * with each outcome wrapped in a Result.
 */
package com.brarilia.brarilia.data.invitation.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity

interface InvitationsLocalDataSource {

    suspend fun countAll(): Result<Int>

    suspend fun deleteAll(): Result<Boolean>

    suspend fun getAll(): Result<List<InvitationEntity>>

    suspend fun save(invitations: List<InvitationEntity>): Result<Boolean>

}
