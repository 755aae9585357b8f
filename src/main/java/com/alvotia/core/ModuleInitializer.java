package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

/** Starts one SDK module, with the app's options or without them. */
public interface ModuleInitializer {
    void initialize(Context context, AlvotiaOptions options);

    default void initialize(Context context) {
        initialize(context, AlvotiaOptionsStore.getInstance(context).getOptions());
    }
}
