/*
 * Koin invokes this definition function with the resolving scope, and the scope supplies the
 * RewardsApi, so that API must be registered before the rewards remote source is first requested.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.rewards.datasource.remote.DefaultRemoteRewardsDataSource
import com.brarilia.brarilia.data.rewards.datasource.remote.RemoteRewardsDataSource
import com.brarilia.brarilia.data.rewards.datasource.remote.RewardsApi

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Crea una instancia de [RemoteRewardsDataSource] utilizando
 * su implementación por defecto: [DefaultRemoteRewardsDataSource],
 * construida sobre [RewardsApi].
 */
internal object RemoteRewardsDataSourceDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, RemoteRewardsDataSource> {
    override fun invoke(
        `$this$single`: Scope,
        it: @ParameterName(name = "it") DefinitionParameters
    ): RemoteRewardsDataSource {
        // Any DefinitionParameters passed at injection time are dropped, and a missing RewardsApi
        // makes resolution throw.
        return DefaultRemoteRewardsDataSource(`$this$single`.get<RewardsApi>())
    }
}
