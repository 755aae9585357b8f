package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * No announcement is shown on the map.
 */
object AnnouncementDisabledState : FuelSearchEvent()
