/*
 * Supplies Koin with an AccountRemoteDataSource: each invoke builds a
 * DefaultAccountRemoteDataSource around the AccountServicesAPI that the resolving scope provides,
 * so that API must already be registered.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.datasource.AccountRemoteDataSource
import com.brarilia.brarilia.data.account.datasource.remote.AccountServicesAPI
import com.brarilia.brarilia.data.account.datasource.remote.DefaultAccountRemoteDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountRemoteDataSourceDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, AccountRemoteDataSource> {
    override fun invoke(
        `$this$single`: Scope,
        it: @ParameterName(name = "it") DefinitionParameters,
    ): AccountRemoteDataSource {
        // The DefinitionParameters argument is ignored, and resolution throws if no
        // AccountServicesAPI is registered.
        return DefaultAccountRemoteDataSource(`$this$single`.get<AccountServicesAPI>())
    }
}
