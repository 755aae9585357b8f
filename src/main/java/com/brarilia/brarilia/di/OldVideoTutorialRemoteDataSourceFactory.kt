/*
 * Creates the older video-tutorial remote data source for Koin from the VideoTutorialServiceApi
 * found in the calling scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.videotutorial.VideoTutorialServiceApi
import com.brarilia.brarilia.data.videotutorial.datasource.remote.OldVideoTutorialRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OldVideoTutorialRemoteDataSourceFactory :
        (Scope, DefinitionParameters) -> OldVideoTutorialRemoteDataSource {
    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): OldVideoTutorialRemoteDataSource {
        // This lookup passes no qualifier, unlike most neighbouring factories, so it matches only
        // a VideoTutorialServiceApi definition declared without one.
        return OldVideoTutorialRemoteDataSource(scope.get<VideoTutorialServiceApi>())
    }
}
