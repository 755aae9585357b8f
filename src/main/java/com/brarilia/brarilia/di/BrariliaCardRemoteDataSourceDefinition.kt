/*
 * Supplies Koin with the card remote data source by wrapping the BrariliaCardApi found in the
 * resolving scope in the default remote implementation.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.mudflapcard.datasource.BrariliaCardRemoteDataSource
import com.brarilia.brarilia.data.mudflapcard.datasource.remote.DefaultBrariliaCardRemoteDataSource
import com.brarilia.brarilia.data.mudflapcard.datasource.remote.BrariliaCardApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BrariliaCardRemoteDataSourceDefinition : (Scope, DefinitionParameters) -> BrariliaCardRemoteDataSource {

    /**
     * Each call builds a new wrapper, and BrariliaCardApi must already be resolvable from this
     * scope.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): BrariliaCardRemoteDataSource =
        DefaultBrariliaCardRemoteDataSource(scope.get(BrariliaCardApi::class))

}
