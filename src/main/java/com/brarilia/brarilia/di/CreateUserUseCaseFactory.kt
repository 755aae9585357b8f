/*
 * Builds the account-creation use case from a Koin scope, passing the account, session, system and
 * parameters repositories in that positional order. Each repository is looked up by its interface
 * type plus a qualifier made from the matching default class, so resolution fails unless a
 * definition was registered under exactly that qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.CreateUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.system.SystemRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Implementing Function2 of scope and definition parameters lets this object be passed to Koin
 * wherever a definition lambda is expected.
 */
internal object CreateUserUseCaseFactory
    : Function2<Scope, DefinitionParameters, ComplexUseCase<UserDataParams, UserEntity>> {
    // Declared to return the ComplexUseCase interface, so code resolving this definition sees only
    // that interface; each call constructs a new use case object.
    override fun invoke(scope: Scope, params: DefinitionParameters): ComplexUseCase<UserDataParams, UserEntity> = CreateUserUseCase(
            scope.get<AccountRepository>(qualifier = TypeQualifier(DefaultAccountRepository::class)),
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
            scope.get<SystemRepository>(qualifier = TypeQualifier(DefaultSystemRepository::class)),
            scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class))
    )
}
