// R8 name: a class of the Facebook SDK's ml package into which R8 merged app code: the base of the
// network connection states and string helpers of view bindings.
package com.facebook.appevents.ml

import androidx.viewbinding.ViewBinding

abstract class f {
    companion object {
        /** The string resource, from the binding's context. */
        @JvmStatic
        fun a0(binding: ViewBinding, resId: Int): String = binding.root.context.getString(resId)

        /** The string resource formatted with the arguments, from the binding's context. */
        @JvmStatic
        fun b0(binding: ViewBinding, resId: Int, vararg args: Any?): String =
            binding.root.context.getString(resId, *args)
    }
}
