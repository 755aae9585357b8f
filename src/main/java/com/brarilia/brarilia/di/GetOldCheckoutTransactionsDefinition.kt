/*
 * Supplies a Koin definition function for the use case that takes a StorageSource and returns a
 * list of TransactionEntity. The use case is built from a session repository and a transactions
 * repository, both resolved from the scope passed to invoke.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.GetOldCheckoutTransactionsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetOldCheckoutTransactionsDefinition : (Scope, DefinitionParameters) -> ComplexUseCase<StorageSource, List<TransactionEntity>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<StorageSource, List<TransactionEntity>> {
        // The session lookup is qualified by DefaultSessionRepository while the transactions
        // lookup below is not, so each must match how its binding was declared in the module.
        val sessionRepository: SessionRepository = scope.get(TypeQualifier(DefaultSessionRepository::class))
        val transactionsRepository: TransactionsRepository = scope.get()
        return GetOldCheckoutTransactionsUseCase(sessionRepository, transactionsRepository)
    }
}
