/*
 * Wraps an ActionDispatcher as a Kotlin no-argument callback that returns Unit, so the dispatcher
 * can be handed to view code that expects a Function0.
 */
package com.brarilia.brarilia.spendaccount.onboarding.viewholder;

import com.brarilia.brarilia.spendaccount.onboarding.business.ActionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BusinessActionInvoker implements Function0<Unit> {
    public final int variant;
    public final ActionDispatcher dispatcher;

    public BusinessActionInvoker(ActionDispatcher actionDispatcher, int i) {
        this.variant = i;
        this.dispatcher = actionDispatcher;
    }

    @Override
    public final Unit invoke() {
        // Every branch, including the default, calls the dispatcher the same way, so the stored
        // variant does not change what happens.
        switch (this.variant) {
            case 0:
                this.dispatcher.invoke();
                return Unit.INSTANCE;
            case 1:
                this.dispatcher.invoke();
                return Unit.INSTANCE;
            default:
                this.dispatcher.invoke();
                return Unit.INSTANCE;
        }
    }
}
