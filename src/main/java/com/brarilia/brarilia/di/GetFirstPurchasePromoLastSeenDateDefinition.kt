/*
 * Builds the use case that yields the first-purchase promo last-seen date as a String. It takes
 * the session repository from the Koin scope it is given and passes it straight to the use case
 * constructor.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstPurchasePromoLastSeenDateUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetFirstPurchasePromoLastSeenDateDefinition : Function2<Scope, DefinitionParameters, SimpleUseCase<String>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<String> {
        // The qualifier is the implementation class. The SessionRepository binding must be
        // registered under this same TypeQualifier, or Koin cannot resolve it and the call fails.
        val sessionRepository = scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class))
        return GetFirstPurchasePromoLastSeenDateUseCase(sessionRepository)
    }
}
