/*
 * Returns, by type, either the whole text of the amp-rrweb.js asset (type 0) or a StatFs for the
 * app's files directory (any other type), so callers must cast the Any result.
 */
package com.amplitude

import android.content.Context
import android.os.StatFs

class ResourceProvider(
    val type: Int,
    val applicationContext: Context,
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            // use closes the reader even when reading throws.
            0 -> applicationContext.assets
                .open("amp-rrweb.js")
                .bufferedReader()
                .use { it.readText() }

            else -> StatFs(applicationContext.filesDir.path)
        }
    }
}
