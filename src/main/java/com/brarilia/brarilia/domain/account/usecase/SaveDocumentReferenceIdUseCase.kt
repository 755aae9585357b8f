/*
 * Saves a document's reference ID and UUID in the session so that VerifyDocumentUseCase can read
 * them back later; the session repository's Boolean result is returned unchanged.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.DocVEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveDocumentReferenceIdUseCase(
    private val sessionRepository: SessionRepository
): ComplexUseCase<DocVEntity, Boolean> {
    override suspend fun getResult(params: DocVEntity): Result<Boolean> {
        return sessionRepository.setDocumentReferenceId(params)
    }
}
