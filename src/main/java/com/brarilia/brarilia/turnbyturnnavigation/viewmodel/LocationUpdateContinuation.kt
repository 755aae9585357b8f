// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.turnbyturnnavigation.viewmodel

import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of RouteTriggerTracker.updateLocation.
class LocationUpdateContinuation(
    @JvmField val source: RouteTriggerTracker,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    /**
     * The locals of updateLocation are kept here between suspensions, because its stack frame is
     * gone once it suspends.
     */
    @JvmField var mutex: kotlinx.coroutines.sync.Mutex? = null
    @JvmField var location: LatLng? = null
    @JvmField var heading: Float = 0f
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The Result that the awaited call finished with is stored first, where the resumed
        // updateLocation can read it.
        this.result = result
        // Setting the sign bit marks this object as resumed.
        label = label or Int.MIN_VALUE
        return source.updateLocation(null, 0f, this)
    }
}
