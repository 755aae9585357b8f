/*
 * Creates the local video-tutorial data source for Koin, backed by the Couchbase database manager
 * from the calling scope.
 */
package com.brarilia.brarilia.di

import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.videotutorial.datasource.local.DefaultVideoTutorialLocalDataSource
import com.brarilia.brarilia.data.videotutorial.datasource.local.VideoTutorialLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoTutorialLocalDataSourceFactory :
        (Scope, DefinitionParameters) -> VideoTutorialLocalDataSource {
    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): VideoTutorialLocalDataSource {
        // The database manager is resolved without a qualifier. The default implementation is
        // returned behind the VideoTutorialLocalDataSource interface.
        return DefaultVideoTutorialLocalDataSource(scope.get<CouchbaseDatabaseManager>())
    }
}
