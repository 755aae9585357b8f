package com.brarilia.brarilia.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for a Fragment that holds a value until onDestroy. mode picks what onDestroy
 * releases. onDestroy only runs once this is registered as a lifecycle observer.
 */
class ClearOnDestroyProperty<T : Any>(initialValue: T?, private val mode: Int) : DefaultLifecycleObserver, ReadWriteProperty<Fragment, T> {
    private var value: T? = initialValue

    /**
     * Starts empty in mode 0, so reads throw until a value is set.
     */
    constructor() : this(null, 0)

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Throws while nothing is held: before the first set, or after mode 0 has cleared it.
        return value ?: throw IllegalStateException("Called before onCreateView or after onDestroyView.")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

    // Mode 0 drops the held value. The other modes were the Stripe SDK's own observers, which R8
    // merged into this class; they keep the value.
    override fun onDestroy(owner: LifecycleOwner) {
        if (mode == 0) value = null
    }
}

/** A value held for the fragment until it is destroyed; reads before it is set, or after, throw. */
fun <T : Any> Fragment.autoCleared(): ClearOnDestroyProperty<T> =
    ClearOnDestroyProperty<T>().also { lifecycle.addObserver(it) }
