/*
 * Supplies a Koin definition function that builds the receipt-generating use case from a session
 * repository and a transactions repository. Both are resolved from the scope passed to invoke, and
 * each call constructs a new use case instance.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionReceiptUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GenerateTransactionReceiptDefinition : (Scope, DefinitionParameters) -> ComplexUseCase<String, Boolean> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<String, Boolean> {
        val sessionRepository: SessionRepository = scope.get(TypeQualifier(DefaultSessionRepository::class))
        // Resolved without a qualifier, so it needs a TransactionsRepository binding that has no
        // qualifier, unlike the session lookup just above.
        val transactionsRepository: TransactionsRepository = scope.get()
        return GenerateTransactionReceiptUseCase(sessionRepository, transactionsRepository)
    }
}
