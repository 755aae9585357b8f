/*
 * Adds space around one child in a layout modifier node. The four padding amounts in a_3 depend on
 * layout direction and are turned into whole pixels. The child is measured in the space left over
 * and then placed offset by the left and top amounts.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.layout.internal.a;
import androidx.compose.ui.layout.h1;
import androidx.compose.ui.layout.r0;
import androidx.compose.ui.layout.t0;
import androidx.compose.ui.layout.u0;
import androidx.compose.ui.node.d0;
import androidx.compose.ui.s;
import androidx.compose.ui.unit.b;

public final class x1 extends s implements d0 {
    public t1 a_3;

    // Shrinks the constraints by the padding, measures the child and adds the padding back to the layout size.
    @Override
    public final t0 measure_3p2s80s(u0 measureScope, r0 measurable, long constraints) {
        float left = a_3.b(measureScope.getLayoutDirection());
        float top = a_3.d();
        float right = a_3.c(measureScope.getLayoutDirection());
        float bottom = a_3.a();
        
        // A negative amount on any side is reported to a.a with a message, and measuring goes on
        // only if that call returns.
        boolean nonNegative = Float.compare(left, 0) >= 0 && Float.compare(top, 0) >= 0 && Float.compare(right, 0) >= 0 && Float.compare(bottom, 0) >= 0;
        if (!nonNegative) {
            a.a("Padding must be non-negative");
        }
        
        int leftPx = measureScope.B(left);
        int totalHorizontalMargin = measureScope.B(right) + leftPx;
        int topPx = measureScope.B(top);
        int totalVerticalMargin = measureScope.B(bottom) + topPx;
        
        // Example: 8 px on the left and right and 4 px on the top and bottom shrink the
        // constraints by 16 horizontally and 8 vertically.
        long constraintsWithoutMargin = b.i(-totalHorizontalMargin, -totalVerticalMargin, constraints);
        h1 placeable = measurable.V(constraintsWithoutMargin);
        
        // The padding is added back, and the sum is passed through b.g and b.f against the
        // original, unshrunk constraints.
        int totalWidth = b.g(placeable.a_3 + totalHorizontalMargin, constraints);
        int totalHeight = b.f(placeable.b_3 + totalVerticalMargin, constraints);
        
        return u0.X(measureScope, totalWidth, totalHeight, new e1(placeable, leftPx, topPx, 1));
    }
}
