/*
 * Initializes Google Maps with its legacy renderer and no completion callback.
 */
package com.brarilia.brarilia

import com.google.android.gms.maps.MapsInitializer

fun BrariliaApplication.initMaps() {
    MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LEGACY, null)
}
