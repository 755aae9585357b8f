/*
 * Builds the use case that updates the first-purchase promo last-seen value. It takes a String and
 * yields a Boolean, and it wraps the session repository resolved from the Koin scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.promotions.usecase.UpdateFirstPurchasePromoLastSeenUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdateFirstPurchasePromoLastSeenDefinition :
    Function2<Scope, DefinitionParameters, ComplexUseCase<String, Boolean>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<String, Boolean> {
        // The lookup uses the DefaultSessionRepository qualifier, the same key as the matching
        // read definition for the promo date.
        val sessionRepository = scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class))
        return UpdateFirstPurchasePromoLastSeenUseCase(sessionRepository)
    }
}
