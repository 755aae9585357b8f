// Stand-in for the Radar SDK's event type, by its R8 name `model.i` (io.radar:sdk, which no registry
// serves). The app's switch on it handles entry 2, a geofence entered.
package io.radar.sdk.model

enum class i {
    UNKNOWN,
    CONVERSION,
    USER_ENTERED_GEOFENCE,
    USER_EXITED_GEOFENCE,
}
