/*
 * Loads invitations from the given source and returns them sorted by the referred person's name.
 * On a remote success, the repository's stored invitations are cleared and replaced with the
 * fetched list; a failure is passed through unchanged.
 */
package com.brarilia.brarilia.domain.invitation.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository

class GetDriverInvitationsUseCase(private val invitationsRepository: InvitationsRepository):
    ComplexUseCase<DataSourceType, List<InvitationEntity>> {
    override suspend fun getResult(params: DataSourceType):
            Result<List<InvitationEntity>> {
        when (val result = invitationsRepository.getAll(params)) {
            is Result.Success -> {
                // Only remote results replace the locally cached invitations
                if (params is DataSourceType.Remote) {
                    // The results of deleteAll and saveAll are not checked, so the fetched list is
                    // returned either way.
                    invitationsRepository.deleteAll()
                    invitationsRepository.saveAll(result.data)
                }
                // sortedBy makes a new list, so saveAll above got the repository's original order.
                return Result.Success(result.data.sortedBy { it.referred.name })
            }
            is Result.Failure -> return result
        }
    }
}
