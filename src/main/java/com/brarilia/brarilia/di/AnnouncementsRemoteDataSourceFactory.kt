/*
 * Builds the announcements remote data source for Koin, in the (Scope, DefinitionParameters)
 * function shape used for definitions.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.announcements.datasource.remote.AnnouncementsRemoteDataSource
import com.brarilia.brarilia.data.announcements.datasource.remote.DefaultAnnouncementsRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnnouncementsRemoteDataSourceFactory :
    (Scope, DefinitionParameters) -> AnnouncementsRemoteDataSource {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): AnnouncementsRemoteDataSource {
        // The API argument is looked up by the constructor's parameter type with no qualifier, so
        // that type needs an unqualified definition.
        return DefaultAnnouncementsRemoteDataSource(announcementsApi = scope.get())
    }
}
