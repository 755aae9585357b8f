/*
 * Provides the TransactionsLocalDataSource contract through DefaultFuelPurchaseLocalDataSource,
 * built on the CouchbaseDatabaseManager resolved from the scope, the same manager type the rewards
 * local source uses.
 */
package com.brarilia.brarilia.di

import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.checkout.datasource.local.DefaultFuelPurchaseLocalDataSource
import com.brarilia.brarilia.data.checkout.datasource.local.TransactionsLocalDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TransactionsLocalDataSourceDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, TransactionsLocalDataSource> {
    override fun invoke(
        `$this$single`: Scope,
        it: @ParameterName(name = "it") DefinitionParameters,
    ): TransactionsLocalDataSource {
        // Throws at resolution when no CouchbaseDatabaseManager is registered.
        return DefaultFuelPurchaseLocalDataSource(`$this$single`.get<CouchbaseDatabaseManager>())
    }
}
