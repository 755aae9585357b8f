// Stand-in for Firebase Performance's URL-connection instrumentation
// (com.google.firebase:firebase-perf, not served): it notes the URL of each connection that the app
// hands it and gives the same connection back, so the request runs unchanged.
package com.google.firebase.perf.network

import java.net.URL
import java.net.URLConnection
import java.util.concurrent.CopyOnWriteArrayList

object FirebasePerfUrlConnection {

    /** The URLs of the connections instrumented so far. */
    @JvmStatic
    val instrumentedUrls: MutableList<URL> = CopyOnWriteArrayList()

    @JvmStatic
    fun instrument(connection: Any): Any {
        if (connection is URLConnection) instrumentedUrls.add(connection.url)
        return connection
    }
}
