/*
 * Adapts a cash payment list item into a no-argument callback that hands an action to an optional
 * listener. One class serves two roles, chosen by the int code fixed at construction.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.brarilia.brarilia.checkout.adapter.actions.BrariliaCashAction;
import com.brarilia.brarilia.checkout.adapter.actions.PaymentMethodSelectAction;
import com.brarilia.brarilia.checkout.adapter.model.BrariliaCashItem;

public final class FeeClickHandler implements Function0 {
    public final BrariliaCashItem model;
    /**
     * Final and set only by the constructor; it picks the branch taken in invoke.
     */
    public final int onClick;
    /**
     * May be null; invoke then sends nothing but still returns Unit.
     */
    public final Function1 writePatch;

    public FeeClickHandler(Function1 callback, BrariliaCashItem brariliaCashItem, int i) {
        this.onClick = i;
        this.writePatch = callback;
        this.model = brariliaCashItem;
    }

    @Override
    public final Object invoke() {
        // onClick 0 emits BrariliaCashAction and any other value emits PaymentMethodSelectAction.
        // Both wrap the model's brariliaCash.
        switch (this.onClick) {
            case 0: {
                Function1 callback = this.writePatch;
                // The action object is built only when a listener exists.
                if (callback != null) {
                    callback.invoke(new BrariliaCashAction(this.model.brariliaCash));
                }
                // Unit.INSTANCE is returned because Function0 needs an object result, and callers
                // of a Kotlin unit lambda expect it.
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = this.writePatch;
                if (callback != null) {
                    callback.invoke(new PaymentMethodSelectAction(this.model.brariliaCash));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
