/*
 * Callback that holds a string value, a listener and an integer kind. Kind 0 wraps the value in a
 * BankAccountRemoveAction and passes it to the listener. Any other kind returns whatever
 * ChoicePillKt.b gives for the value and the listener.
 */
package com.brarilia.brarilia.payment.adapter.holder;

import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;

import com.brarilia.brarilia.payment.adapter.action.BankAccountRemoveAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PillSelectionAction implements Function0 {
    public final int kind;
    public final Function1 listener;
    public final String value;

    /**
     * The string comes first in the constructor though it is stored last, so callers must follow
     * this argument order, not the field order.
     */
    public PillSelectionAction(String str, int i, Function1 function1) {
        this.kind = i;
        this.listener = function1;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.listener;
        String str = this.value;
        switch (i) {
            case 0:
                // With a null listener, kind 0 does nothing and still returns Unit.
                if (function1 != null) {
                    function1.invoke(new BankAccountRemoveAction(str));
                }
                return Unit.INSTANCE;
            default:
                return ChoicePillKt.b(str, function1);
        }
    }
}
