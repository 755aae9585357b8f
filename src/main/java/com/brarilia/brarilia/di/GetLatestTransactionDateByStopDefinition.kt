/*
 * Supplies Koin with the use case that takes GetLatestStopTransactionParams and yields
 * LastTransactionTimeInfoEntity, built from two repositories resolved out of the same scope. The
 * transactions repository is looked up without a qualifier. The parameters repository is looked up
 * by its DefaultParametersRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.checkout.entity.LastTransactionTimeInfoEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateByStopUseCase
import com.brarilia.brarilia.domain.checkout.usecase.params.GetLatestStopTransactionParams
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetLatestTransactionDateByStopDefinition : Function2<
        Scope, DefinitionParameters,
        ComplexUseCase<GetLatestStopTransactionParams, LastTransactionTimeInfoEntity>
> {
    /**
     * Arguments are passed by position, so the transactions repository must stay first and the
     * parameters repository second to match the use case constructor.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = GetLatestTransactionDateByStopUseCase(
        scope.get<TransactionsRepository>(),
        scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class)),
    )
}
