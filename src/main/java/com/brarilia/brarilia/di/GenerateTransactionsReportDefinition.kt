/*
 * Supplies a Koin definition function for the report-generating use case. It uses the same two
 * lookups as the receipt definition: the session repository under its type qualifier and the
 * transactions repository by type alone.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionsReportUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GenerateTransactionsReportDefinition : (Scope, DefinitionParameters) -> SimpleUseCase<Boolean> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<Boolean> {
        val sessionRepository: SessionRepository = scope.get(TypeQualifier(DefaultSessionRepository::class))
        // An unqualified lookup matches only a TransactionsRepository bound without a qualifier;
        // Koin throws when no binding matches.
        val transactionsRepository: TransactionsRepository = scope.get()
        return GenerateTransactionsReportUseCase(sessionRepository, transactionsRepository)
    }
}
