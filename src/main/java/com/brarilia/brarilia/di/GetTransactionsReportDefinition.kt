/*
 * Supplies a Koin definition function for the use case that maps GetTransactionsReportParams to a
 * list of TransactionEntity, built from session and transactions repositories resolved from the
 * scope. The returned object is typed as the generic ComplexUseCase, so callers depend only on
 * that interface.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.GetTransactionsReportUseCase
import com.brarilia.brarilia.domain.checkout.usecase.params.GetTransactionsReportParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetTransactionsReportDefinition : (Scope, DefinitionParameters) -> ComplexUseCase<GetTransactionsReportParams, List<TransactionEntity>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<GetTransactionsReportParams, List<TransactionEntity>> {
        val sessionRepository: SessionRepository = scope.get(TypeQualifier(DefaultSessionRepository::class))
        // Resolved by type alone; Koin's reified get takes the lookup type from the declared
        // variable type, here TransactionsRepository.
        val transactionsRepository: TransactionsRepository = scope.get()
        return GetTransactionsReportUseCase(sessionRepository, transactionsRepository)
    }
}
