/*
 * Lets subclasses post events that each registered observer receives once, through a read-only
 * LiveData view.
 */
package com.brarilia.brarilia.common.architecture.livedata

import androidx.lifecycle.LiveData

abstract class EventEmitter {

    private val eventLiveData = SingleLiveEvent()

    val observable: LiveData<Any>
        get() = eventLiveData

    fun postEvent(event: Event) {
        eventLiveData.postValue(event)
    }
}
