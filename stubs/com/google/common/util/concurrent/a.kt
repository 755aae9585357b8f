// R8 name: a class of Guava's concurrent package into which R8 merged app helpers; only those the
// app calls stand here.
package com.google.common.util.concurrent

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object a {
    /** BitmapDescriptorFactory.fromBitmap(bitmap): the bitmap as a map marker icon. */
    @JvmStatic
    fun O(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
}
