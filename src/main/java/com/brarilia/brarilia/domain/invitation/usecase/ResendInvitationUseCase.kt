/*
 * Asks the repository to resend the invitation with the given id, then stores the returned entity
 * through saveAll. The Boolean is that save's outcome, and a resend failure is returned unchanged.
 */
package com.brarilia.brarilia.domain.invitation.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository

class ResendInvitationUseCase(private val invitationsRepository: InvitationsRepository): ComplexUseCase<String, Boolean> {
    override suspend fun getResult(params: String): Result<Boolean> {
        when (val result = invitationsRepository.resend(params)) {
            is Result.Success -> {
                return invitationsRepository.saveAll(listOf(result.data))
            }
            is Result.Failure -> return result
        }
    }
}
