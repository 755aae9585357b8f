/*
 * Adapts a card list item into a no-argument callback. When invoked, it wraps the item's card in a
 * CardAction and passes it to an optional listener.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.brarilia.brarilia.checkout.adapter.actions.CardAction;
import com.brarilia.brarilia.checkout.adapter.model.CardItem;

public final class PaymentMethodClickHandler implements Function0 {
    public final CardItem model;
    public final int onClick;
    public final Function1 writePatch;

    public PaymentMethodClickHandler(Function1 callback, CardItem cardItem, int i) {
        this.onClick = i;
        this.writePatch = callback;
        this.model = cardItem;
    }

    @Override
    public final Object invoke() {
        // Both branches emit the same CardAction, so the onClick code given at construction does
        // not change what is sent.
        switch (this.onClick) {
            case 0: {
                Function1 callback = this.writePatch;
                // With a null listener, invoke does nothing and still returns Unit.
                if (callback != null) {
                    callback.invoke(new CardAction(this.model.card));
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = this.writePatch;
                if (callback != null) {
                    callback.invoke(new CardAction(this.model.card));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
