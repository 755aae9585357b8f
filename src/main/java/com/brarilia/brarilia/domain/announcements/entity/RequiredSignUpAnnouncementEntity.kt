/*
 * Single shared announcement instance whose nature is fixed as informative.
 */
package com.brarilia.brarilia.domain.announcements.entity

object RequiredSignUpAnnouncementEntity : AnnouncementEntity(
    nature = AnnouncementEntity.Nature.INFORMATIVE
)
