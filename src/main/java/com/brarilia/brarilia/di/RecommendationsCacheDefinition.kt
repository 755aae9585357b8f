/*
 * Supplies a new in-memory cache of recommendations reports keyed by string. As a named single,
 * one cache serves the truck stops repository for the life of the Koin container.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.base.Cache
import com.brarilia.brarilia.data.base.MemoryCache
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RecommendationsCacheDefinition : (Scope, DefinitionParameters) -> Cache<String, RecommendationsReportEntity> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Cache<String, RecommendationsReportEntity> {
        return MemoryCache()
    }

}
