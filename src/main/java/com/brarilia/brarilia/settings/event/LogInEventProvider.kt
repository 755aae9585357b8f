/*
 * A single app-wide EventEmitter instance whose behavior comes entirely from EventEmitter.
 */
package com.brarilia.brarilia.settings.event

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter

object LogInEventProvider: EventEmitter()
