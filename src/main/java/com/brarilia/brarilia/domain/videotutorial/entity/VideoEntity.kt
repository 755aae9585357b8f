package com.brarilia.brarilia.domain.videotutorial.entity

/**
 * Represents a video tutorial that can be shown to the user
 * @param id id of the video
 * @param title what is the video about
 * @param target who can see the video
 * @param vimeoId id to find it on Vimeo
 * @param thumbnailSmall, [thumbnailMedium], [thumbnailLarge] small, medium and large sized images that the user can display to represent the video before launching it
 * @param description detail about what the video is about
 */
data class VideoEntity(
    val id: String,
    val title: String,
    val target: String,
    val vimeoId: String,
    val thumbnailSmall: String,
    val thumbnailMedium: String,
    val thumbnailLarge: String,
    val description: String
)
