/*
 * Outcomes of a document check; VerifyDocumentUseCase only returns Passed or Denied, each wrapped
 * in a successful Result.
 */
package com.brarilia.brarilia.domain.account.entity

sealed class DocumentVerificationState {
    data object Loading: DocumentVerificationState()

    data object Denied: DocumentVerificationState()

    data object Error: DocumentVerificationState()

    data object Passed: DocumentVerificationState()
}
