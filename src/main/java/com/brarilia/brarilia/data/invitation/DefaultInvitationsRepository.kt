/*
 * Implements InvitationsRepository by sending each call to either the remote or the local data
 * source and returning that source's Result unchanged. Counting, deleting and bulk saving go to
 * local storage, while resending and saving a single invitation go to the remote source. getAll is
 * the only method where the caller picks the source, through the DataSourceType passed in.
 */
package com.brarilia.brarilia.data.invitation

import com.brarilia.brarilia.data.invitation.datasource.InvitationsLocalDataSource
import com.brarilia.brarilia.data.invitation.datasource.InvitationsRemoteDataSource
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams

class DefaultInvitationsRepository constructor(
    private val invitationsRemoteDataSource: InvitationsRemoteDataSource,
    private val invitationsLocalDataSource: InvitationsLocalDataSource
) : InvitationsRepository {

    override suspend fun countAll(): Result<Int> {
        return invitationsLocalDataSource.countAll()
    }

    override suspend fun deleteAll(): Result<Boolean> {
        return invitationsLocalDataSource.deleteAll()
    }

    override suspend fun getAll(from: DataSourceType): Result<List<InvitationEntity>> {
        // Any DataSourceType other than Remote reads from local storage.
        return if (from is DataSourceType.Remote) {
            invitationsRemoteDataSource.getAll()
        } else {
            invitationsLocalDataSource.getAll()
        }
    }

    override suspend fun resend(id: String): Result<InvitationEntity> {
        return invitationsRemoteDataSource.resend(id)
    }

    override suspend fun save(params: SaveInvitationParams): Result<Boolean> {
        return invitationsRemoteDataSource.save(params)
    }

    /**
     * Stores the given entities locally only, with no remote call, while save above never touches
     * local storage.
     */
    override suspend fun saveAll(invitations: List<InvitationEntity>): Result<Boolean> {
        return invitationsLocalDataSource.save(invitations)
    }
}
