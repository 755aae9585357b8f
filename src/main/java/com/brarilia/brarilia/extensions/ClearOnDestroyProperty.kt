package com.brarilia.brarilia.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.stripe.android.paymentelement.confirmation.s0
import com.stripe.android.payments.paymentlauncher.t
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

    // Mode 0 drops the held value; the other modes release the launchers of the held object.
    override fun onDestroy(owner: LifecycleOwner) {
        when (mode) {
            0 -> value = null
            1 -> {
                // Modes other than 0 keep the value and need it to be set, because the cast fails
                // on null.
                val warmer = value as com.stripe.android.challenge.warmer.b
                warmer.a?.b()
                warmer.a = null
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = (value as s0).a_3 as ArrayList<com.stripe.android.paymentelement.confirmation.j0>
                for (entry in entries) {
                    val pending = entry.c
                    if (pending != null) {
                        entry.b.e(pending)
                    }
                    // Cleared for every entry, so a second onDestroy calls nothing again for it.
                    entry.c = null
                }
            }
            else -> {
                val authenticator = (value as t).s as com.stripe.android.payments.core.authentication.a
                @Suppress("UNCHECKED_CAST")
                val authenticators = authenticator.a() as Set<com.stripe.android.payments.core.authentication.e>
                for (entry in authenticators) {
                    entry.onLauncherInvalidated()
                }
                authenticator.f?.b()
                authenticator.g?.b()
                // Cleared only after both are called, so a repeated onDestroy skips them.
                authenticator.f = null
                authenticator.g = null
            }
        }
    }
}
