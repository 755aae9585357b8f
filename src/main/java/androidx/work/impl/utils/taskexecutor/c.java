/*
 * Builds a task executor around an ExecutorService. It holds a Handler on the main looper, an
 * Executor d (b in mode 0) that posts to that handler, an r0 wrapper over the service, and an x
 * derived from that wrapper by g0.j.
 */
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.room.r0;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.g0;
import kotlinx.coroutines.x;

public final class c implements a {
    public final r0 a;
    public final x b;
    public final Handler c;
    public final b d;

    public c(ExecutorService executorService) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.c = handler;
        this.d = new b(this, 0);
        r0 wrappedExecutor = new r0(executorService, 1);
        this.a = wrappedExecutor;
        this.b = g0.j(wrappedExecutor);
    }
}
