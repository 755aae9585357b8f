// Stands in for two helpers that R8 merged under the name kotlinx.serialization.json.r in the app's
// build: a(builderAction) = kotlinx.serialization's Json { ... } factory (q is its Json class), and
// b(json) = the Radar SDK's configuration read from the JSON it stores (io.radar:sdk is not served);
// m = whether the SDK sends the user's state again when the app updates the user.
@file:Suppress("ClassName")

package kotlinx.serialization.json

import org.json.JSONObject

typealias q = Json

object r {
    @JvmStatic
    fun a(builderAction: (JsonBuilder) -> Any?): Json = Json { builderAction(this) }

    class RadarConfiguration(@JvmField val m: Boolean)

    /** A missing configuration gives the defaults. */
    @JvmStatic
    fun b(json: JSONObject?): RadarConfiguration = RadarConfiguration(m = json?.optBoolean("sendUserOnUpdate", false) ?: false)
}
