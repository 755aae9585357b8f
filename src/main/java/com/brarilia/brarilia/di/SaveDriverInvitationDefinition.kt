/*
 * Assembles the use case that takes SaveInvitationParams and returns a Boolean through the
 * ComplexUseCase interface. Its session and invitations repositories come from the Koin scope that
 * runs this definition.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams
import com.brarilia.brarilia.domain.invitation.usecase.SaveDriverInvitationUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SaveDriverInvitationDefinition : Function2<Scope, DefinitionParameters, ComplexUseCase<SaveInvitationParams, Boolean>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<SaveInvitationParams, Boolean> {
        // Both lookups use the Default implementation classes as type qualifiers, so the
        // constructor gets whatever Koin bound under them. A missing binding makes this call throw
        // before the use case exists.
        return SaveDriverInvitationUseCase(
            scope.get<SessionRepository>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null),
            scope.get<InvitationsRepository>(InvitationsRepository::class, TypeQualifier(DefaultInvitationsRepository::class), null),
        )
    }
}
