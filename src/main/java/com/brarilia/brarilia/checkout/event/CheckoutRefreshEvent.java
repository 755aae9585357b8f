/*
 * Exposes a single shared EventEmitter instance as INSTANCE and declares no other members.
 */
package com.brarilia.brarilia.checkout.event;

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter;

public final class CheckoutRefreshEvent extends EventEmitter {
    public static final CheckoutRefreshEvent INSTANCE = new CheckoutRefreshEvent();
}
