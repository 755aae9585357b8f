/*
 * Supplies Koin with the use case that maps a Long input to LastTransactionTimeInfoEntity, built
 * from the same two repositories as the by-stop definition. Only the parameters repository needs
 * the DefaultParametersRepository qualifier, and the transactions repository must be bound without
 * one.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.checkout.entity.LastTransactionTimeInfoEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetLatestTransactionDateDefinition : Function2<
        Scope, DefinitionParameters,
        ComplexUseCase<Long, LastTransactionTimeInfoEntity>
> {
    /**
     * Both lookups run before the constructor is called, so a missing binding for either
     * repository fails here, before any use case object exists.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = GetLatestTransactionDateUseCase(
        scope.get<TransactionsRepository>(),
        scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class)),
    )
}
