/*
 * Builds the AccountRepository by wrapping whatever AccountRemoteDataSource the scope resolves, so
 * the repository sees only that interface and the concrete source comes from its own definition.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.account.datasource.AccountRemoteDataSource
import com.brarilia.brarilia.domain.account.repository.AccountRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountRepositoryDefinition :
        Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, AccountRepository> {
    override fun invoke(
        `$this$single`: Scope,
        it: @ParameterName(name = "it") DefinitionParameters
    ): AccountRepository {
        // Throws at resolution if no AccountRemoteDataSource is registered.
        return DefaultAccountRepository(`$this$single`.get<AccountRemoteDataSource>())
    }
}
