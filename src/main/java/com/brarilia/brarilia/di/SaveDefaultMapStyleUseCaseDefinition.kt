/*
 * Builds a new SaveDefaultMapStyleUseCase for Koin on every invoke, giving it the
 * SessionRepository bound under the DefaultSessionRepository qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.SaveDefaultMapStyleUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SaveDefaultMapStyleUseCaseDefinition :
    Function2<Scope, DefinitionParameters, SaveDefaultMapStyleUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveDefaultMapStyleUseCase {
        // Injection parameters are ignored. If no SessionRepository carries that qualifier,
        // resolution fails here.
        return SaveDefaultMapStyleUseCase(
            scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
        )
    }
}
