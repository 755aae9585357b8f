// R8 name: Koin 4's resolveViewModel with the default key, qualifier and parameters; c(...)
// gets (or builds) the view model of that class in the given store from the given scope.
@file:OptIn(KoinInternalApi::class)

package org.koin.viewmodel

import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.scope.Scope

object a {
    @JvmStatic
    fun <T : ViewModel> c(clazz: KClass<T>, store: ViewModelStore, extras: CreationExtras, scope: Scope): T =
        resolveViewModel(clazz, store, null, extras, null, scope, null)
}
