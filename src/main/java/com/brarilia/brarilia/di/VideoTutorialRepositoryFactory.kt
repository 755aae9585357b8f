/*
 * Assembles the video-tutorial repository for Koin from the local and remote sources. The
 * Couchbase-backed local source and the VideoServiceApi-backed remote source, built by their own
 * factories, are combined here behind the VideoTutorialRepository interface.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.videotutorial.DefaultVideoTutorialRepository
import com.brarilia.brarilia.data.videotutorial.datasource.local.DefaultVideoTutorialLocalDataSource
import com.brarilia.brarilia.data.videotutorial.datasource.local.VideoTutorialLocalDataSource
import com.brarilia.brarilia.data.videotutorial.datasource.remote.DefaultVideoTutorialRemoteDataSource
import com.brarilia.brarilia.data.videotutorial.datasource.remote.VideoTutorialRemoteDataSource
import com.brarilia.brarilia.domain.videotutorial.repository.VideoTutorialRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object VideoTutorialRepositoryFactory :
        (Scope, DefinitionParameters) -> VideoTutorialRepository {
    /**
     * Both sources are requested by interface type with the concrete default class as qualifier.
     * Their definitions must therefore be registered under those qualifiers, or resolution fails;
     * the definition parameters are not used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VideoTutorialRepository =
            DefaultVideoTutorialRepository(
                    localDataSource = scope.get<VideoTutorialLocalDataSource>(TypeQualifier(DefaultVideoTutorialLocalDataSource::class)),
                    remoteDataSource = scope.get<VideoTutorialRemoteDataSource>(TypeQualifier(DefaultVideoTutorialRemoteDataSource::class))
            )
}
