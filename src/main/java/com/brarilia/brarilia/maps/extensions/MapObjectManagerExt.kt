/*
 * Look up a named collection on a circle, marker or polyline manager, creating it under that id
 * only when the lookup returns null, so repeated calls with one id reuse one collection.
 */
package com.brarilia.brarilia.maps.extensions

import com.google.maps.android.collections.CircleManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolylineManager

fun CircleManager.getOrCreateCollection(id: String): CircleManager.Collection {
    return getCollection(id) ?: newCollection(id)
}

fun MarkerManager.getOrCreateCollection(id: String): MarkerManager.Collection {
    return getCollection(id) ?: newCollection(id)
}

fun PolylineManager.getOrCreateCollection(id: String): PolylineManager.Collection {
    return getCollection(id) ?: newCollection(id)
}
