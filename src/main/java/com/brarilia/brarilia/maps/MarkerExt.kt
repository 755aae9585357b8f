/*
 * Marker helpers: a remove that prints and swallows any exception, and storing a Parcelable in the
 * tag, read back as null if the tag holds another type.
 */
package com.brarilia.brarilia.maps

import android.os.Parcelable

import com.google.android.gms.maps.model.Marker

fun Marker.removeCatching() {
    try {
        this.remove()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun <T : Parcelable> Marker.setExtras(data: T) {
    tag = data
}

inline fun <reified T : Parcelable> Marker.getExtras(): T? {
    val value = tag
    if (value is T) {
        return value
    } else {
        return null
    }
}
