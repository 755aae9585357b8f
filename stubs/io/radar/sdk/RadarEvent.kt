// Stand-in for the Radar SDK's event (io.radar:sdk, not served): what happened, and at which geofence
// (its tag, external id and description, as the app's dashboard names them).
package io.radar.sdk

import io.radar.sdk.model.i

class RadarEvent(
    val type: i,
    val geofenceTag: String?,
    val geofenceExternalId: String?,
    val geofenceDescription: String?,
)
