/*
 * Koin definition function that assembles a DefaultParametersRepository from a remote and a local
 * parameters data source. Both are resolved from the scope by interface type plus a TypeQualifier
 * naming the concrete default class. Those two sources must therefore be registered under those
 * qualifiers, not just by type.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.parameters.datasource.local.DefaultParametersLocalDataSource
import com.brarilia.brarilia.data.parameters.datasource.local.ParametersLocalDataSource
import com.brarilia.brarilia.data.parameters.datasource.remote.DefaultParametersRemoteDataSource
import com.brarilia.brarilia.data.parameters.datasource.remote.ParametersRemoteDataSource
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object ParametersRepositoryDefinition :
    (Scope, DefinitionParameters) -> ParametersRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParametersRepository {
        // The qualifier is built from the DefaultParametersRemoteDataSource class. An unqualified
        // registration of ParametersRemoteDataSource would not match, and this get would throw.
        val remoteDataSource = scope.get<ParametersRemoteDataSource>(
            qualifier = TypeQualifier(
                DefaultParametersRemoteDataSource::class
            )
        )

        // This lookup follows the same rule as the remote one: the binding must carry a
        // TypeQualifier of DefaultParametersLocalDataSource.
        val localDataSource = scope.get<ParametersLocalDataSource>(
            qualifier = TypeQualifier(
                DefaultParametersLocalDataSource::class
            )
        )

        // The argument order is remote first, then local, and it must match the
        // DefaultParametersRepository constructor.
        return DefaultParametersRepository(remoteDataSource, localDataSource)
    }
}
