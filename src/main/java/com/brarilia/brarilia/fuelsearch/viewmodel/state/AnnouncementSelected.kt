/*
 * Fuel search event that carries one announcement entity; equality is by identity.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity

class AnnouncementSelected(val announcement: AnnouncementEntity): FuelSearchEvent()
