/*
 * Builds the login use case for Koin and returns it typed as ComplexUseCase<UserLoginParams,
 * UserEntity>, so callers depend on that generic contract rather than on LogInUserUseCase itself.
 * It draws five repositories from the requesting scope, each chosen by a TypeQualifier naming its
 * default implementation. All five must be resolvable for construction to succeed; a single
 * missing binding makes the whole lookup throw.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.account.usecase.LogInUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.system.SystemRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The widened return type hides LogInUserUseCase from anything that calls this function directly.
 */
internal object LogInUserUseCaseDefinition : (Scope, DefinitionParameters) -> ComplexUseCase<UserLoginParams, UserEntity> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ComplexUseCase<UserLoginParams, UserEntity> {
        // Repositories are passed positionally in constructor order: account, session, system,
        // parameters, then invitations.
        return LogInUserUseCase(
            scope.get<AccountRepository>(qualifier = TypeQualifier(DefaultAccountRepository::class)),
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
            scope.get<SystemRepository>(qualifier = TypeQualifier(DefaultSystemRepository::class)),
            scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class)),
            scope.get<InvitationsRepository>(qualifier = TypeQualifier(DefaultInvitationsRepository::class)),
        )
    }
}
