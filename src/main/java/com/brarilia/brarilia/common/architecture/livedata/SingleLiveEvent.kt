package com.brarilia.brarilia.common.architecture.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleLiveEvent : MutableLiveData<Any>() {

    /**
     * Observers attach to this mediator, not to the event itself, so every value set here is
     * relayed to them through it.
     */
    private val liveData = MediatorLiveData<Any>().also {
        it.addSource(this, Observer { data ->
            it.value = data
        })
    }

    /**
     * Keyed by observer hashCode; true means a value arrived that this observer has not yet
     * received.
     */
    private val pendingFlags: HashMap<Int, Boolean> = hashMapOf()

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) {
        val observerKey = observer.hashCode()
        // A new observer starts with no pending value, so it never receives the value already
        // held.
        pendingFlags[observerKey] = false
        // Each observer gets a value only once, and only if it was set after the observer registered
        liveData.observe(owner, Observer {
            if (pendingFlags[observerKey] == true) {
                observer.onChanged(it)
                pendingFlags[observerKey] = false
            }
        })
    }

    override fun postValue(value: Any?) {
        // Flags are raised before the value is relayed; the wrapping observer clears each one
        // after delivery.
        pendingFlags.forEach {
            pendingFlags[it.key] = true
        }
        super.postValue(value)
    }

    override fun setValue(value: Any?) {
        pendingFlags.forEach {
            pendingFlags[it.key] = true
        }
        super.setValue(value)
    }
}
