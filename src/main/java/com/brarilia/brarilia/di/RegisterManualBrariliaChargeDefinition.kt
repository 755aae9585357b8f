/*
 * Supplies a Koin definition function for the use case that takes RegisterManualChargeParams and
 * returns the resulting TransactionEntity. It is built from session and transactions repositories
 * resolved from the scope given to invoke, and each call creates a new use case, whose sharing
 * depends on how the definition is registered.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.RegisterManualBrariliaChargeUseCase
import com.brarilia.brarilia.domain.checkout.usecase.params.RegisterManualChargeParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object RegisterManualBrariliaChargeDefinition : (Scope, DefinitionParameters) -> ComplexUseCase<RegisterManualChargeParams, TransactionEntity> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<RegisterManualChargeParams, TransactionEntity> {
        val sessionRepository: SessionRepository = scope.get(TypeQualifier(DefaultSessionRepository::class))
        val transactionsRepository: TransactionsRepository = scope.get()
        // The session repository is passed before the transactions repository, matching the
        // constructor's parameter order.
        return RegisterManualBrariliaChargeUseCase(sessionRepository, transactionsRepository)
    }
}
