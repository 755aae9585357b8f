/*
 * Holds loosely typed fields that three constructors fill for unrelated purposes. The first
 * prepares span data: a name, telemetry tags, a parent context and an empty attribute map. The
 * second stores the application context and a control handler along with default collections. The
 * third stores profile installation inputs: an executor, a callback, a package name, a cache
 * directory and a value chosen by SDK level. The two methods cast fields back to the types the
 * third constructor stored, so setTag works only when host holds an Executor.
 */
package androidx.media3.exoplayer.video

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import androidx.media3.common.y0
import com.google.common.collect.d1
import io.embrace.android.embracesdk.internal.otel.schema.d0
import io.embrace.android.embracesdk.internal.otel.schema.m0
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.LinkedHashMap
import java.util.concurrent.Executor

class SpanBuilder {

    val host: Any?

    val name: Serializable

    var attributes: Any? = null

    var enabled: Boolean = false

    var creator: Any? = null

    var tags: Any? = null

    var location: Any? = null

    val listener: Any?

    constructor(
        spanName: String,
        telemetryType: d0,
        sessionSpan: Boolean,
        isPrivateSpan: Boolean,
        tracer: io.embrace.opentelemetry.kotlin.tracing.m,
        autoTerminationMode: io.embrace.android.embracesdk.spans.a = io.embrace.android.embracesdk.spans.a.NONE,
        parentContext: io.embrace.opentelemetry.kotlin.context.a? = null,
        objectCreator: io.embrace.opentelemetry.kotlin.creator.h,
    ) {
        enabled = sessionSpan
        host = tracer
        listener = autoTerminationMode
        creator = objectCreator
        // An explicit parent context wins. Without one, the context from objectCreator.context.a()
        // is used.
        location = parentContext ?: objectCreator.context.a()

        var name = spanName
        // Session spans get the "emb-" prefix, so "load" becomes "emb-load". Other spans keep the
        // name as given.
        if (sessionSpan) {
            name = "emb-$spanName"
        }

        this.name = name
        // The tag list always starts with telemetryType, and private spans add m0.a as a second
        // entry.
        tags = mutableListOf<io.embrace.android.embracesdk.internal.otel.attrs.a>(telemetryType).apply {
            if (isPrivateSpan) {
                add(m0.a)
            }
        }
        attributes = LinkedHashMap<String, String>()
    }

    constructor(context: Context, controlHandler: r) {
        host = context.applicationContext
        listener = controlHandler
        name = d1.e
        tags = y0.a
        attributes = androidx.media3.common.util.s.a
    }

    constructor(
        assetManager: AssetManager,
        executor: Executor,
        callback: androidx.profileinstaller.b?,
        packageName: String,
        profileInstallerCacheDir: File,
    ) {
        enabled = false
        host = executor
        listener = callback
        name = packageName
        location = profileInstallerCacheDir
        // API 31 and above picks c.d, API 28 to 30 picks c.e, and below 28 creator stays null.
        creator = if (Build.VERSION.SDK_INT >= 31) {
            androidx.profileinstaller.c.d
        } else if (Build.VERSION.SDK_INT >= 28) {
            androidx.profileinstaller.c.e
        } else {
            null
        }
    }

    /**
     * The work runs asynchronously on the executor stored in host. If host is not an Executor, the
     * call throws a ClassCastException.
     */
    fun setTag(id: Int, data: Serializable?) {
        (host as Executor).execute(androidx.activity.o(this, id, 3, data))
    }

    @Throws(IOException::class)
    fun openFileStream(assetManager: AssetManager, path: String): FileInputStream? {
        try {
            return assetManager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            // openFd throws FileNotFoundException for assets that are stored compressed. When the
            // message says so, callback.g() is called before returning null. Any other missing
            // file just returns null, and other IOExceptions propagate.
            if (message != null && message.contains("compressed")) {
                val callback = listener as androidx.profileinstaller.b
                callback.g()
            }
            return null
        }
    }
}
