/*
 * Builds the SessionRepository on whatever SessionLocalDataSource the scope resolves, so session
 * storage details stay behind that interface.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.session.datasource.local.SessionLocalDataSource
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SessionRepositoryDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, SessionRepository> {
    override fun invoke(
        `$this$single`: Scope,
        it: @ParameterName(name = "it") DefinitionParameters
    ): SessionRepository {
        // Throws at resolution if no SessionLocalDataSource is registered.
        return DefaultSessionRepository(`$this$single`.get<SessionLocalDataSource>())
    }
}
