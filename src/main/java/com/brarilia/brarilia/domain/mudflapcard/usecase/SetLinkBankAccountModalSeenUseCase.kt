/*
 * Marks the link-bank-account modal as seen by delegating to the session repository and returns
 * its Boolean result unchanged; it takes no input and needs no credentials.
 */
package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SetLinkBankAccountModalSeenUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.setLinkBankAccountSeen()
    }
}
