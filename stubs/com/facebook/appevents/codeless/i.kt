// R8 name: a class of the Facebook SDK's codeless package into which R8 merged app code: the base
// of a few small state classes (the referral states) and app helpers. Only what the app calls
// stands here; helpers that the tree holds under their own names (extensions/FragmentEx.kt...)
// were pointed at in place (stubs/R8-NAMES.md).
package com.facebook.appevents.codeless

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class i {
    companion object {
        /**
         * The fragment's view value (its view binding): set in onCreateView, dropped when the
         * fragment's view is destroyed; reading it outside that span throws. The tree's
         * extensions/ClearOnDestroyProperty is this delegate in its first mode.
         */
        @JvmStatic
        fun <T : Any> i0(fragment: Fragment): ReadWriteProperty<Fragment, T> = ViewValue(fragment)

        /**
         * Whether the fragment's activity holds both location permissions (fine and coarse), and
         * with [background] on Android 10 and later the background one too; false when detached.
         */
        @JvmStatic
        fun r(fragment: Fragment, background: Boolean): Boolean {
            val context = fragment.activity ?: return false
            val needed = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) +
                if (background && Build.VERSION.SDK_INT >= 29) listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else emptyList()
            return needed.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        }
    }

    private class ViewValue<T : Any>(fragment: Fragment) : ReadWriteProperty<Fragment, T>,
        DefaultLifecycleObserver {
        private var value: T? = null

        init {
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { it?.lifecycle?.addObserver(this) }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            value ?: throw IllegalStateException("Called before onCreateView or after onDestroyView.")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
        }

        override fun onDestroy(owner: LifecycleOwner) {
            value = null
        }
    }
}
