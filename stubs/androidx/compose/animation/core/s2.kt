package androidx.compose.animation.core

import com.brarilia.brarilia.base.caching.BitmapCache
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState
import com.google.android.gms.maps.model.BitmapDescriptor
import kotlinx.coroutines.flow.Flow

/**
 * Stands in for the base that R8 merged into compose's `animation.core.s2` (not Compose's API), as
 * the find-fuel screen's sections use it: each section holds its fragment in [a_3]. The decompiled
 * src/main/java/androidx/compose/animation/core/s2.kt merges it with the bases of unrelated library
 * classes (media3's player, tink's key managers, lazy layouts), whose abstract members no section
 * implements; it stays out of the build.
 *
 * It is also the base of the map's truck-stop pin renderers (built with the kind 11, no target):
 * [g] loads a stop's pin icon, [j] reads it from the renderer's cache, [o] draws it at once. Only
 * the renderers give these a body; a section is never asked for a pin. [s] is a renderer's cache of the pins
 * it composed (sized as the app's bitmap cache, ComponentFactory 10).
 */
abstract class s2(@JvmField val a_3: Any?) {

    constructor(kind: Int) : this(null as Any?)

    open fun g(truckStop: TruckStopMinimalEntity, state: MarkerSelectionState): Flow<*> =
        throw UnsupportedOperationException("${javaClass.simpleName} draws no map pins")

    open fun j(truckStop: TruckStopMinimalEntity, state: MarkerSelectionState): BitmapDescriptor? =
        throw UnsupportedOperationException("${javaClass.simpleName} draws no map pins")

    open fun o(truckStop: TruckStopMinimalEntity, state: MarkerSelectionState): BitmapDescriptor? =
        throw UnsupportedOperationException("${javaClass.simpleName} draws no map pins")

    private val pinCache by lazy { BitmapCache((Runtime.getRuntime().maxMemory() / 1024).toInt() / 8) }

    /** A renderer's cache of composed pins by name, an eighth of the memory (in KB) at most. */
    fun s(): BitmapCache = pinCache
}
