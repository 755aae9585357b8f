/*
 * Lets subclasses post events of type T into one private SingleLiveEvent and hand it out as typed
 * read-only LiveData.
 */
package com.brarilia.brarilia.common.architecture.livedata

import androidx.lifecycle.LiveData

abstract class EventProvider<T : Event> {

    private val eventLiveData = SingleLiveEvent()

    fun postEvent(event: T) {
        eventLiveData.postValue(event)
    }

    @Suppress("UNCHECKED_CAST")
    fun getObservable(): LiveData<T> = eventLiveData as LiveData<T>

}
