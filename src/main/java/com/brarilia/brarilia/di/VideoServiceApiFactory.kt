/*
 * Builds the video-service Retrofit client for Koin from a base URL fixed when the factory is
 * constructed.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.videotutorial.datasource.remote.VideoServiceApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class VideoServiceApiFactory(private val mainURL: String) :
    (Scope, DefinitionParameters) -> VideoServiceApi {
    /**
     * Unlike the account and announcements factories, this one passes no token-authenticator
     * interceptor to the builder.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VideoServiceApi =
        RetrofitServiceBuilder.build(
            baseURL = mainURL,
            service = VideoServiceApi::class.java
        )
}
