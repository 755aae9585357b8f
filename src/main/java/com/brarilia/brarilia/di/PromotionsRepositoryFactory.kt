/*
 * Builds the promotions repository over the local data source that Koin holds under the
 * DefaultPromotionsLocalDataSource type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.promotions.DefaultPromotionsRepository
import com.brarilia.brarilia.data.promotions.datasource.local.DefaultPromotionsLocalDataSource
import com.brarilia.brarilia.data.promotions.datasource.local.PromotionsLocalDataSource
import com.brarilia.brarilia.domain.promotions.repository.PromotionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object PromotionsRepositoryFactory : (Scope, DefinitionParameters) -> PromotionsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PromotionsRepository {
        // The interface is requested together with that qualifier, so the data source must be
        // declared with TypeQualifier of the default class; an unqualified registration of the
        // same interface would not match.
        return DefaultPromotionsRepository(
            promotionsLocalDataSource = scope.get<PromotionsLocalDataSource>(
                qualifier = TypeQualifier(DefaultPromotionsLocalDataSource::class)
            ),
        )
    }
}
