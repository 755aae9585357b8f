/*
 * Builds the referral message from the parameter stored under the code referral_sms_copy, together
 * with its optional attachment. A missing or blank text becomes an InternalError failure, and a
 * blank attachment is turned into null.
 */
package com.brarilia.brarilia.domain.invitation.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.invitation.entity.InvitationCopyEntity
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetInvitationCopyUseCase(private val parametersRepository: ParametersRepository): SimpleUseCase<InvitationCopyEntity> {
    override suspend fun getResult(): Result<InvitationCopyEntity> {
        when (val result = parametersRepository.getByCode("referral_sms_copy")) {
            is Result.Success -> {
                val copy = result.data?.valueAsString
                val attachment = result.data?.attachment?.ifBlank { null }
                // A false isNullOrBlank also means copy is not null, which is why the !! below
                // cannot throw.
                if (copy.isNullOrBlank().not()) {
                    return Result.Success(InvitationCopyEntity(copy!!, attachment))
                } else {
                    return Result.Failure(Error.InternalError(message = "Copy hasn't been defined"))
                }
            }
            is Result.Failure -> return result
        }
    }
}
