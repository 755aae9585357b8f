/*
 * Koin definition function that wraps the TooltipsApi resolved from the scope in a
 * DefaultTooltipsRemoteDataSource. The definition parameters are unused.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.tooltips.datasource.remote.DefaultTooltipsRemoteDataSource
import com.brarilia.brarilia.data.tooltips.datasource.remote.TooltipsApi
import com.brarilia.brarilia.data.tooltips.datasource.remote.TooltipsRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TooltipsRemoteDataSourceDefinition :
    (Scope, DefinitionParameters) -> TooltipsRemoteDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TooltipsRemoteDataSource {
        // This depends on a TooltipsApi binding, such as one produced by TooltipsApiDefinition,
        // being resolvable from this scope.
        val api = scope.get<TooltipsApi>()
        return DefaultTooltipsRemoteDataSource(api)
    }
}
