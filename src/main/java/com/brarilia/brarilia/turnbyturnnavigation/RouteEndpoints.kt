package com.brarilia.brarilia.turnbyturnnavigation

import com.google.android.gms.maps.model.LatLng

/** Where the navigated route starts and ends (the first and last stop), for analytics. */
data class RouteEndpoints(val startPoint: LatLng?, val endPoint: LatLng?)
