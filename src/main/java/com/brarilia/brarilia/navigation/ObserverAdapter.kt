package com.brarilia.brarilia.navigation

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to [onChanged]. [id] numbered the observer classes
 * that R8 merged into one; it changes nothing here.
 */
class ObserverAdapter<T>(private val onChanged: (T) -> Unit, id: Int) : Observer<T> {
    override fun onChanged(value: T) {
        onChanged.invoke(value)
    }
}
