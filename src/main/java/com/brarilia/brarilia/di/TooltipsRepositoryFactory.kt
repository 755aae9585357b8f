/*
 * Produces the tooltips repository for Koin by combining a local and a remote data source resolved
 * from the calling scope. The result is exposed only through the TooltipsRepository interface.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.tooltips.DefaultTooltipsRepository
import com.brarilia.brarilia.data.tooltips.datasource.local.DefaultTooltipsLocalDataSource
import com.brarilia.brarilia.data.tooltips.datasource.local.TooltipsLocalDataSource
import com.brarilia.brarilia.data.tooltips.datasource.remote.DefaultTooltipsRemoteDataSource
import com.brarilia.brarilia.data.tooltips.datasource.remote.TooltipsRemoteDataSource
import com.brarilia.brarilia.domain.tooltips.repository.TooltipsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object TooltipsRepositoryFactory : (Scope, DefinitionParameters) -> TooltipsRepository {
    /**
     * Each source is requested by its interface type but qualified with the concrete default
     * class, so the definitions must be registered under those class qualifiers. A missing or
     * differently qualified definition makes resolution fail; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TooltipsRepository =
        DefaultTooltipsRepository(
            localDataSource = scope.get<TooltipsLocalDataSource>(TypeQualifier(DefaultTooltipsLocalDataSource::class)),
            remoteDataSource = scope.get<TooltipsRemoteDataSource>(TypeQualifier(DefaultTooltipsRemoteDataSource::class))
        )
}
