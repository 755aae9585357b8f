/*
 * Holds one video record parsed from JSON by Gson, with every field defaulting to an empty string,
 * and compares records by content rather than by reference.
 */
package com.brarilia.brarilia.data.videotutorial.datasource.model

import com.google.gson.annotations.SerializedName

class VideoEntity {

    val id: String = ""
    val title: String = ""
    val target: String = ""
    @SerializedName("vimeo_id")
    val vimeoId: String = ""
    val url: String = ""
    @SerializedName("thumbnail_medium")
    val thumbnailMedium: String = ""
    val description: String = ""

    /**
     * Equality needs matching id, vimeoId, url, thumbnail and description; title and target are
     * not compared.
     */
    override fun equals(other: Any?): Boolean = run {
        if (other is VideoEntity) {
            other.id == id
                    && other.vimeoId == vimeoId
                    && other.url == url
                    && other.thumbnailMedium == thumbnailMedium
                    && other.description == description
        } else {
            false
        }
    }
}
