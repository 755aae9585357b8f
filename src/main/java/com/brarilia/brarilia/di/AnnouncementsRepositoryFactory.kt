/*
 * Builds the announcements repository around a remote data source, so the repository reaches the
 * network only through that source.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.announcements.DefaultAnnouncementsRepository
import com.brarilia.brarilia.data.announcements.datasource.remote.AnnouncementsRemoteDataSource
import com.brarilia.brarilia.data.announcements.datasource.remote.DefaultAnnouncementsRemoteDataSource
import com.brarilia.brarilia.domain.announcements.repository.AnnouncementsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object AnnouncementsRepositoryFactory : (Scope, DefinitionParameters) -> AnnouncementsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnnouncementsRepository {
        // The lookup asks for the interface type under the DefaultAnnouncementsRemoteDataSource
        // type qualifier, so the data source must be registered with that same qualifier or Koin
        // fails at resolution time.
        return DefaultAnnouncementsRepository(
            scope.get<AnnouncementsRemoteDataSource>(
                qualifier = TypeQualifier(DefaultAnnouncementsRemoteDataSource::class)
            ),
        )
    }
}
