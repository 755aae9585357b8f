/*
 * Builds a GetLanguageSelectorAvailabilityUseCase from two qualified lookups in the same Koin
 * scope: the session repository and the parameters repository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.usecase.GetLanguageSelectorAvailabilityUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Arguments are positional, session first and parameters second; both lookups must resolve, since
 * a missing qualified binding makes scope.get throw before the constructor runs.
 */
internal val getLanguageSelectorAvailabilityUseCaseFactory = { scope: Scope, _: DefinitionParameters ->
    GetLanguageSelectorAvailabilityUseCase(
        scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),
        scope.get<ParametersRepository>(TypeQualifier(DefaultParametersRepository::class))
    )
}
