/*
 * Provides the TransactionsRemoteDataSource contract through DefaultTransactionsRemoteDataSource,
 * built on the TransactionsApiService from the scope, so that service must be registered before
 * transactions are first requested.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.checkout.datasource.remote.DefaultTransactionsRemoteDataSource
import com.brarilia.brarilia.data.checkout.datasource.remote.TransactionsApiService
import com.brarilia.brarilia.data.checkout.datasource.remote.TransactionsRemoteDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TransactionsRemoteDataSourceDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, TransactionsRemoteDataSource> {
    override fun invoke(
        `$this$single`: Scope,
        it: @ParameterName(name = "it") DefinitionParameters,
    ): TransactionsRemoteDataSource {
        // The DefinitionParameters are ignored, and a missing TransactionsApiService makes
        // resolution throw.
        return DefaultTransactionsRemoteDataSource(`$this$single`.get<TransactionsApiService>())
    }
}
