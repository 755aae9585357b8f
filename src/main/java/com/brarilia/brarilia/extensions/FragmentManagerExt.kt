/*
 * Looks up an already added fragment by its class.
 */
package com.brarilia.brarilia.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Subclasses match too, and the first match in fragments order wins, or null.
 */
fun <T : Fragment> FragmentManager.findFragmentByType(fragmentType: Class<T>): T? {
    return fragments.firstOrNull { fragment ->
        fragmentType.isAssignableFrom(fragment.javaClass)
    } as T?
}
