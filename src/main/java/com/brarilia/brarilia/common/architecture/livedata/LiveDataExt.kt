/*
 * Re-emits a MutableLiveData's current value so its observers receive it again.
 */
package com.brarilia.brarilia.common.architecture.livedata

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.republishValue() {
    this.postValue(this.value)
}
