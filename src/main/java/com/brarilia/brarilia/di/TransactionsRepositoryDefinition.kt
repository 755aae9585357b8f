/*
 * Assembles the transactions repository from the local and remote transaction sources, each
 * resolved from the scope through its own definition in this package.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.checkout.DefaultTransactionsRepository
import com.brarilia.brarilia.data.checkout.datasource.local.TransactionsLocalDataSource
import com.brarilia.brarilia.data.checkout.datasource.remote.TransactionsRemoteDataSource
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TransactionsRepositoryDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, TransactionsRepository> {
    override fun invoke(
        `$this$single`: Scope,
        it: @ParameterName(name = "it") DefinitionParameters,
    ): TransactionsRepository {
        // Arguments are positional, with the local source first and the remote second; both must
        // be registered, or resolution throws before the repository is created.
        return DefaultTransactionsRepository(
            `$this$single`.get<TransactionsLocalDataSource>(),
            `$this$single`.get<TransactionsRemoteDataSource>(),
        )
    }
}
