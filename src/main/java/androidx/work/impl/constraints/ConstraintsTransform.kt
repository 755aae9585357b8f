/*
 * Merges an array of combined values into one emission, with variant picking the rule; each call
 * emits one value unless a cast throws.
 */
package androidx.work.impl.constraints

import com.stripe.android.uicore.elements.a1
import kotlinx.coroutines.flow.FlowCollector

public class ConstraintsTransform(
    // Selects which transform this instance applies to the combined values.
    private val variant: Int,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    public override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        args: Array<Any?>,
    ) {
        when (variant) {
            0 -> {
                val defaultState = ConstraintDefaults.defaultState
                // Returns the first argument unequal to the default, so an empty or all-default
                // array emits the default.
                val first = args.firstOrNull { it != defaultState } ?: defaultState
                collector.emit(first)
            }
            1, 2, 4, 9 -> {
                val flatten = args.toList().q()
                collector.emit(flatten.firstOrNull())
            }
            3 -> {
                collector.emit(args.toList().toList())
            }
            5, 6, 7, 10, 12 -> {
                // Every argument must be iterable, or flatten throws ClassCastException; for
                // example [[1], [2, 3]] becomes [1, 2, 3].
                val flattened = (args.toList().toList() as List<Iterable<Any?>>).flatten()
                collector.emit(flattened)
            }
            8 -> {
                val list = args.toList()
                // Joins each element's string form with no separator, so a null argument
                // contributes "null".
                val joined = list.joinToString("")
                collector.emit(joined)
            }
            11 -> {
                // A non-null argument that is not a1 throws on the cast rather than being skipped.
                val result = args.toList().firstNotNullOfOrNull { p ->
                    val schedule = p as a1?
                    schedule
                }
                collector.emit(result)
            }
            else -> {
                // Unlisted variants use the same flattening.
                collector.emit((args.toList().toList() as List<Iterable<Any?>>).flatten())
            }
        }
    }
}
