package com.brarilia.brarilia.videoplayer

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The video host's setting, like the backend's (EnvironmentConfig.CUSTOM_DOMAIN_PROPERTY): the player config calls
 * (VideoServiceApi.getVimeoVideo, VideoTutorialServiceApi.getVimeoVideoUrl) name Vimeo's player host in absolute URLs;
 * when the system property [PROPERTY] holds a base URL (`https://host:port/`, the stand-in backend sets it), they go
 * there instead, with the same path. Without it they go to Vimeo.
 */
object VideoHostInterceptor : Interceptor {

    const val PROPERTY = "brarilia.video.host"

    private const val PLAYER_HOST = "player.vimeo.com"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = System.getProperty(PROPERTY)?.toHttpUrlOrNull()
        if (host == null || request.url.host != PLAYER_HOST) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
