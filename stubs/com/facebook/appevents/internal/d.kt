// R8 name: a class of the Facebook SDK into which R8 merged app code: the base of the rewards list
// states and app helpers; only those the app calls stand here.
package com.facebook.appevents.internal

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson

abstract class d {
    companion object {
        /** The list back at its first row (after its adapter took new data). */
        @JvmStatic
        fun X(list: RecyclerView) = list.scrollToPosition(0)

        /** The value as JSON text (for logs and analytics). */
        @JvmStatic
        fun g0(value: Any?): String = Gson().toJson(value)
    }
}
