/*
 * Builds the Boolean use case for referral availability, the only definition here that needs three
 * repositories. It resolves parameters, invitations and session repositories from the Koin scope,
 * each under its own default-implementation qualifier, and passes them to the use case in that
 * order.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralsAvailabilityUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetReferralsAvailabilityDefinition : Function2<Scope, DefinitionParameters, SimpleUseCase<Boolean>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<Boolean> {
        // Each of the three lookups must find a binding under its matching qualifier. If any is
        // missing, Koin fails here before the use case is built.
        val parametersRepository = scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class))
        val invitationsRepository = scope.get<InvitationsRepository>(qualifier = TypeQualifier(DefaultInvitationsRepository::class))
        val sessionRepository = scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class))
        // Arguments follow the constructor's order: parameters, then invitations, then session.
        return GetReferralsAvailabilityUseCase(parametersRepository, invitationsRepository, sessionRepository)
    }
}
