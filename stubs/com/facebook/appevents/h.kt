// R8 name: a class of the Facebook SDK's appevents package into which R8 merged app code: the base
// of the checkout screen's states and events (an event names its checkout action in v()), and
// a reflection helper.
package com.facebook.appevents

import java.lang.reflect.Method

abstract class h {
    open fun v(): Any? = null

    companion object {
        /** The class's declared method of that name and parameters, made accessible; null when absent. */
        @JvmStatic
        fun g(owner: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? = try {
            owner.getDeclaredMethod(name, *parameterTypes).apply { isAccessible = true }
        } catch (e: NoSuchMethodException) {
            null
        }
    }
}
