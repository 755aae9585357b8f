/*
 * Gathers callbacks for several libraries in one class with no fields. Most of these callbacks are
 * empty, return null or throw, while a few build real objects from their arguments. The codec path
 * calls createCodec to open a MediaCodec by the name held in the config, then configures and
 * starts it inside trace sections, and releases it if any step throws. onDelete widens a
 * delete-around-cursor request so that any x span it touches is removed whole. The remaining
 * companion helpers read, swap and restore the current snapshot and the observer fields r, s and h
 * that runInSnapshot, detachSnapshot and applyReadObserver share.
 */
package com.brarilia.brarilia.base

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.view.Surface
import androidx.compose.runtime.snapshots.c0
import androidx.compose.runtime.snapshots.d0
import androidx.lifecycle.u1
import androidx.lifecycle.x1
import androidx.lifecycle.z1
import androidx.media3.extractor.g0
import androidx.sqlite.db.SupportSQLiteOpenHelper
import coil.memory.MemoryCache
import java.io.IOException
import java.security.MessageDigest

/**
 * The class holds no state, so a single instance can serve every interface it implements at the
 * same time.
 */
class CompatibilityBridge :
    androidx.lifecycle.viewmodel.b,
    androidx.media3.exoplayer.mediacodec.k,
    androidx.media3.extractor.o, androidx.profileinstaller.b, androidx.sqlite.db.b,
    coil.memory.i, com.amplitude.core.platform.intercept.c, com.bumptech.glide.load.g<Any> {

    override suspend fun b(): Nothing = throw NullPointerException()

    /**
     * Lookups always return null and i discards every entry, so no bitmap is ever kept or returned
     * here.
     */
    override fun d(key: MemoryCache.Key): coil.memory.b? = null

    override fun i(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {}
    override fun g() {}

    /**
     * Each call builds a new l around configuration; nothing is cached between calls.
     */
    fun create(configuration: com.amplitude.id.b): androidx.work.impl.model.l {
        return androidx.work.impl.model.l(configuration)
    }
    override suspend fun j(): Nothing = throw NullPointerException()

    override fun h(key: Int, value: Any?) {}
    /**
     * l, n and r throw UnsupportedOperationException, so a caller that reaches them gets an
     * exception rather than a silent no-op.
     */
    override fun l(value: androidx.media3.extractor.a0) {
        throw UnsupportedOperationException()
    }
    override fun n() {
        throw UnsupportedOperationException()
    }

    override fun a(value: Int) {}

    /**
     * Nothing is written into messageDigest, so value adds no bytes to any digest built through
     * this method.
     */
    override fun c(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {}

    /**
     * The fields a to e are passed by position, so their order must match the parameter order of
     * the g constructor.
     */
    override fun f(configuration: androidx.sqlite.db.a): SupportSQLiteOpenHelper {
        return androidx.sqlite.db.framework.g(
            configuration.a,
            configuration.b,
            configuration.c,
            configuration.d,
            configuration.e
        )
    }

    /**
     * codec stays nullable so that the catch blocks release it only when createCodec succeeded. If
     * createCodec itself throws, nothing is released and the exception propagates.
     */
    @Throws(IOException::class)
    override fun e(config: com.google.crypto.tink.internal.s): androidx.media3.exoplayer.mediacodec.l {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(config)
            Trace.beginSection("configureCodec")
            // A null surface is allowed here, and it is one of the conditions for the non-zero
            // flag below.
            val surface = config.d as Surface?
            // Extra configure flag when no surface is given on API 35 and above
            val flags = if (surface == null && (config.a as androidx.media3.exoplayer.mediacodec.n).h &&
                androidx.media3.common.util.x.a_3 >= 35
            ) 8 else 0
            // configure must come before start, because MediaCodec only allows start on a
            // configured codec.
            codec.configure(
                config.b as MediaFormat?,
                surface,
                config.e as MediaCrypto?,
                flags
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // The started codec is wrapped together with config.f, which may be null.
            return androidx.media3.exoplayer.mediacodec.u(
                codec,
                config.f as androidx.media3.exoplayer.mediacodec.j?
            )
        } catch (e: IOException) {
            // Both catch blocks do the same thing: free the native codec, then rethrow the
            // original exception unchanged so the caller sees the real failure.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun r(id: Int, type: Int): g0 {
        throw UnsupportedOperationException()
    }

    companion object {
        /**
         * Returns null when m.b.w() yields null. A non-null value of another type fails the cast
         * with ClassCastException.
         */
        @JvmStatic
        fun currentSnapshot(): androidx.compose.runtime.snapshots.f? =
            androidx.compose.runtime.snapshots.m.b.w() as androidx.compose.runtime.snapshots.f?

        @JvmStatic
        fun onDelete(
            connection: androidx.emoji2.viewsintegration.b,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Nothing is deleted, and false is returned, when the editable is missing, a length is
            // negative, there is no cursor (-1) or a range is selected (start != end).
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            if (start == -1 || end == -1 || start != end) {
                return false
            }
            // Here lengths count code points, and a surrogate pair counts as one. For example,
            // with "a😀b" the emoji takes indices 1 and 2; a cursor at 3 with beforeLength 1 reads
            // index 2 (low, wait) and then index 1 (high, remaining 0), so startLeft becomes 1.
            if (inCodePoints) {
                // Walk back over the requested code points; -1 marks a broken surrogate pair
                var remaining = Math.max(beforeLength, 0)
                var textLength = editable.length
                var startLeft = -1
                if (start >= 0 && textLength >= start && remaining >= 0) {
                    var index = start
                    var waitingSurrogate = false
                    while (true) {
                        if (remaining == 0) {
                            startLeft = index
                            break
                        }
                        index--
                        if (index < 0) {
                            if (!waitingSurrogate) {
                                startLeft = 0
                            }
                            break
                        }
                        val c = editable[index]
                        // A low surrogate must be preceded by a high one. Any other char leaves
                        // startLeft at -1.
                        if (waitingSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                break
                            }
                            waitingSurrogate = false
                            remaining--
                            continue
                        }
                        if (!Character.isSurrogate(c)) {
                            remaining--
                            continue
                        }
                        // A high surrogate met first while walking back has no low partner after
                        // it, so the pair is broken.
                        if (Character.isHighSurrogate(c)) {
                            break
                        }
                        waitingSurrogate = true
                    }
                }

                // Walk forward over the requested code points in the same way
                remaining = Math.max(afterLength, 0)
                textLength = editable.length
                var endRight = -1
                if (end >= 0 && textLength >= end && remaining >= 0) {
                    var index = end
                    var waitingSurrogate = false
                    while (true) {
                        if (remaining == 0) {
                            endRight = index
                            break
                        }
                        // Reaching the end of the text clamps the range to textLength, unless a
                        // high surrogate is still waiting for its low partner.
                        if (index >= textLength) {
                            if (!waitingSurrogate) {
                                endRight = textLength
                            }
                            break
                        }
                        val c = editable[index]
                        if (waitingSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                break
                            }
                            waitingSurrogate = false
                            remaining--
                            index++
                            continue
                        }
                        if (!Character.isSurrogate(c)) {
                            remaining--
                            index++
                            continue
                        }
                        // A low surrogate met first while walking forward has no high partner
                        // before it, so endRight stays -1.
                        if (Character.isLowSurrogate(c)) {
                            break
                        }
                        // Steps past the high surrogate and counts the code point only once its
                        // low partner is seen.
                        index++
                        waitingSurrogate = true
                    }
                }
                // A broken pair on either side cancels the whole delete.
                if (startLeft == -1 || endRight == -1) {
                    return false
                }
                start = startLeft
                end = endRight
            } else {
                // In char mode the range is only clamped to the text. For example, start 2 with
                // beforeLength 5 gives 0. No surrogate checks are made.
                start = Math.max(start - beforeLength, 0)
                end = Math.min(end + afterLength, editable.length)
            }
            // If no x span overlaps the range, false is returned and the text is left unedited.
            val spans = editable.getSpans(start, end, androidx.emoji2.text.x::class.java)
            if (spans == null || spans.size <= 0) {
                return false
            }
            // Each overlapping span widens the range to its full extent. For example, range 4..5
            // and span 3..7 give 3..7, so a span only partly inside the range is still deleted
            // whole.
            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                start = Math.min(spanStart, start)
                end = Math.max(spanEnd, end)
            }
            val snapshotStart = Math.max(start, 0)
            val snapshotEnd = Math.min(end, editable.length)
            // The delete sits between beginBatchEdit and endBatchEdit on connection. true is
            // returned only after a deletion.
            connection.beginBatchEdit()
            editable.delete(snapshotStart, snapshotEnd)
            connection.endBatchEdit()
            return true
        }

        /**
         * Creates a view model provider for the owner, taking its default factory and
         * creation extras when it provides them.
         */
        @JvmStatic
        fun createViewModelProvider(
            owner: z1,
            factory: u1 = if (owner is androidx.lifecycle.r) {
                owner.defaultViewModelProviderFactory
            } else {
                androidx.lifecycle.viewmodel.internal.b.a
            }
        ): x1 {
            // The extras follow the same owner check as the default factory. So an owner that is
            // not r gets viewmodel.a.b as extras even when the caller passes a custom factory.
            return x1(
                owner.viewModelStore, factory, if (owner is androidx.lifecycle.r) {
                    owner.defaultViewModelCreationExtras
                } else {
                    androidx.lifecycle.viewmodel.a.b
                }
            )
        }

        /**
         * Throws ClassCastException if config.a is not n. The trace section name includes the
         * codec name, so each codec creation shows up separately.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: com.google.crypto.tink.internal.s): MediaCodec {
            val codecName: String = (config.a as androidx.media3.exoplayer.mediacodec.n).a_3
            Trace.beginSection("createCodec:$codecName")
            val codec: MediaCodec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        /**
         * With a null readObserver, function runs directly. For a c0 snapshot whose t equals
         * p.b(), r is replaced by m.l(readObserver, old, true) only for the duration of the call.
         * Otherwise a derived snapshot is made, using u on a non-b snapshot or a new c0 over a b
         * or null snapshot, and function runs after j() on it.
         */
        @JvmStatic
        fun runInSnapshot(function: () -> Any?, readObserver: ((Any) -> Unit)?): Any? {
            if (readObserver == null) {
                return function()
            }

            val snapshot = androidx.compose.runtime.snapshots.m.b.w() as androidx.compose.runtime.snapshots.f?
            if (snapshot is c0 && snapshot.t == androidx.compose.runtime.internal.p.b()) {
                val old = snapshot.r
                val oldSecondaryObserver = snapshot.s
                // The finally block restores r and s even when function throws, so the snapshot
                // keeps its earlier observers.
                try {
                    snapshot.r = androidx.compose.runtime.snapshots.m.l(readObserver, old, true)
                    snapshot.s = oldSecondaryObserver
                    return function()
                } finally {
                    snapshot.r = old
                    snapshot.s = oldSecondaryObserver
                }
            } else {
                val composeSnapshot = if (snapshot != null && snapshot !is androidx.compose.runtime.snapshots.b) {
                    if (readObserver == null) {
                        return function()
                    }
                    snapshot.u(readObserver)
                } else {
                    c0(snapshot as? androidx.compose.runtime.snapshots.b, readObserver, null, true, false)
                }
                return try {
                    // The nested try makes f.q(oldSnapshot) run before composeSnapshot.c(), and
                    // both run even if function throws.
                    val oldSnapshot = composeSnapshot.j()
                    try {
                        function()
                    } finally {
                        androidx.compose.runtime.snapshots.f.q(oldSnapshot)
                    }
                } finally {
                    composeSnapshot.c()
                }
            }
        }

        /**
         * A c0 or d0 whose owner field equals p.b() is returned as the same instance with its
         * observer field (r or h) cleared. Any other snapshot, null included, gets a new one from
         * m.h, which has j() called on it before it is returned.
         */
        @JvmStatic
        fun detachSnapshot(snapshot: androidx.compose.runtime.snapshots.f?): androidx.compose.runtime.snapshots.f? {
            return when {
                snapshot is c0 && snapshot.t == androidx.compose.runtime.internal.p.b() -> {
                    snapshot.r = null
                    snapshot
                }

                snapshot is d0 && snapshot.i == androidx.compose.runtime.internal.p.b() -> {
                    snapshot.h = null
                    snapshot
                }

                else -> {
                    val detached = androidx.compose.runtime.snapshots.m.h(snapshot, null, false)
                    detached.j()
                    detached
                }
            }
        }

        /**
         * When the same instance comes back, readObserver is written into r or h. The same
         * instance of any other type throws IllegalStateException. Different instances send
         * previous to f.q and call c() on current.
         */
        @JvmStatic
        fun applyReadObserver(
            previous: androidx.compose.runtime.snapshots.f?,
            current: androidx.compose.runtime.snapshots.f,
            readObserver: ((Any) -> Unit)?
        ) {
            when {
                previous === current && previous is c0 -> {
                    previous.r = readObserver
                }

                previous === current && previous is d0 -> {
                    previous.h = readObserver
                }

                previous === current -> {
                    throw IllegalStateException("Non-transparent snapshot was reused: $previous")
                }

                else -> {
                    androidx.compose.runtime.snapshots.f.q(previous)
                    current.c()
                }
            }
        }
    }
}
