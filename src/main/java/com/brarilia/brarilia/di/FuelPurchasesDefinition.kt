/*
 * Builds the use case that loads fuel purchase transactions for a storage source. It wires the use
 * case with a transactions repository and a session repository, both pulled from the Koin scope at
 * creation time.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.GetAllFuelPurchasesUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object FuelPurchasesDefinition : Function2<Scope, DefinitionParameters, ComplexUseCase<StorageSource, List<TransactionEntity>>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<StorageSource, List<TransactionEntity>> {
        // Both lookups run on each invoke, and if either binding is missing from the scope, Koin's
        // get throws and no use case is created. The session repository is looked up only under
        // the DefaultSessionRepository type qualifier.
        return GetAllFuelPurchasesUseCase(
            transactionsRepository = scope.get<TransactionsRepository>(),
            sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
        )
    }
}
