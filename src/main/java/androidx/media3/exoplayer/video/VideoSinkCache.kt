/*
 * Uses five untyped fields for three separate roles, and each method's casts decide which role the
 * instance must be in. As a disk cache wrapper, it maps keys to strings through sharedState, takes
 * a per-key write lock from lockProvider, and writes to a disk cache that is opened lazily into
 * delegate. As a video sink controller, it casts delegate to n to reset timing, change the
 * surface, speed, offset and effects. As a scheduler, it posts runnables keyed by token to a
 * handler and can cancel them later. timestampUs is read as the value passed when opening the disk
 * cache, as the post delay and as the last timestamp, with -9223372036854775807 meaning unset.
 */
package androidx.media3.exoplayer.video

import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.Surface
import androidx.compose.foundation.lazy.layout.k1
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.a1
import com.google.common.collect.d1
import com.google.common.collect.g0
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.LinkedHashMap

@Suppress("UNCHECKED_CAST")
class VideoSinkCache : com.bumptech.glide.load.engine.cache.a {

    var sharedState: Any? = null
    var diskDirectory: Any? = null
    var timestampUs: Long = 0L
    var lockProvider: Any? = null
    var delegate: Any? = null

    /**
     * Always marks timestampUs as unset, but clears the sink's queues and timing only when sink.k
     * is 1.
     */
    fun reset(resetReleaseControl: Boolean) {
        timestampUs = -9223372036854775807L
        val sink = delegate as n
        val renderControl = sink.f
        val timestampQueue = sink.b
        if (sink.k == 1) {
            // Counters in the release helper go back to 0 or -1, and the release times become
            // unset before d(1) is called.
            if (resetReleaseControl) {
                val releaseControl = renderControl.a
                val releaseHelper = releaseControl.b
                releaseHelper.m = 0L
                releaseHelper.p = -1L
                releaseHelper.n = -1L
                releaseControl.h = -9223372036854775807L
                releaseControl.f = -9223372036854775807L
                releaseControl.d(1)
                releaseControl.i = -9223372036854775807L
            }
            val renderer = renderControl.c
            val sizeQueue = renderer.d
            val pendingTimestamps = renderer.f
            pendingTimestamps.b = 0
            pendingTimestamps.c_2 = 0
            renderer.g = -9223372036854775807L
            val offsetQueue = renderer.e_2
            // Keep only the most recent queued entry, re-queued at time zero
            if (offsetQueue.Q() > 0) {
                androidx.media3.common.util.a.b(offsetQueue.Q() > 0)
                while (offsetQueue.Q() > 1) {
                    offsetQueue.K()
                }
                val first = offsetQueue.K()
                offsetQueue.f(0L, first as Long)
            }
            // The size queue is trimmed the same way as the offset queue: all entries but one are
            // discarded, and the survivor is put back at key 0.
            if (sizeQueue.Q() > 0) {
                androidx.media3.common.util.a.b(sizeQueue.Q() > 0)
                while (sizeQueue.Q() > 1) {
                    sizeQueue.K()
                }
                val first = sizeQueue.K()
                sizeQueue.f(0L, first as a1)
            }
            renderControl.d.clear()
            // The timestamp queue is trimmed too, but its survivor is not queued again. It is
            // applied instead, together with the current stream offset sink.m.
            while (timestampQueue.Q() > 1) {
                timestampQueue.K()
            }
            if (timestampQueue.Q() == 1) {
                val timestampUs2 = timestampQueue.K() as Long
                renderControl.a(timestampUs2, sink.m)
            }
            // The task that wraps sink is posted on sink.i, which initialize sets. The handler is
            // checked with a.j before use.
            sink.l = -9223372036854775807L
            val handler = sink.i
            androidx.media3.common.util.a.j(handler)
            handler.c(androidx.compose.ui.platform.m(sink))
        }
    }

    @Synchronized
    @Throws(IOException::class)
    fun getDiskCache(): com.bumptech.glide.disklrucache.c {
        if (delegate == null) {
            delegate = com.bumptech.glide.disklrucache.c.s(diskDirectory as File, timestampUs)
        }
        return delegate as com.bumptech.glide.disklrucache.c
    }

