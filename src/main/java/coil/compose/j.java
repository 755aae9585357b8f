/*
 * Flow wrapper that collects the upstream b through an androidx.datastore.core.p adapter wrapped
 * around the downstream collector. The mode a chooses the adapter variant: modes 0 to 5 map to 3,
 * 4, 6, 7, 8 and 9, and any other mode maps to 11. Every branch has the same shape, so only the
 * variant number differs.
 */
package coil.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;

/**
 * Collects the wrapped flow through a collector chosen by {@code a}.
 */
public final class j implements Flow {
    /**
     * Mode chosen at construction. There is no check, so an unlisted value silently falls to the
     * default branch.
     */
    public final int a;
    /**
     * Upstream flow, collected once per call to collect.
     */
    public final Flow b;

    public j(Flow flow, int mode) {
        this.a = mode;
        this.b = flow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.i collector, Continuation continuation) {
        switch (this.a) {
            case 0: {
                // For example, mode 0 builds p with variant 3. h.d uses this mode over k.g_2 to
                // wait for a size.
                androidx.datastore.core.p downstream = new androidx.datastore.core.p(collector, 3);
                Object result = this.b.collect(downstream, continuation);
                // The suspended marker must pass through unchanged. Returning Unit here would
                // report completion while the upstream is still running.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.datastore.core.p downstream = new androidx.datastore.core.p(collector, 4);
                Object result = this.b.collect(downstream, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.datastore.core.p downstream = new androidx.datastore.core.p(collector, 6);
                Object result = this.b.collect(downstream, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.datastore.core.p downstream = new androidx.datastore.core.p(collector, 7);
                Object result = this.b.collect(downstream, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.datastore.core.p downstream = new androidx.datastore.core.p(collector, 8);
                Object result = this.b.collect(downstream, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.datastore.core.p downstream = new androidx.datastore.core.p(collector, 9);
                Object result = this.b.collect(downstream, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            // Mode 6 and every other unlisted value use variant 11.
            default: {
                androidx.datastore.core.p downstream = new androidx.datastore.core.p(collector, 11);
                Object result = this.b.collect(downstream, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
