/*
 * A Function0 that empties the amount field of an AmountInputBinding. Kind 0 and every other kind
 * do the same thing and differ only in which activity's Companion they reference first.
 */
package com.brarilia.brarilia.loadboard;

import com.brarilia.brarilia.databinding.AmountInputBinding;
import com.brarilia.brarilia.payment.TransferFundsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransferFundsClearAction implements Function0 {
	/**
	 * Whatever its value, invoke clears the same field and returns Unit.
	 */
	public final int kind;
	public final AmountInputBinding binding;

	public TransferFundsClearAction(AmountInputBinding amountInputBinding, int i) {
		this.kind = i;
		this.binding = amountInputBinding;
	}

	@Override
	public final Object invoke() {
		// both variants clear the amount field
		switch (this.kind) {
			case 0:
				SubmitQuoteActivity.Companion.getClass();
				this.binding.amount.setText("");
				return Unit.INSTANCE;
			default:
				TransferFundsActivity.Companion.getClass();
				this.binding.amount.setText("");
				return Unit.INSTANCE;
		}
	}
}
