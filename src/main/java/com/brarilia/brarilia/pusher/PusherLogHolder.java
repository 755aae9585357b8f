package com.brarilia.brarilia.pusher;

import androidx.appcompat.app.h0;

/**
 * Pairs a logger with an index. Both are fixed at construction and neither is checked.
 */
public final class PusherLogHolder {
    public final int index;

    public final h0 logger;

    public PusherLogHolder(h0 logger, int i) {
        this.index = i;
        this.logger = logger;
    }
}
