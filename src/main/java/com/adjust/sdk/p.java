/*
 * Defers one of three static calls, chosen by the tag in a. Tags 0 and 1 call ActivityHandler.s
 * and ActivityHandler.M with the flag and the event name. Any other tag calls NexusWrapper.a with
 * the config and the flag.
 */
package com.adjust.sdk;

import io.intercom.android.nexus.NexusConfig;
import io.intercom.android.sdk.NexusWrapper;

public final class p implements Runnable {

    public final int a;
    public final Object b;
    public final boolean c;
    public final Object d;

    public p(ActivityHandler handler, boolean flag, String eventName, int tag) {
        this.a = tag;
        this.b = handler;
        this.c = flag;
        this.d = eventName;
    }

    /**
     * Fixes the tag at 2, which only the default branch handles.
     */
    public p(NexusWrapper obj, NexusConfig extra, boolean flag) {
        this.a = 2;
        this.b = obj;
        this.d = extra;
        this.c = flag;
    }

    @Override
    public void run() {
        switch (this.a) {
            case 0:
                ActivityHandler.s((ActivityHandler) this.b, this.c, (String) this.d);
                return;
            case 1:
                ActivityHandler.M((ActivityHandler) this.b, this.c, (String) this.d);
                return;
            default:
                NexusWrapper.a((NexusWrapper) this.b, (NexusConfig) this.d, this.c);
        }
    }
}
