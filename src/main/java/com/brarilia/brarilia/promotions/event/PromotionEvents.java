/*
 * Exposes one shared emitter, instance, and adds no members of its own to EventEmitter.
 */
package com.brarilia.brarilia.promotions.event;

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter;

public final class PromotionEvents extends EventEmitter {
    public static final PromotionEvents instance = new PromotionEvents();
}
