/*
 * Verifies the document that an earlier call to SaveDocumentReferenceIdUseCase left in the
 * session. getResult reads the stored DocVEntity through getRefId, then passes its reference ID
 * and UUID to the account repository through verifyDocument. If no reference is stored, it returns
 * a Failure; otherwise it always returns a Success holding Passed or Denied, so callers must check
 * the state as well as the Result.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.DocVEntity
import com.brarilia.brarilia.domain.account.entity.DocumentVerificationState
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class VerifyDocumentUseCase(
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository
): SimpleUseCase<DocumentVerificationState> {

    /**
     * Returns null whenever the session lookup does not succeed, and getResult turns that null
     * into a Failure.
     */
    private suspend fun getRefId(): DocVEntity? {
        val result = sessionRepository.getDocumentReferenceId()

        if (result is Result.Success) {
            return result.data as DocVEntity
        }

        return null
    }

    private suspend fun verifyDocument(document: DocVEntity): DocumentVerificationState {
        val result = accountRepository.verifyDocument(document.referenceId, document.uuid)

        if (result is Result.Success) {
            return DocumentVerificationState.Passed
        }

        // Every repository result other than Success, failed calls included, becomes Denied
        // instead of an error.
        return DocumentVerificationState.Denied
    }

    override suspend fun getResult(): Result<DocumentVerificationState> {
        val entity = getRefId() ?: return Result.Failure(Error.InternalError(message = "Document reference ID is not available"))
        val state = verifyDocument(entity)

        return Result.Success(state)
    }
}
