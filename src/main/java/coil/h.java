/*
 * Coroutine exception handler tied to a loader i. handleException logs the throwable under the tag
 * RealImageLoader at level 6 through the loader's g_2. When g_2 is null or its level exceeds 6,
 * the throwable is dropped.
 */
package coil;

import coil.util.k;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.y;
import kotlinx.coroutines.z;

public final class h extends AbstractCoroutineContextElement implements z {
    public final i a;

    public h(i imageLoader) {
        // Registers under the handler key y.a, so coroutine contexts find it as their exception
        // handler.
        super(y.a);
        this.a = imageLoader;
    }

    @Override // kotlinx.coroutines.z
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        k logger = this.a.g_2;
        if (logger != null && logger.getLevel() <= 6) {
            logger.log("RealImageLoader", 6, (String) null, throwable);
        }
    }
}
