/*
 * Bridges a request to the state object k. onStart sets k to an e wrapping the drawable, converted
 * through k.j, or null when there is none. d resolves the size by suspending in s1.o on a mode-0 j
 * over k.g_2.
 */
package coil.compose;

import android.graphics.drawable.Drawable;

import kotlinx.coroutines.flow.s1;

public final class h implements coil.target.b, coil.size.j {
    public final k a;

    public h(k state) {
        this.a = state;
    }

    @Override
    public Object d(coil.g continuation) {
        j sizeFlow = new j(this.a.g_2, 0);
        return s1.o(sizeFlow, continuation);
    }

    @Override
    public void onError(Drawable drawable) {
    }

    @Override
    public void onStart(Drawable drawable) {
        k state = this.a;
        state.k(new e(drawable != null ? state.j(drawable) : null));
    }

    @Override
    public void onSuccess(Drawable drawable) {
    }
}
