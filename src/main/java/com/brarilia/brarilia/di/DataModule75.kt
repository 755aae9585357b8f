/*
 * Koin definition that turns the NotificationsAPI from DataModule74 into a
 * NotificationsRemoteDataSource via DefaultNotificationRemoteDataSource, the input DataModule76
 * needs for the notifications repository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.notifications.datasource.NotificationsRemoteDataSource
import com.brarilia.brarilia.data.notifications.datasource.remote.DefaultNotificationRemoteDataSource
import com.brarilia.brarilia.data.notifications.datasource.remote.NotificationsAPI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModule75: (Scope, DefinitionParameters) -> NotificationsRemoteDataSource {
    override fun invoke(scope: Scope, it: DefinitionParameters): NotificationsRemoteDataSource {
        // Looked up by type alone, without a qualifier.
        val api = scope.get<NotificationsAPI>()
        return DefaultNotificationRemoteDataSource(api)
    }
}
