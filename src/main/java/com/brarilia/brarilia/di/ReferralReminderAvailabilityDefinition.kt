/*
 * Builds the use case whose result is a ReferralReminderEntity, exposed as SimpleUseCase and
 * backed only by the session repository resolved from the Koin scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.referral.entity.ReferralReminderEntity
import com.brarilia.brarilia.domain.referral.usecase.GetReferralReminderAvailabilityUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object ReferralReminderAvailabilityDefinition : Function2<Scope, DefinitionParameters, SimpleUseCase<ReferralReminderEntity>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<ReferralReminderEntity> {
        // The TypeQualifier of DefaultSessionRepository picks the definition registered under that
        // qualifier, not an unqualified SessionRepository binding. The trailing null passes no
        // parameters on.
        return GetReferralReminderAvailabilityUseCase(
            scope.get<SessionRepository>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null)
        )
    }
}
