/*
 * Koin definition ending the notifications chain: the remote data source from DataModule75 is the
 * repository's only dependency, so no local source or API is resolved here.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.notifications.DefaultNotificationsRepository
import com.brarilia.brarilia.data.notifications.datasource.NotificationsRemoteDataSource
import com.brarilia.brarilia.domain.notifications.repository.NotificationsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModule76: (Scope, DefinitionParameters) -> NotificationsRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): NotificationsRepository {
        val remoteDataSource = scope.get<NotificationsRemoteDataSource>()

        // Returned as the domain interface NotificationsRepository.
        return DefaultNotificationsRepository(remoteDataSource)
    }
}
