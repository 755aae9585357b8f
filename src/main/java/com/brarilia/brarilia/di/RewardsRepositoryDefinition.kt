package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.rewards.DefaultRewardsRepository
import com.brarilia.brarilia.data.rewards.datasource.local.RewardsLocalDataSource
import com.brarilia.brarilia.data.rewards.datasource.remote.RemoteRewardsDataSource
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definición de dependencia para [RewardsRepository], utilizada por Koin.
 *
 * Esta clase crea una instancia de [RewardsRepository]
 * inyectando sus dependencias necesarias: el origen de datos local
 * ([RewardsLocalDataSource]) y el remoto ([RemoteRewardsDataSource]).
 */
internal object RewardsRepositoryDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, RewardsRepository> {
    override fun invoke(
        `$this$single`: Scope,
        it: @ParameterName(name = "it") DefinitionParameters
    ): RewardsRepository {
        // The constructor takes the local source first and the remote source second. Both must be
        // resolvable, or `get` throws.
        return DefaultRewardsRepository(
            `$this$single`.get<RewardsLocalDataSource>(),
            `$this$single`.get<RemoteRewardsDataSource>()
        )
    }
}
