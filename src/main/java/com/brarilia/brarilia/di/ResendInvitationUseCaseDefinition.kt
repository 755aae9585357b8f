/*
 * Builds a new ResendInvitationUseCase for Koin on each invoke. It takes a session repository and
 * an invitations repository from the scope, each found by the qualifier of its Default
 * implementation.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.invitation.usecase.ResendInvitationUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object ResendInvitationUseCaseDefinition :
    Function2<Scope, DefinitionParameters, ResendInvitationUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResendInvitationUseCase {
        // Argument order follows the constructor, with the session repository before the
        // invitations repository. Injection parameters are unused, and if either qualified binding
        // is absent the call fails before the use case exists.
        return ResendInvitationUseCase(
            scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),
            scope.get<InvitationsRepository>(TypeQualifier(DefaultInvitationsRepository::class))
        )
    }
}
