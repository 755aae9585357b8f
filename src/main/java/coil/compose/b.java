/*
 * Measure policy with two shared instances: b holds variant 0 and c holds variant 1. Both ignore
 * the measurables and size the layout from the constraints, with width from a.j and height from
 * a.i. They differ only in the androidx.navigation.t block, 21 or 23, passed to u0.X.
 */
package coil.compose;

import androidx.compose.ui.layout.s0;
import androidx.compose.ui.layout.t0;
import androidx.compose.ui.layout.u0;

import java.util.List;

public final class b implements s0 {
    public static final b b;
    public static final b c;
    public final int a_3;

    static {
        b = new b(0);
        c = new b(1);
    }

    public b(int variant) {
        this.a_3 = variant;
    }

    @Override
    public final t0 a(u0 measureScope, List measurables, long constraints) {
        // Every variant other than 0, not only 1, takes the second branch.
        switch (this.a_3) {
            case 0: {
                int width = androidx.compose.ui.unit.a.j(constraints);
                int height = androidx.compose.ui.unit.a.i(constraints);
                return u0.X(measureScope, width, height, new androidx.navigation.t(21));
            }
            default: {
                int width = androidx.compose.ui.unit.a.j(constraints);
                int height = androidx.compose.ui.unit.a.i(constraints);
                return u0.X(measureScope, width, height, new androidx.navigation.t(23));
            }
        }
    }
}
