package com.brarilia.brarilia.card.event

import com.brarilia.brarilia.common.architecture.livedata.Event

/**
 * The card was activated; its screens load it again.
 */
object CardRefreshEvent : Event
