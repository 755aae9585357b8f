/*
 * Koin invokes this definition function with the resolving scope, which must hold a
 * CouchbaseDatabaseManager; the transactions local source definition resolves that same manager
 * type, so both stores depend on one registration.
 */
package com.brarilia.brarilia.di

import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.rewards.datasource.local.DefaultLocalRewardsDataSource
import com.brarilia.brarilia.data.rewards.datasource.local.RewardsLocalDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Crea una instancia de [RewardsLocalDataSource] utilizando
 * su implementación por defecto: [DefaultLocalRewardsDataSource],
 * construida sobre [CouchbaseDatabaseManager].
 */
internal object RewardsLocalDataSourceDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, RewardsLocalDataSource> {
    override fun invoke(
        `$this$single`: Scope,
        it: @ParameterName(name = "it") DefinitionParameters
    ): RewardsLocalDataSource {
        // Resolution throws if no CouchbaseDatabaseManager is registered, and DefinitionParameters
        // are ignored.
        return DefaultLocalRewardsDataSource(`$this$single`.get<CouchbaseDatabaseManager>())
    }
}
