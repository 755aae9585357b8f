/*
 * Creates the user-session update use case. The session and account repositories are taken from
 * the Koin scope by type qualifiers naming their Default classes and given to
 * UpdateUserSessionUseCase. Its SimpleUseCase type has no input parameter, only a UserEntity
 * result.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdateUserSessionUseCaseFactory : Function2<Scope, DefinitionParameters, SimpleUseCase<UserEntity>> {
    override fun invoke(scope: Scope, p2: DefinitionParameters)
    : SimpleUseCase<UserEntity> {
        val sessionRepository: SessionRepository =
            scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class))
        val accountRepository: AccountRepository =
            scope.get(qualifier = TypeQualifier(DefaultAccountRepository::class))
        // A new use case is built on each invoke, holding whichever repository instances the scope
        // handed back.
        return UpdateUserSessionUseCase(sessionRepository, accountRepository)
    }
}
