/*
 * Provides MediatorLiveData operators: a mutable copy of one source, the latest pair from two
 * sources, and a merge of two same-typed sources. Each result registers its sources through
 * addSource, so values flow only while it has active observers.
 */
package com.brarilia.brarilia.common.architecture.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

object LiveDataOperators {

    fun <T> toMutable(source: LiveData<T>): MutableLiveData<T> {
        val mediator = MediatorLiveData<T>()
        mediator.addSource(source) { value -> mediator.postValue(value) }
        return mediator
    }

    fun <T1, T2> combineLatest(
        liveData1: LiveData<T1>,
        liveData2: LiveData<T2>
    ): LiveData<Pair<T1, T2>> {
        val mediator = MediatorLiveData<Pair<T1, T2>>()

        val resource1 = LiveDataResource<T1>()
        val resource2 = LiveDataResource<T2>()

        // Pairs only after both sources have emitted at least once; hasEmitted tracks this, so a
        // null value still counts. Example: source one emits 1, nothing is sent; source two then
        // emits "a", giving (1, "a").
        val combine = {
            val value1 = resource1.data
            val value2 = resource2.data

            if (resource1.hasEmitted && resource2.hasEmitted) {
                mediator.value = Pair(value1 as T1, value2 as T2)
            }
        }

        mediator.addSource(liveData1) {
            resource1.data = it; combine()
        }
        mediator.addSource(liveData2) {
            resource2.data = it; combine()
        }

        return mediator
    }

    fun <T> merge(
        firstSource: LiveData<T>,
        secondSource: LiveData<T>
    ): LiveData<T> {
        val mediator = MediatorLiveData<T>()

        // postValue may drop all but the last of several rapid posts.
        val combine = { value: T? -> mediator.postValue(value) }

        mediator.addSource(firstSource) { combine(it) }
        mediator.addSource(secondSource) { combine(it) }

        return mediator
    }

    class LiveDataResource<T> {
        var hasEmitted = false

        var data: T? = null
            set(value) {
                hasEmitted = true; field = value
            }
    }
}
