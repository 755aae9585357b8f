/*
 * A layout modifier node that measures its single child at the incoming constraints, reports the
 * child's size, and provides itself as a modifier local under androidx.compose.ui.layout.g.a. O
 * and P decide whether beyond-bounds layout is possible in a direction. O checks the direction
 * against the orientation stored in c and then asks whether the interval has items left on that
 * side, using P to tell whether the direction points towards the end of the list.
 */
package androidx.compose.foundation.lazy.layout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class p extends androidx.compose.ui.s implements androidx.compose.ui.modifier.g, androidx.compose.ui.layout.e, androidx.compose.ui.node.d0 {
    public q a;
    public l b;
    public androidx.compose.foundation.gestures.i1 c;
    public static final n d = new n();

    // Directions 5 and 6 are rejected for a horizontal orientation, 3 and 4 for a vertical one; 1 and 2 always apply.
    public final boolean O(k interval, int direction) {
        if (direction != 5 && direction != 6) {
            if (direction == 3 || direction == 4) {
                if (this.c == androidx.compose.foundation.gestures.i1.Vertical) {
                    return false;
                }
            } else if (direction != 1 && direction != 2) {
                // Any direction outside 1 to 6 throws rather than returning false.
                throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
            }
        } else if (this.c == androidx.compose.foundation.gestures.i1.Horizontal) {
            return false;
        }
        // Towards the end, b_3 must be below the last index; with 10 items, b_3 of 8 gives true
        // and b_3 of 9 gives false. Towards the start, a_3 must be above 0.
        if (P(direction) ? interval.b_3 < this.a.getItemCount() - 1 : interval.a_3 > 0) {
            return true;
        }
        return false;
    }

    // Whether the direction moves towards the end of the list; 3 and 4 depend on the layout direction.
    public final boolean P(int direction) {
        if (direction == 1) {
            return false;
        }
        if (direction == 2) {
            return true;
        }
        if (direction == 5) {
            return false;
        }
        if (direction == 6) {
            return true;
        }
        if (direction == 3) {
            // Ordinal 0 maps direction 3 towards the start and ordinal 1 towards the end, and
            // direction 4 below mirrors this. Any other ordinal throws
            // NoWhenBranchMatchedException.
            int ordinal = androidx.compose.ui.node.n.f(this).getLayoutDirection().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                return true;
            }
            return false;
        }
        if (direction != 4) {
            throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
        }
        int ordinal = androidx.compose.ui.node.n.f(this).getLayoutDirection().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            return false;
        }
        return true;
    }

    @Override // androidx.compose.ui.modifier.g
    public final androidx.compose.ui.modifier.f getProvidedValues() {
        // The returned map holds a single entry, keyed by androidx.compose.ui.layout.g.a, whose
        // value is this node; a new map is built on each call.
        Pair pair = TuplesKt.to(androidx.compose.ui.layout.g.a, this);
        androidx.compose.ui.modifier.k providedValues = new androidx.compose.ui.modifier.k((androidx.compose.ui.modifier.c) pair.getFirst());
        providedValues.c((androidx.compose.ui.modifier.c) pair.getFirst(), pair.getSecond());
        return providedValues;
    }

    @Override // androidx.compose.ui.node.d0
    public final androidx.compose.ui.layout.t0 measure_3p2s80s(androidx.compose.ui.layout.u0 scope, androidx.compose.ui.layout.r0 measurable, long constraints) {
        // The child is measured with the unchanged constraints, and the layout takes the
        // placeable's a_3 by b_3 as its size.
        androidx.compose.ui.layout.h1 placeable = measurable.V(constraints);
        return androidx.compose.ui.layout.u0.X(scope, placeable.a_3, placeable.b_3, new androidx.compose.foundation.layout.m(placeable, 7));
    }
}
