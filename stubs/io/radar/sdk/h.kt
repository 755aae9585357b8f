// Stand-in for the Radar SDK's entry point, by its R8 name `h` (io.radar:sdk, which no registry
// serves): j = initialize, l = isTracking, r = setMetadata, v = send the user's current state,
// b_3 = initialized, d = the app context. Geofence events come from [raiseEvents] (a test, or the
// host's start, raises them, as the device's location would) and go to the receiver given at
// initialize; what the app sends is kept here, since no Radar host can be reached.
package io.radar.sdk

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

object h {

    @JvmField
    var b_3: Boolean = false

    @JvmStatic
    lateinit var d: Context

    private var publishableKey: String? = null
    private var receiver: Any? = null
    private var tracking = false

    /** The metadata and user id of each user update sent, oldest first. */
    @JvmStatic
    val userUpdates: MutableList<JSONObject> = CopyOnWriteArrayList()

    /** The events raised so far, oldest first. */
    @JvmStatic
    val events: MutableList<RadarEvent> = CopyOnWriteArrayList()

    private var metadata: JSONObject? = null

    private fun prefs(): SharedPreferences? =
        if (::d.isInitialized) d.getSharedPreferences("RadarSDK", Context.MODE_PRIVATE) else null

    @JvmStatic
    fun j(context: Context, publishableKey: String?, receiver: Any?) {
        d = context.applicationContext
        this.publishableKey = publishableKey
        this.receiver = receiver
        prefs()?.edit()?.putString("publishable_key", publishableKey)?.apply()
        b_3 = true
    }

    /** Whether background tracking is on; it is off until tracking starts. */
    @JvmStatic
    fun l(): Boolean = tracking

    @JvmStatic
    fun startTracking() {
        tracking = true
    }

    @JvmStatic
    fun stopTracking() {
        tracking = false
    }

    @JvmStatic
    fun r(metadata: JSONObject?) {
        this.metadata = metadata
    }

    /** Sends the user as the SDK knows them: the stored user id and the metadata. */
    @JvmStatic
    fun v() {
        if (!b_3) return
        val update = JSONObject()
        update.put("userId", prefs()?.getString("user_id", null) ?: JSONObject.NULL)
        update.put("metadata", metadata ?: JSONObject.NULL)
        userUpdates.add(update)
    }

    /** Delivers events to the receiver given at initialize, as the SDK does when the device moves. */
    @JvmStatic
    fun raiseEvents(vararg raised: RadarEvent) {
        events.addAll(raised)
        if (!::d.isInitialized) return
        (receiver as? RadarReceiver)?.onEventsReceived(d, arrayOf(*raised))
    }
}
