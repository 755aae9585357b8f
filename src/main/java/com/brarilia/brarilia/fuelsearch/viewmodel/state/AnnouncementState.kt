/*
 * Models whether an announcement is active: Disabled carries nothing, while Enabled carries its
 * announcement entity.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity

sealed class AnnouncementState {

    object Disabled : AnnouncementState()
    class Enabled(val announcement: AnnouncementEntity) : AnnouncementState()

}
