/*
 * Abstract base shared by unrelated subclasses: one field, a_3, holds a backing object fixed by
 * the constructor. Each group of open methods casts a_3 to the type it needs: a p0 window for
 * player queries, a read-write lock, a capped deque, a case-insensitive map, a lazy cache or a
 * per-index cache. A method whose cast does not match the stored object throws ClassCastException.
 * The kind chosen at construction therefore decides which methods work. Player methods also cast
 * this to d0, read its timeline, index and position, and move playback only through the abstract G
 * or fall back to w().
 */
package androidx.compose.animation.core

import android.os.Bundle
import com.bumptech.glide.load.model.r
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.brarilia.brarilia.base.caching.MemoryCache
import com.brarilia.brarilia.domain.truckstops.entity.EntityFactory
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.fuelsearch.fragment.FuelSearchFragment
import com.brarilia.brarilia.fuelsearch.model.FuelSearchItem
import com.brarilia.brarilia.fuelsearch.model.MapType
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlinx.coroutines.flow.Flow

abstract class s2 : androidx.media3.common.m0, r, org.java_websocket.handshake.c {

    /**
     * Never reassigned after construction, so its runtime type is the only record of which
     * constructor or kind was used.
     */
    @JvmField
    val a_3: Any?

    constructor(target: Any?) {
        a_3 = target
    }

    constructor(fragment: FuelSearchFragment) {
        a_3 = fragment
    }

    // The kind selects the backing object used by the matching group of methods below.
    constructor(kind: Int) {
        // Kinds with no branch, such as 0 or 3, take the else branch and get the b.q(false)
        // object.
        when (kind) {
            1 -> {
                // Read only for its class-initialisation side effect.
                androidx.collection.r.a
                a_3 = androidx.collection.g0()
            }
            2 -> a_3 = androidx.media3.common.p0()
            5 -> {
                // Read only for its class-initialisation side effect.
                com.bumptech.glide.util.l.a
                a_3 = ArrayDeque<Any?>(20)
            }
            7 -> a_3 = Bundle()
            10 -> a_3 = ReentrantReadWriteLock()
            11 -> a_3 = lazy(EntityFactory(10))
            14 -> a_3 = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
            else -> a_3 = androidx.compose.runtime.b.q(false)
        }
    }

    /**
     * Reads flag g of the current window, and false for an empty timeline. a_3 must be the p0 made
     * by kind 2.
     */
    open fun A(): Boolean {
        val player = this as androidx.media3.exoplayer.d0
        val timeline = player.Y()
        return !timeline.p() && timeline.m(
            player.V(),
            a_3 as androidx.media3.common.p0,
            0
        ).g
    }

    open fun B(): Map<*, *> = Collections.EMPTY_MAP

    /**
     * Blocks until the write lock is free. Each call must be matched by N() on the same thread,
     * because the lock is reentrant and counts holds.
     */
    open fun C() {
        (a_3 as ReentrantReadWriteLock).writeLock().lock()
    }

    /**
     * Returns an item to a pool of at most 20. Once 20 are held, further items are dropped rather
     * than queued.
     */
    open fun D(item: com.bumptech.glide.load.engine.bitmap_recycle.j) {
        val pool = a_3 as ArrayDeque<Any?>
        if (pool.size < 20) {
            pool.offer(item)
        }
    }

    @Throws(InvalidProtocolBufferException::class)
    abstract fun E(serialized: com.google.crypto.tink.shaded.protobuf.j): com.google.crypto.tink.shaded.protobuf.z0

    /**
     * Keys compare case-insensitively: F("Accept", x) followed by F("accept", y) leaves one entry
     * whose value is y.
     */
    open fun F(key: String, value: String) {
        val headers = a_3 as TreeMap<String, String>
        headers[key] = value
    }

    abstract fun G(mediaItemIndex: Int, repeatCurrent: Boolean, positionMs: Long)

