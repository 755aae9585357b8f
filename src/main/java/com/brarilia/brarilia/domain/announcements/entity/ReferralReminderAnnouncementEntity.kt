/*
 * An informative announcement carrying a driver name and an earnings amount.
 */
package com.brarilia.brarilia.domain.announcements.entity

class ReferralReminderAnnouncementEntity(
        var driverName: String,
        var earns: Double
) : AnnouncementEntity(nature = AnnouncementEntity.Nature.INFORMATIVE)
