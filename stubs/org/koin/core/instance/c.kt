// R8 name: a class of Koin's instance package into which R8 merged app code: the base of small
// state classes (the stalker-unit states, the dashboard card states) and app helpers; the same
// helpers stand in com.facebook.appevents.codeless.i under the other R8 dictionary.
package org.koin.core.instance

import androidx.fragment.app.Fragment
import com.facebook.appevents.codeless.i
import kotlin.properties.ReadWriteProperty

abstract class c {
    companion object {
        /** The fragment's view binding, held while its view lives (codeless.i.i0). */
        @JvmStatic
        fun <T : Any> V(fragment: Fragment): ReadWriteProperty<Fragment, T> = i.i0(fragment)

        /** Whether the fragment's activity holds the location permissions (codeless.i.r). */
        @JvmStatic
        fun k(fragment: Fragment): Boolean = i.r(fragment, false)
    }
}
