/*
 * Creates the remote video-tutorial data source for Koin, backed by the VideoServiceApi client
 * that VideoServiceApiFactory produces.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.videotutorial.datasource.remote.DefaultVideoTutorialRemoteDataSource
import com.brarilia.brarilia.data.videotutorial.datasource.remote.VideoServiceApi
import com.brarilia.brarilia.data.videotutorial.datasource.remote.VideoTutorialRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoTutorialRemoteDataSourceFactory :
        (Scope, DefinitionParameters) -> VideoTutorialRemoteDataSource {
    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): VideoTutorialRemoteDataSource {
        // The API is looked up without a qualifier, so it must be declared unqualified. Callers
        // see only the VideoTutorialRemoteDataSource interface.
        return DefaultVideoTutorialRemoteDataSource(scope.get<VideoServiceApi>())
    }
}
