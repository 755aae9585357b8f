/*
 * Builds a CreateGuestUserUseCase for Koin; as a Function2<Scope, DefinitionParameters, T> it fits
 * Koin's Scope.(DefinitionParameters) -> T definition shape, and the parameters are never read.
 * Each of the four dependencies is requested by its domain interface but qualified with the
 * TypeQualifier of its default implementation, so resolution succeeds only where a definition was
 * registered with exactly that qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.CreateGuestUserUseCase
import com.brarilia.brarilia.domain.platform.AppInfoStore
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.system.SystemRepository
import com.brarilia.brarilia.platform.DefaultAppInfoStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object CreateGuestUserUseCaseDefinition : Function2<Scope, DefinitionParameters, CreateGuestUserUseCase> {
    /**
     * Arguments are positional and must keep the constructor order account, session, system, app
     * info; every invocation repeats all four lookups in the given scope.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): CreateGuestUserUseCase = CreateGuestUserUseCase(
        scope.get<AccountRepository>(qualifier = TypeQualifier(DefaultAccountRepository::class)),
        scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
        scope.get<SystemRepository>(qualifier = TypeQualifier(DefaultSystemRepository::class)),
        scope.get<AppInfoStore>(qualifier = TypeQualifier(DefaultAppInfoStore::class)),
    )
}
