/*
 * Wraps one of two no-argument actions on a customer support verification activity as a Kotlin
 * Function0, so the activity can be handed over as a callback. The action id fixed at construction
 * picks the behavior: 1 calls support through a context extension, and 0 or any other value
 * finishes the activity. Each call returns Unit.
 */
package com.brarilia.brarilia.verification;

import com.brarilia.brarilia.extensions.ContextExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerificationActivityAction implements Function0 {
    // Selects which action is run on the activity
    public final int actionId;
    public final CustomerSupportVerificationActivity activity;

    public VerificationActivityAction(CustomerSupportVerificationActivity customerSupportVerificationActivity, int actionId) {
        this.actionId = actionId;
        this.activity = customerSupportVerificationActivity;
    }

    @Override
    public final Object invoke() {
        CustomerSupportVerificationActivity activity = this.activity;
        // Any id other than 1 ends in finishing the activity, so an id of 5 behaves exactly like
        // 0.
        switch (actionId) {
            case 0:
                CustomerSupportVerificationCompanion companion = CustomerSupportVerificationActivity.Companion;
                activity.finish();
                return Unit.INSTANCE;
            case 1:
                CustomerSupportVerificationCompanion companion2 = CustomerSupportVerificationActivity.Companion;
                ContextExtensionsKt.callSupport(activity);
                return Unit.INSTANCE;
            default:
                CustomerSupportVerificationCompanion companion3 = CustomerSupportVerificationActivity.Companion;
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
