// Stands in for androidx.compose.runtime.internal.p, the class into which R8 merged, in the app's
// build, the remembered composable lambda that compiled code passes as content: d(key, block,
// composer) is rememberComposableLambda(key, tracked, block) at the call site.
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

public final class p {
    private p() {}

    public static ComposableLambda d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
