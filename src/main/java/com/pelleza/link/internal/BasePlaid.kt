/*
 * Abstract contract for opening a link flow from an activity or fragment, handling events and
 * returning a result to an activity, with one shared instance slot.
 */
package com.pelleza.link.internal

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.pelleza.link.configuration.LinkPublicKeyConfiguration
import com.pelleza.link.event.LinkEvent
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class BasePlaid : PlaidComponentProvider<Any> {
    val VERSION_NAME: String = "3.2.0"

    abstract val linkEventListenerInternal: (LinkEvent) -> Unit

    abstract fun openLinkInternal(
        activity: Activity,
        linkConfiguration: LinkPublicKeyConfiguration,
    ): Boolean

    abstract fun openLinkInternal(
        fragment: Fragment,
        linkConfiguration: LinkPublicKeyConfiguration,
    ): Boolean

    abstract fun setLinkResultAndFinish(
        activity: Activity,
        resultCode: Int,
        data: Parcelable?,
    )

    companion object {
        // Reading this before it is assigned throws UninitializedPropertyAccessException.
        lateinit var INSTANCE: BasePlaid
        // Starts false; AtomicBoolean lets callers test and set this flag in one atomic
        // compareAndSet.
        var isCreated = AtomicBoolean(false)
    }
}
