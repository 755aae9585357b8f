/*
 * Creates the Retrofit-backed VideoTutorialServiceApi for Koin from a base URL supplied at
 * construction plus the token authenticator interceptor resolved from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.videotutorial.VideoTutorialServiceApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * It holds mainURL as state, which is why it is a class and not an object like the data source
 * definitions.
 */
class VideoTutorialServiceApiDefinition(private val mainURL: String) : (Scope, DefinitionParameters) -> VideoTutorialServiceApi {

    /**
     * The interceptor is fetched with a TypeQualifier of its own class, so the matching
     * registration must carry that qualifier.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): VideoTutorialServiceApi =
        RetrofitServiceBuilder.build(mainURL, VideoTutorialServiceApi::class.java, scope.get(DefaultTokenAuthenticatorInterceptor::class, TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))
}
