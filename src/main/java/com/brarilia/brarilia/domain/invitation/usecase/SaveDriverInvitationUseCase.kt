/*
 * Passes the params straight to InvitationsRepository.save and adds no checks of its own, so the
 * repository's Result is returned as is.
 */
package com.brarilia.brarilia.domain.invitation.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams

class SaveDriverInvitationUseCase(private val invitationsRepository: InvitationsRepository):
    ComplexUseCase<SaveInvitationParams, Boolean> {
    override suspend fun getResult(params: SaveInvitationParams): Result<Boolean> {
        return invitationsRepository.save(params)
    }
}
