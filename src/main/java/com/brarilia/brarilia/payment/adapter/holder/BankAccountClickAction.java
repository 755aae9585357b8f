/*
 * Callback for one bank account that wraps the account in an action object and passes it to an
 * optional listener, with the integer kind choosing the action. Kinds 0 and 1 send only the
 * entity's bank account id, as verify and enable actions. Kind 2 and every other kind send the
 * whole BankAccount model, as edit and select actions. A null listener turns every kind into a
 * call that only returns Unit.
 */
package com.brarilia.brarilia.payment.adapter.holder;

import com.brarilia.brarilia.payment.adapter.action.BankAccountEditAction;
import com.brarilia.brarilia.payment.adapter.action.BankAccountEnableAction;
import com.brarilia.brarilia.payment.adapter.action.BankAccountSelectAction;
import com.brarilia.brarilia.payment.adapter.action.BankAccountVerifyAction;
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BankAccountClickAction implements Function0 {
    public final int kind;
    public final Function1 listener;
    public final PaymentMethodUiModel.BankAccount account;

    public BankAccountClickAction(Function1 function1, PaymentMethodUiModel.BankAccount bankAccount, int i) {
        this.kind = i;
        this.listener = function1;
        this.account = bankAccount;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        PaymentMethodUiModel.BankAccount bankAccount = this.account;
        Function1 function1 = this.listener;
        switch (i) {
            case 0:
                // The null check runs before the id lookup, so when there is no listener the
                // account's entity is never read.
                if (function1 != null) {
                    function1.invoke(new BankAccountVerifyAction(bankAccount.getEntity().getBankAccountId()));
                }
                return Unit.INSTANCE;
            case 1:
                if (function1 != null) {
                    function1.invoke(new BankAccountEnableAction(bankAccount.getEntity().getBankAccountId()));
                }
                return Unit.INSTANCE;
            case 2:
                if (function1 != null) {
                    function1.invoke(new BankAccountEditAction(bankAccount));
                }
                return Unit.INSTANCE;
            // Any kind other than 0 to 2 selects the account, so an unexpected kind becomes a
            // select action rather than an error.
            default:
                if (function1 != null) {
                    function1.invoke(new BankAccountSelectAction(bankAccount));
                }
                return Unit.INSTANCE;
        }
    }
}
