/*
 * Adapts one of two targets to Executor. Mode 0 posts each runnable to the main-thread handler of
 * the owning c. Any other mode wraps the runnable and hands it to the target Executor.
 */
package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;

public final class b implements Executor {
    public final int a;
    public final Object b;

    public b(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (a) {
            case 0:
                // Post to the main-thread handler of the owning executor.
                ((c) b).c.post(runnable);
                return;
            // Any mode other than 0 needs b to be an Executor, or the cast fails.
            default:
                ((Executor) b).execute(new com.bumptech.glide.load.engine.a(runnable, 1));
                return;
        }
    }
}
