/*
 * Koin definition that builds an UpdateUserUseCase yet exposes it only as
 * ComplexUseCase<UserDataParams, UserEntity>, taking a session and an account repository by
 * interface plus their default-implementation qualifiers; DefinitionParameters are ignored.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdateUserUseCaseDefinition : Function2<Scope, DefinitionParameters, ComplexUseCase<UserDataParams, UserEntity>> {
    /**
     * The order is session then account, the reverse of the guest-user definition, and it must
     * follow UpdateUserUseCase's constructor; the declared return type is all that this function's
     * signature reveals to callers.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ComplexUseCase<UserDataParams, UserEntity> = UpdateUserUseCase(
        scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
        scope.get<AccountRepository>(qualifier = TypeQualifier(DefaultAccountRepository::class)),
    )
}
