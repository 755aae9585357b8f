/*
 * A single flow collector applies one of several per-value transformations, chosen by the fixed
 * index given at construction, and emits the result downstream or drops the value. Each emit casts
 * the incoming value to the type its branch expects, so the upstream flow must deliver that type
 * or a ClassCastException is thrown. Branches only map, filter, or both, and none keeps state
 * between calls, so each emission is handled independently. Any index outside 0 to 10 falls to a
 * branch that forwards non-null values unchanged.
 */
package androidx.datastore.core

import android.graphics.Bitmap
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import androidx.paging.x1
import coil.size.Dimension
import coil.size.Size
import com.brarilia.brarilia.common.network.ConnectionLost
import com.brarilia.brarilia.common.network.ConnectionRestored
import com.brarilia.brarilia.common.network.NetworkState
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.route.viewmodel.state.RouteListState
import com.brarilia.brarilia.route.viewmodel.state.RouteListUpdated
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.stripe.android.uicore.elements.r3
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values to [collector] after the transformation selected by [index].
 */
class TransformingCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // Data is unwrapped to its value. Final rethrows its stored exception, which ends
                // collection. ReadException and UnInitialized throw IllegalStateException. A null
                // value matches no type and reaches the else branch, which throws
                // NoWhenBranchMatchedException.
                val state = value as State<*>?
                when (state) {
                    is Final<*> -> throw state.finalException
                    is Data<*> -> collector.emit(state.value)
                    is ReadException<*>, is UnInitialized -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                // Each incoming source is turned into exactly one new emitted value, built from
                // its nested flow and from fields of source.a.
                val source = value as androidx.paging.p0
                val upstream = source.b.e as kotlinx.coroutines.flow.n1
                val started = kotlinx.coroutines.flow.z(
                    androidx.compose.foundation.text.selection.n(source, null, 3),
                    upstream
                )
                val completed = kotlinx.coroutines.flow.x(started, androidx.paging.o0(source, null))
                val parent = source.a
                collector.emit(
                    x1(completed, parent.b, parent.c, androidx.compose.animation.e0(source, 22))
                )
            }
            2 -> {
                // Only the second component is forwarded, and only when it is non-null. For
                // example, Pair(1, null) emits nothing.
                val second = (value as Pair<*, *>).second
                if (second != null) {
                    collector.emit(second)
                }
            }
            3 -> {
                val size = value as androidx.compose.ui.geometry.Size
                // An unspecified size maps to Size.ORIGINAL. When both sides are at least 0.5,
                // rounding gives at least 1 pixel per side, so 99.5 by 0.6 becomes 100 by 1. An
                // infinite side becomes Undefined. Smaller sizes produce null and are skipped.
                val coilSize = if (size.isUnspecified) {
                    Size.ORIGINAL
                } else if (size.width >= 0.5f && size.height >= 0.5f) {
                    val width = size.width
                    val height = size.height
                    Size(
                        if (width.isFinite()) Dimension.Pixels(width.roundToInt()) else Dimension.Undefined,
                        if (height.isFinite()) Dimension.Pixels(height.roundToInt()) else Dimension.Undefined,
                    )
                } else {
                    null
                }
                if (coilSize != null) {
                    collector.emit(coilSize)
                }
            }
            4 -> {
                val constraints = value as Constraints
                // Zero constraints, meaning a max width or max height of 0, are skipped. A bounded
                // axis uses its max pixel value, and an unbounded axis becomes Undefined.
                val coilSize = if (!constraints.isZero) {
                    Size(
                        if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                        if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined,
                    )
                } else {
                    null
                }
                if (coilSize != null) {
                    collector.emit(coilSize)
                }
            }
            5 -> {
                val pair = value as Pair<*, *>
                // The unchanged pair is emitted only for the first-restored, second-lost
                // combination. Every other pairing, including nulls, is dropped.
                val networkState = pair.component1() as NetworkState?
                val networkState2 = pair.component2() as NetworkState?
                if (networkState is ConnectionRestored && networkState2 is ConnectionLost) {
                    collector.emit(value)
                }
            }
            6 -> {
                // A null bitmap yields a Failure carrying InternalError, so exactly one Result is
                // emitted per value. Branch 7 performs the same mapping.
                val bitmap = value as Bitmap?
                val image = if (bitmap != null) BitmapDescriptorFactory.fromBitmap(bitmap) else null
                val result = if (image != null) {
                    Result.Success(image)
                } else {
                    Result.Failure(Error.InternalError())
                }
                collector.emit(result)
            }
            7 -> {
                val bitmap2 = value as Bitmap?
                val image = if (bitmap2 != null) BitmapDescriptorFactory.fromBitmap(bitmap2) else null
                val result = if (image != null) {
                    Result.Success(image)
                } else {
                    Result.Failure(Error.InternalError())
                }
                collector.emit(result)
            }
            8 -> {
                // Only RouteListUpdated states pass, and their items are emitted when non-null.
                // Other states, and null, emit nothing.
                val routeListState = value as RouteListState?
                val items = if (routeListState is RouteListUpdated) routeListState.items else null
                if (items != null) {
                    collector.emit(items)
                }
            }
            9 -> {
                // A Boolean is emitted for every value, so this branch never filters.
                collector.emit((value as r3).isValid())
            }
            10 -> {
                // Only the first list element is examined. An empty list or a null pair emits
                // nothing, and an entry whose b flag is false is discarded before its a value is
                // read.
                val pair2 = (value as List<*>).firstOrNull() as Pair<*, *>?
                var entry = pair2?.second as com.stripe.android.uicore.forms.a?
                if (entry != null && !entry.b) {
                    entry = null
                }
                val entryValue = entry?.a
                if (entryValue != null) {
                    collector.emit(entryValue)
                }
            }
            else -> {
                // Any other index forwards non-null values as they are.
                if (value != null) {
                    collector.emit(value)
                }
            }
        }
    }
}
