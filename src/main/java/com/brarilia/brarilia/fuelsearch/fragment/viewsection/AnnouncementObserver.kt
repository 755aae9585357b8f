/*
 * Reacts to announcement state changes by showing the given announcement in the fragment's
 * announcements section when enabled, or hiding it when disabled.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.AnnouncementState

class AnnouncementObserver(private val fragment: FindFuelFragment, private val section: ObserversViewSection) :
    Observer<AnnouncementState> {
    override fun onChanged(announcementState: AnnouncementState) {
        // If the announcements section is null, neither branch does anything.
        when (announcementState) {
            is AnnouncementState.Enabled -> fragment.announcementsSection?.show(announcementState.announcement)
            AnnouncementState.Disabled -> fragment.announcementsSection?.hide()
        }
    }
}
