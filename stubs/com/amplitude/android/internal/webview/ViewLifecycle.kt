// Stand-in for the R8 name `com.amplitude.android.internal.webview.viewLifecycle` (the Amplitude SDK
// is not on the class path; R8 merged an app helper here): a fragment property that holds a value for
// the life of the fragment's view, and drops it when the view is destroyed.
@file:JvmName("ViewLifecycleKt")

package com.amplitude.android.internal.webview

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T : Any> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("The view of ${thisRef.javaClass.simpleName} is not alive")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
        thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        value = null
    }
}
