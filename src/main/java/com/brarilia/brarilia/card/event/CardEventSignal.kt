package com.brarilia.brarilia.card.event

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter

/**
 * Tells the screens that show the driver's card that it changed.
 */
object CardEventSignal : EventEmitter()
