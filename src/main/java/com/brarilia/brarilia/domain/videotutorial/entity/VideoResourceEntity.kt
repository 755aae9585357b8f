package com.brarilia.brarilia.domain.videotutorial.entity

/**
 * A [VideoResourceEntity] represent a video which is available somewhere on the web
 * The quality can be considered as a metadata
 */
data class VideoResourceEntity(
    val url: String,
    val quality: String
)