    /**
     * Advances to the next item. With an empty timeline, or when f0() is true, it ends in w()
     * without seeking.
     */
    open fun H() {
        val player = this as androidx.media3.exoplayer.d0
        if (player.Y().p() || player.f0()) {
            w()
            return
        }
        val timeline = player.Y()
        // The index is -1 when e() finds no successor. A G value of 1 is passed on as 0; any other
        // value is passed unchanged.
        val nextIndex = if (timeline.p()) {
            -1
        } else {
            val index = player.V()
            player.w0()
            val shuffleModeEnabled = player.G
            val repeat = if (shuffleModeEnabled == 1) 0 else shuffleModeEnabled
            player.w0()
            timeline.e(index, repeat, player.H)
        }
        if (nextIndex != -1) {
            val timeline2 = player.Y()
            val nextIndex2 = if (timeline2.p()) {
                -1
            } else {
                val index = player.V()
                player.w0()
                val shuffleModeEnabled = player.G
                val repeat = if (shuffleModeEnabled == 1) 0 else shuffleModeEnabled
                player.w0()
                timeline2.e(index, repeat, player.H)
            }
            // If the found index is the current one, the current item is reseeked with true. Any
            // other index is seeked with false. Both use the sentinel position.
            if (nextIndex2 == -1) {
                w()
            } else if (nextIndex2 == player.V()) {
                G(player.V(), true, -9223372036854775807L)
            } else {
                G(nextIndex2, false, -9223372036854775807L)
            }
        } else if (z() && y()) {
            G(player.V(), false, -9223372036854775807L)
        } else {
            w()
        }
    }

    /**
     * Moves the position by pageSize from W(), kept within zero and the current duration.
     */
    open fun I(positionMs: Int, pageSize: Long) {
        val player = this as androidx.media3.exoplayer.d0
        var position = player.W() + pageSize
        player.w0()
        var windowDurationMs: Long
        // When f0() is true, the duration comes from the period named in s0, looked up into o_2,
        // instead of from m().
        if (player.f0()) {
            val snapshot = player.s0
            val periodId = snapshot.b
            val timeline = snapshot.a
            timeline.g(periodId.a, player.o_2)
            windowDurationMs = androidx.media3.common.util.x.Q(
                player.o_2.a(periodId.b, periodId.c)
            )
        } else {
            windowDurationMs = player.m()
        }
        // The sentinel, which m() returns for an empty timeline, leaves no upper bound. Example:
        // W()=5000, pageSize=15000 and duration 12000 give 12000; W()=3000 and pageSize=-10000
        // give -7000, which is raised to 0.
        if (windowDurationMs != -9223372036854775807L) {
            position = minOf(position, windowDurationMs)
        }
        position = maxOf(position, 0L)
        G(player.V(), false, position)
    }

    /**
     * Moves back a step. With an empty timeline, or when f0() is true, it ends in w().
     */
    open fun J() {
        val player = this as androidx.media3.exoplayer.d0
        if (player.Y().p() || player.f0()) {
            w()
            return
        }
        // True when k() finds an index before the current one, using the same G and H settings as
        // H().
        val hasPrevious = run {
            val timeline = player.Y()
            val previousIndex = if (timeline.p()) {
                -1
            } else {
                val index = player.V()
                player.w0()
                val shuffleModeEnabled = player.G
                val repeat = if (shuffleModeEnabled == 1) 0 else shuffleModeEnabled
                player.w0()
                timeline.k(index, repeat, player.H)
            }
            previousIndex != -1
        }
        // When z() is true and A() is false, the position inside the item is ignored: go to the
        // previous item if there is one, else w().
        if (z() && !A()) {
            if (hasPrevious) {
                val timeline = player.Y()
                val previousIndex = if (timeline.p()) {
                    -1
                } else {
                    val index = player.V()
                    player.w0()
                    val shuffleModeEnabled = player.G
                    val repeat = if (shuffleModeEnabled == 1) 0 else shuffleModeEnabled
                    player.w0()
                    timeline.k(index, repeat, player.H)
                }
                if (previousIndex == -1) {
                    w()
                } else if (previousIndex == player.V()) {
                    G(player.V(), true, -9223372036854775807L)
                } else {
                    G(previousIndex, false, -9223372036854775807L)
                }
            } else {
                w()
            }
            return
        }
        if (hasPrevious) {
            val currentPositionMs = player.W()
            player.w0()
            // Goes back only while W() is at most x_2. Example with x_2 = 3000: W()=2000 goes to
            // the previous item, while W()=5000 falls through to a restart at 0.
            if (currentPositionMs <= player.x_2) {
                val timeline = player.Y()
                val previousIndex = if (timeline.p()) {
                    -1
                } else {
                    val index = player.V()
                    player.w0()
                    val shuffleModeEnabled = player.G
                    val repeat = if (shuffleModeEnabled == 1) 0 else shuffleModeEnabled
                    player.w0()
                    timeline.k(index, repeat, player.H)
                }
                if (previousIndex == -1) {
                    w()
                } else if (previousIndex == player.V()) {
                    G(player.V(), true, -9223372036854775807L)
                } else {
                    G(previousIndex, false, -9223372036854775807L)
                }
                return
            }
        }
        // With no previous item, or past the x_2 threshold, the current item is seeked to 0.
        G(player.V(), false, 0L)
    }

