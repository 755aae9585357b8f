/*
 * Builds the default promotions local data source over a preferences store that Koin resolves by
 * name.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.promotions.datasource.local.DefaultPromotionsLocalDataSource
import com.brarilia.brarilia.data.promotions.datasource.local.PromotionsLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PromotionsLocalDataSourceFactory :
    (Scope, DefinitionParameters) -> PromotionsLocalDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PromotionsLocalDataSource {
        // The string qualifier "promotion_preferences" must match the name used when the
        // preferences definition is registered; a mismatch makes Koin fail at lookup.
        return DefaultPromotionsLocalDataSource(
            preferences = scope.get(qualifier = named("promotion_preferences"))
        )
    }
}