    /**
     * Writes an entry only when its key is absent. The string key's write lock is held for the
     * whole write, and the key is always handed to lockProvider.y in finally, whatever the
     * outcome.
     */
    override fun d(cacheKey: com.bumptech.glide.load.f, writer: com.amplitude.android.migration.e) {
        val key = (sharedState as androidx.work.impl.model.c).s(cacheKey)
        val writeLocks = lockProvider as androidx.compose.foundation.text.input.internal.o
        // Per-key write lock, reused from the pool when none is held yet
        val writeLock = synchronized(writeLocks) {
            var lock = (writeLocks.b_3 as HashMap<String, com.bumptech.glide.load.engine.cache.b>)[key]
            if (lock == null) {
                val lockPool = writeLocks.c_2 as com.bumptech.glide.load.engine.cache.c
                lock = synchronized(lockPool.a) {
                    lockPool.a.poll() as com.bumptech.glide.load.engine.cache.b?
                }
                if (lock == null) {
                    lock = com.bumptech.glide.load.engine.cache.b()
                }
                (writeLocks.b_3 as HashMap<String, com.bumptech.glide.load.engine.cache.b>)[key] = lock
            }
            // Each count increment happens inside the writeLocks monitor, so two threads that ask
            // for the same key share one lock object.
            lock.b++
            lock
        }
        // The lock is taken after leaving the map's monitor, so a slow write on one key does not
        // hold up lock lookups for other keys.
        writeLock.a.lock()
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
                Log.v("DiskLruCacheWrapper", "Put: Obtained: $key for for Key: $cacheKey")
            }
            val editor: k1
            try {
                val diskCache = getDiskCache()
                // An existing entry means another writer got there first, so the put is skipped.
                if (diskCache.p(key) != null) {
                    return
                }
                editor = diskCache.n(key) ?: throw IllegalStateException("Had two simultaneous puts for: $key")
                try {
                    val file = editor.e()
                    // The entry is committed and a_3 is set only when the encoder reports success.
                    // A false result falls through to the abort below.
                    if ((writer.c_2 as com.bumptech.glide.load.c).n(writer.d_2, file, writer.b_3 as com.bumptech.glide.load.i)) {
                        com.bumptech.glide.disklrucache.c.a(editor.d as com.bumptech.glide.disklrucache.c, editor, true)
                        editor.a_3 = true
                    }
                } catch (t: Throwable) {
                    // On any throwable the editor is aborted unless it was already committed.
                    // Errors from the abort are ignored, and the original throwable is rethrown.
                    if (!editor.a_3) {
                        try {
                            editor.a()
                        } catch (ignored: IOException) {
                        }
                    }
                    throw t
                }
                if (editor.a_3) {
                    return
                }
            } catch (io: IOException) {
                if (Log.isLoggable("DiskLruCacheWrapper", 5)) {
                    Log.w("DiskLruCacheWrapper", "Unable to put to disk cache", io)
                }
                return
            }
            // Reached only when encoding returned false. The uncommitted editor is aborted, and
            // any IOException from that is ignored.
            try {
                editor.a()
            } catch (ignored: IOException) {
            }
        } finally {
            (lockProvider as androidx.compose.foundation.text.input.internal.o).y(key)
        }
    }

    /**
     * The token's runnable is removed under the monitor of lockProvider, and its callbacks are
     * removed from the handler outside that monitor. An unknown token changes nothing.
     */
    fun cancelDelayed(token: androidx.work.impl.k) {
        val runnable: Runnable? = synchronized(lockProvider!!) {
            (delegate as LinkedHashMap<androidx.work.impl.k, Runnable>).remove(token)
        }
        runnable?.let { (sharedState as androidx.work.impl.b).a.removeCallbacks(it) }
    }

    fun initialize(inputFormat: androidx.media3.common.o): Boolean {
        val sink = delegate as n
        // Requires sink.k to be 0, while reset acts only when it is 1.
        androidx.media3.common.util.a.h(sink.k == 0)
        val colorInfo = inputFormat.B
        if ((if (colorInfo == null || !colorInfo.d()) androidx.media3.common.g.h else colorInfo).c == 7 &&
            androidx.media3.common.util.x.a_3 < 34
        ) {
            androidx.media3.common.g.h
        }
        val clock = sink.g
        // The handler is built on the calling thread's looper. Looper.myLooper() returns null on a
        // thread without one, and the result is checked with a.j.
        val looper = Looper.myLooper()
        androidx.media3.common.util.a.j(looper)
        sink.i = clock.a(looper, null)
        try {
            sink.c.a()
        } catch (e: VideoFrameProcessingException) {
            // A frame processing failure is rethrown together with the input format that caused
            // it.
            throw VideoSink.VideoSinkException(e, inputFormat)
        }
        throw NullPointerException()
    }

    /**
     * Returns the first file of the mapped key's entry. It returns null when there is no entry or
     * when the cache cannot be read, logging the IOException. Reads take no write lock.
     */
    override fun f(cacheKey: com.bumptech.glide.load.f): File? {
        val key = (sharedState as androidx.work.impl.model.c).s(cacheKey)
        if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
            Log.v("DiskLruCacheWrapper", "Get: Obtained: $key for for Key: $cacheKey")
        }
        try {
            val value = getDiskCache().p(key)
            if (value != null) {
                return (value.a_3 as Array<File>)[0]
            }
            return null
        } catch (e: IOException) {
            if (Log.isLoggable("DiskLruCacheWrapper", 5)) {
                Log.w("DiskLruCacheWrapper", "Unable to get from disk cache", e)
            }
            return null
        }
    }

    /**
     * The mode is stored and followed by d(true) only when it changes. Setting the current mode
     * again does nothing.
     */
    fun setScalingMode(mode: Int) {
        val releaseHelper = (delegate as n).f.a.b
        if (releaseHelper.j != mode) {
            releaseHelper.j = mode
            releaseHelper.d(true)
        }
    }

    fun setSurface(surface: Surface, size: androidx.media3.common.util.r) {
        val sink = delegate as n
        val pair = sink.j
        // An identical surface paired with an equal size returns early. Any difference replaces
        // the stored pair.
        if (pair != null && (pair.first as Surface).equals(surface) && (sink.j.second as androidx.media3.common.util.r).equals(size)) {
            return
        }
        sink.j = Pair.create(surface, size)
        size.a_3
    }

    fun setPlaybackSpeed(speed: Float) {
        (delegate as n).f.a.g(speed)
    }

    fun setStreamOffset(bufferTimestampUs: Long, streamOffsetUs: Long) {
        val sink = delegate as n
        // The entry key is one past the last timestamp, or 0 when unset. For example, a
        // timestampUs of 5000 stores bufferTimestampUs under key 5001.
        sink.b.f(if (timestampUs == -9223372036854775807L) 0L else timestampUs + 1L, bufferTimestampUs)
        sink.m = streamOffsetUs
        sink.f.a(0L, streamOffsetUs)
    }

    fun setEffects(list: List<*>) {
        // An equal list leaves everything untouched. Otherwise sharedState becomes an immutable
        // list of the new effects followed by sink.e.
        if (!(sharedState as d1<*>).equals(list)) {
            val sink = delegate as n
            val builder = g0<Any?>(4)
            builder.d(list)
            builder.d(sink.e)
            sharedState = builder.g()
            val format = diskDirectory as androidx.media3.common.o?
            if (format != null) {
                val formatBuilder = format.a()
                val colorInfo = format.B
                formatBuilder.A = if (colorInfo == null || !colorInfo.d()) androidx.media3.common.g.h else colorInfo
                formatBuilder.a()
                androidx.media3.common.util.a.j(null)
                throw NullPointerException()
            }
        }
    }

    fun setFrameListener(listener: p) {
        (delegate as n).f.i = listener
    }

    fun checkFrameTimeout() {
        val sink = delegate as n
        if (sink.l >= timestampUs) {
            sink.f.c.g
        }
    }

    /**
     * The runnable is stored under its token before it is posted, so a cancel that follows right
     * away can still find it and remove it. The delay is timestampUs milliseconds.
     */
    fun scheduleDelayed(token: androidx.work.impl.k) {
        val runnable = androidx.activity.s(29, this, token)
        synchronized(lockProvider!!) {
            (delegate as LinkedHashMap<androidx.work.impl.k, Runnable>)[token] = runnable
        }
        (sharedState as androidx.work.impl.b).a.postDelayed(runnable, timestampUs)
    }
}
