package com.brarilia.brarilia.payment.adapter.action;

import com.brarilia.brarilia.base.Action;

/**
 * Abstract type for Action. It declares nothing of its own.
 */
public abstract class SelectPaymentMethodAction implements Action {
}
