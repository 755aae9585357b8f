package com.amplitude

import com.facebook.appevents.h
import java.lang.reflect.Method

/**
 * Resolves the "getRoot" method of [WindowRecorderClass], if that class is available.
 */
object RootViewLookup : Function0<Method?> {

    /**
     * Returns null when WindowRecorderClass is absent, so callers must handle a missing getRoot
     * method.
     */
    override fun invoke(): Method? {
        val windowRecorderClass = WindowRecorderClass
        return if (windowRecorderClass != null) {
            h.g(windowRecorderClass, "getRoot")
        } else {
            null
        }
    }
}
