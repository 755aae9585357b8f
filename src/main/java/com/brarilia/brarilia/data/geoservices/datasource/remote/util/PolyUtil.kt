/*
 * Turns encoded polyline text into PointEntity values by reading zigzag varint deltas in
 * latitude/longitude pairs and keeping running totals.
 */
package com.brarilia.brarilia.data.geoservices.datasource.remote.util

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

object PolyUtil {

    /**
     * Decodes an encoded polyline path into a list of points.
     */
    fun decode(encodedPath: String): List<PointEntity> {
        val len = encodedPath.length

        val path: MutableList<PointEntity> = ArrayList<PointEntity>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < len) {
            // Starting at 1 cancels the extra minus 1 on each character: continued chunks add 31
            // each, and the final chunk's deficit absorbs them. A truncated string throws on the
            // index read.
            var result = 1
            var shift = 0
            var b: Int
            do {
                b = encodedPath[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            // An odd total means negative: 3 becomes 1.inv() = -2, while 4 becomes 2.
            lat += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
            result = 1
            shift = 0
            do {
                b = encodedPath[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            lng += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
            path.add(PointEntity(lat * 1e-5, lng * 1e-5))
        }
        return path
    }
}
