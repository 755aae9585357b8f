/*
 * Creates the use case that reads driver invitations. It resolves a session repository and an
 * invitations repository from the calling Koin scope and passes them to its constructor in that
 * order.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetDriverInvitationsDefinition : Function2<Scope, DefinitionParameters, GetDriverInvitationsUseCase> {
    /**
     * The definition parameters are ignored. Each call looks up both repositories again, and Koin
     * throws if either qualified definition is not registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetDriverInvitationsUseCase {
        return GetDriverInvitationsUseCase(
            scope.get<SessionRepository>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null),
            scope.get<InvitationsRepository>(InvitationsRepository::class, TypeQualifier(DefaultInvitationsRepository::class), null),
        )
    }
}
