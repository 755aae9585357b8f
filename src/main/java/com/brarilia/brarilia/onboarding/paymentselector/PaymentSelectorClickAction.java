/*
 * Handles three payment-explainer choices for an OnboardingPaymentSelectorFragment, picked by the
 * kind integer passed at construction. Each branch records its own analytics event through the
 * tracker that the fragment exposes, which is read with getValue on every use. Kind 0 tracks the
 * exit event and then dismisses the fragment. Kind 1 configures the Stripe PaymentSheet. Every
 * other kind stores SKIPPED as the payment selection in the onboarding view model.
 */
package com.brarilia.brarilia.onboarding.paymentselector;

import android.content.Context;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.analytics.ChooseToDoThisLaterFromPaymentExplainerEvent;
import com.brarilia.brarilia.analytics.ChooseToExitPaymentExplainerEvent;
import com.brarilia.brarilia.analytics.ChooseToSetupPaymentFromPaymentExplainer;
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity;
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.PaymentSelectorViewModel;
import com.brarilia.brarilia.stripe.extension.PaymentSheetExtensionsKt;
import com.stripe.android.paymentsheet.PaymentSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentSelectorClickAction implements Function0<Unit> {
    public final int kind;
    public final OnboardingPaymentSelectorFragment this$0;

    public PaymentSelectorClickAction(OnboardingPaymentSelectorFragment onboardingPaymentSelectorFragment, int i2) {
        this.kind = i2;
        this.this$0 = onboardingPaymentSelectorFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int kind = this.kind;
        OnboardingPaymentSelectorFragment fragment = this.this$0;
        switch (kind) {
            case 0:
                // The exit event is tracked before dismiss is called, so tracking runs while the
                // fragment is still showing.
                fragment.getAnalyticsTracker().getValue().track(ChooseToExitPaymentExplainerEvent.CHOOSE_TO_EXIT_PAYMENT_EXPLAINER);
                fragment.dismiss();
                return Unit.INSTANCE;
            case 1:
                // The sheet is configured only when the fragment is attached and its PaymentSheet
                // is non-null. If either is null, configuration is skipped, but the setup event
                // below is still tracked.
                Context context = fragment.getContext();
                if (context != null) {
                    PaymentSheet paymentSheet = fragment.getPaymentSheet();
                    if (paymentSheet != null) {
                        PaymentSheetExtensionsKt.configurePaymentSheet(paymentSheet, context);
                    }
                }
                fragment.getAnalyticsTracker().getValue().track(ChooseToSetupPaymentFromPaymentExplainer.chooseToSetupPaymentFromPaymentExplainer);
                return Unit.INSTANCE;
            default:
                // Kind 2 and any other value land here. The SKIPPED state is stored before the
                // do-this-later event is tracked.
                fragment.getOnboardingViewModel().getValue().updatePaymentSelection(PaymentMethodSelectionStateEntity.SKIPPED);
                fragment.getAnalyticsTracker().getValue().track(ChooseToDoThisLaterFromPaymentExplainerEvent.CHOOSE_TO_DO_THIS_LATER_FROM_PAYMENT_EXPLAINER);
                return Unit.INSTANCE;
        }
    }
}
