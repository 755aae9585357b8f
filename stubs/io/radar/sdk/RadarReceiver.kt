// Stand-in for the Radar SDK's receiver (io.radar:sdk, not served): what the app hands to
// initialize to hear events, such as a geofence entered.
package io.radar.sdk

import android.content.Context

abstract class RadarReceiver {
    abstract fun onEventsReceived(context: Context, events: Array<RadarEvent>)
}
