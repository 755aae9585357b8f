/*
 * Holds one announcement with defaults for every field; only nature is mutable, starting as
 * UNKNOWN until set.
 */
package com.brarilia.brarilia.domain.announcements.entity

open class AnnouncementEntity(
    val id: String = "",
    val title: String = "",
    val version: String = "",
    val enabled: Boolean = true,
    val message: String = "",
    var nature: Nature = Nature.UNKNOWN,
    val createdAt: String = "",
) {
    enum class Nature {
        UPGRADE,
        INFORMATIVE,
        UNKNOWN
    }
}
