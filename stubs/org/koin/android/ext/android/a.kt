// R8 name: the facade of koin-android's ComponentCallbacks.getKoinScope() (the activity's,
// fragment's or application's Koin scope); b(x) is x.getKoinScope().
@file:OptIn(KoinInternalApi::class)

package org.koin.android.ext.android

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import org.koin.core.scope.Scope

object a {
    @JvmStatic
    fun b(component: ComponentCallbacks): Scope = component.getKoinScope()
}
