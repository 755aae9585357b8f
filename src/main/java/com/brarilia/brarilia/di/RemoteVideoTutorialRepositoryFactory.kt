/*
 * Builds the remote video-tutorial repository for Koin on top of the older remote data source.
 * That repository is what the Vimeo URL use case factory consumes.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.videotutorial.RemoteVideoTutorialRepository
import com.brarilia.brarilia.data.videotutorial.datasource.remote.OldVideoTutorialRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object RemoteVideoTutorialRepositoryFactory :
        (Scope, DefinitionParameters) -> RemoteVideoTutorialRepository {
    override fun invoke(
            scope: Scope, parameters: DefinitionParameters
    ): RemoteVideoTutorialRepository {
        // The data source is requested by its type qualifier, so its Koin definition must carry
        // that qualifier for resolution to succeed.
        return RemoteVideoTutorialRepository(
                remoteDataSource = scope.get<OldVideoTutorialRemoteDataSource>(TypeQualifier(OldVideoTutorialRemoteDataSource::class))
        )
    }
}
