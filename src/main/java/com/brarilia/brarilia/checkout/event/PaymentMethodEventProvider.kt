/*
 * Exposes one shared EventEmitter instance as a Kotlin object singleton.
 */
package com.brarilia.brarilia.checkout.event

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter

object PaymentMethodEventProvider : EventEmitter()
