/*
 * Builder for the loader i. It holds the application context, request defaults, three optional
 * Lazy slots, an optional registry a, a j instance and an optional h. a() fills in any slot left
 * null, then passes everything to the i constructor.
 */
package coil;

import android.content.Context;

import coil.util.j;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import zendesk.ui.android.internal.ImageLoaderFactory$getImageLoader$1$5;

public final class d {
    public coil.request.c b;
    public Lazy c;
    public Lazy d;
    public Lazy e;
    public a f;
    public ImageLoaderFactory$getImageLoader$1$5 h;
    public final Context a;
    public final j g_2;

    public d(Context context) {
        // Keeps the application context rather than the given one, so the builder does not hold on
        // to a shorter-lived context.
        this.a = context.getApplicationContext();
        this.b = coil.util.g.a_3;
        this.c = null;
        this.d = null;
        this.e = null;
        this.f = null;
        this.g_2 = new j();
        this.h = null;
    }

    /**
     * Null slots get defaults without altering the fields, so a() can be called again. c and d
     * become lazies over c(this, 0) and c(this, 1), built on first access. e becomes a lazy over
     * tooling.i(11), and f becomes an a of five empty lists.
     */
    public final i a() {
        Context context = this.a;
        coil.request.c defaults = this.b;
        Lazy memoryCacheLazy = this.c;
        if (memoryCacheLazy == null) {
            memoryCacheLazy = LazyKt.lazy(new c(this, 0));
        }
        Lazy diskCacheLazy = this.d;
        if (diskCacheLazy == null) {
            diskCacheLazy = LazyKt.lazy(new c(this, 1));
        }
        Lazy callFactoryLazy = this.e;
        if (callFactoryLazy == null) {
            callFactoryLazy = LazyKt.lazy(new androidx.compose.runtime.tooling.i(11));
        }
        a componentRegistry = this.f;
        if (componentRegistry == null) {
            componentRegistry = new a(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(),
                    CollectionsKt.emptyList(), CollectionsKt.emptyList());
        }
        return new i(context, defaults, memoryCacheLazy, diskCacheLazy, callFactoryLazy, componentRegistry, this.g_2, this.h);
    }
}
