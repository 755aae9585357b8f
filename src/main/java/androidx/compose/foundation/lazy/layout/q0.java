/*
 * Collects j1 entries in list b. Calling a(index) adds one entry built from c's state and config,
 * but only when c.c is non-null; otherwise the call does nothing.
 */
package androidx.compose.foundation.lazy.layout;

import java.util.ArrayList;

public final class q0 {
    public final t0 c;
    public final int a;
    public final ArrayList b;

    public q0(t0 c, int a) {
        this.c = c;
        this.a = a;
        this.b = new ArrayList<>();
    }

    public final void a(int index) {
        k1 state = this.c.c;
        if (state == null) {
            return;
        }
        androidx.appcompat.app.z0 config = this.c.b_3;
        this.b.add(new j1(state, index, config, null));
    }
}