    abstract fun K(value: Any?)

    abstract fun L(listener: m2)

    abstract fun M()

    /**
     * Releases one hold taken by C(). On a thread that holds no write lock, this throws
     * IllegalMonitorStateException.
     */
    open fun N() {
        (a_3 as ReentrantReadWriteLock).writeLock().unlock()
    }

    @Throws(GeneralSecurityException::class)
    abstract fun O(key: com.google.crypto.tink.shaded.protobuf.z0)

    abstract fun a(item: FuelSearchItem): Boolean

    abstract fun b(elements: Collection<*>): Boolean

    open fun c() {
        // Any exception from evicting is caught and dropped, including one thrown while s()
        // creates the cache on first access.
        runCatching { s().evictAll() }
    }

    abstract fun e()

    abstract fun f(key: com.google.crypto.tink.shaded.protobuf.z0): com.google.crypto.tink.shaded.protobuf.z0

    abstract fun g(destination: TruckStopMinimalEntity, mapType: MapType): Flow<*>

    abstract fun h(): List<*>

    abstract fun i(index: Int, lane: Int, span: Int, constraints: Long): androidx.compose.foundation.lazy.layout.l0

    abstract fun j(destination: TruckStopMinimalEntity, mapType: MapType): BitmapDescriptor

    override fun k(factory: com.bumptech.glide.load.model.w): com.bumptech.glide.load.model.q {
        // Wraps a_3, cast to z, in a c with the constant 2. The factory argument is not read.
        return com.bumptech.glide.load.model.c(a_3 as com.bumptech.glide.load.model.z, 2)
    }

    abstract fun l(zoom: Float): Set<*>

    /**
     * Returns the sentinel for an empty timeline; otherwise returns the current window's l passed
     * through x.Q.
     */
    open fun m(): Long {
        val player = this as androidx.media3.exoplayer.d0
        val timeline = player.Y()
        return if (timeline.p()) -9223372036854775807L else {
            androidx.media3.common.util.x.Q(
                timeline.m(
                    player.V(),
                    a_3 as androidx.media3.common.p0,
                    0
                ).l
            )
        }
    }

    abstract fun n(): Any?

    abstract fun o(destination: TruckStopMinimalEntity, mapType: MapType): BitmapDescriptor

    open fun p(key: String): String {
        val headers = a_3 as TreeMap<String, String>
        // A missing key gives an empty string instead of null. Lookup ignores case, as in F.
        return headers[key] as String? ?: ""
    }

    abstract fun q(): Collection<*>

    abstract fun r(): Int

    /**
     * The cache is created on the first call, and the same instance is returned after that.
     */
    open fun s(): MemoryCache = (a_3 as Lazy<MemoryCache>).value

    abstract fun t(): Int

    /**
     * Results are cached by index alone. A later call for the same index returns the first list,
     * whatever constraints it passes.
     */
    open fun u(itemProvider: androidx.compose.foundation.lazy.layout.k0, index: Int, constraints: Long): List<*> {
        val cache = a_3 as androidx.collection.g0
        val cached = cache.b(index) as List<*>?
        if (cached != null) {
            return cached
        }
        val measurables = itemProvider.a(index)
        val size = measurables.size
        val placeables = ArrayList<Any?>(size)
        for (i in 0 until size) {
            // Each measurable is measured with the same constraints, and the placeables keep the
            // order returned by the item provider.
            placeables.add((measurables[i] as androidx.compose.ui.layout.r0).V(constraints))
        }
        cache.h(index, placeables)
        return placeables
    }

    abstract fun v(): Any?

    open fun w() {
        (this as androidx.media3.exoplayer.d0).w0()
    }

    /**
     * w0() runs before the command bit is read from P.
     */
    open fun x(command: Int): Boolean = (this as androidx.media3.exoplayer.d0).run {
        w0()
        P.a_3.a_3.get(command)
    }

    /**
     * Reads flag h of the current window; an empty timeline gives false.
     */
    open fun y(): Boolean {
        val player = this as androidx.media3.exoplayer.d0
        val timeline = player.Y()
        return !timeline.p() && timeline.m(
            player.V(),
            a_3 as androidx.media3.common.p0,
            0
        ).h
    }

    /**
     * Reads a() of the current window; an empty timeline gives false.
     */
    open fun z(): Boolean {
        val player = this as androidx.media3.exoplayer.d0
        val timeline = player.Y()
        return !timeline.p() && timeline.m(
            player.V(),
            a_3 as androidx.media3.common.p0,
            0
        ).a()
    }
}
