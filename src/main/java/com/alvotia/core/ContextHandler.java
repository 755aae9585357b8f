/*
 * Contract for work run with an Android Context that reports through a ResultCallback.
 */
package com.alvotia.core;

import android.content.Context;

public interface ContextHandler {

    void handle(Context ctx, ResultCallback callback);

}
