// R8 name: a class of Glide's root package into which R8 merged app code (not Glide's API): the
// base of the dashboard points-balance states and helpers; only those the app calls stand here.
package com.bumptech.glide

import org.json.JSONObject

abstract class d {
    companion object {
        /** The string under [key], or null when it is missing, JSON null or empty. */
        @JvmStatic
        fun P(key: String, json: JSONObject): String? =
            if (json.has(key) && !json.isNull(key)) json.optString(key).takeIf { it.isNotEmpty() } else null
    }
}
