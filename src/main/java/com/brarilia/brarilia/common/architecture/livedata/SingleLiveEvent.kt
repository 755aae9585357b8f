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
        synchronized(pendingFlags) { pendingFlags[observerKey] = false }
        // Each observer gets a value only once, and only if it was set after the observer registered
        liveData.observe(owner, Observer {
            val pending = synchronized(pendingFlags) {
                val p = pendingFlags[observerKey] == true
                if (p) pendingFlags[observerKey] = false
                p
            }
            if (pending) observer.onChanged(it)
        })
    }

    override fun removeObserver(observer: Observer<in Any>) {
        // The wrapper stays on the mediator until its owner goes; without its flag it delivers nothing.
        synchronized(pendingFlags) { pendingFlags.remove(observer.hashCode()) }
        super.removeObserver(observer)
    }

    override fun postValue(value: Any?) {
        // Flags are raised before the value is relayed; the wrapping observer clears each one
        // after delivery.
        synchronized(pendingFlags) {
            pendingFlags.forEach {
                pendingFlags[it.key] = true
            }
        }
        super.postValue(value)
    }

    override fun setValue(value: Any?) {
        synchronized(pendingFlags) {
            pendingFlags.forEach {
                pendingFlags[it.key] = true
            }
        }
        super.setValue(value)
    }
}
