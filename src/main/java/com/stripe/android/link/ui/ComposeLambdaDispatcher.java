/*
 * Packs the arguments of one of three composable calls into a single Function2 object and replays
 * that call when it is invoked with two arguments. Each constructor fixes a kind tag and spreads
 * its arguments over the generic fields first to fifth and onBack. invoke switches on the tag,
 * casts those fields back to the types that constructor stored, and passes them, together with the
 * first invoke argument, to o0.h, com.stripe.android.link.ui.oauth.i.i or
 * com.stripe.android.paymentelement.embedded.form.y.d. Which field holds which value depends on
 * the constructor, so a constructor and its invoke branch must always be changed together.
 */
package com.stripe.android.link.ui;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.model.ConsentUi;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Chooses the branch in invoke. The constructors set it to 0 (LinkAccount arguments), 1
     * (consent-pane arguments) or 2 (vertical-mode form arguments). Any value other than 0 or 1
     * falls to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Typed as the general Function because its content varies by kind: it holds a Function1 for
     * kind 0 and a Function0 for kinds 1 and 2. invoke casts it to match.
     */
    public final Function fifth;
    /**
     * The only field that invoke passes on without a cast. Every constructor fills it with one of
     * its Function0 arguments.
     */
    public final Function0 onBack;

    /**
     * The trailing int is accepted but not stored, so it has no effect on invoke.
     */
    public ComposeLambdaDispatcher(LinkAccount linkAccount, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 function0, int i) {
        this.kind = 0;
        this.first = linkAccount;
        this.second = function1;
        this.third = function12;
        this.fourth = function13;
        this.fifth = function14;
        this.onBack = function0;
    }

    public ComposeLambdaDispatcher(DefaultVerticalModeFormInteractor defaultVerticalModeFormInteractor, EventReporter eventReporter, Function0 function0, Function0 function02, com.stripe.android.paymentelement.embedded.form.t tVar, Function0 function03, int i) {
        this.kind = 2;
        this.first = defaultVerticalModeFormInteractor;
        this.second = eventReporter;
        // The field order differs here: onBack takes the first Function0 and third takes the
        // second. The default branch reads them back in that order, so y.d receives them in the
        // order they were passed in.
        this.onBack = function0;
        this.third = function02;
        this.fourth = tVar;
        this.fifth = function03;
    }

    public ComposeLambdaDispatcher(String str, String str2, ConsentUi.ConsentPane consentPane, ResolvableString resolvableString, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.first = str;
        this.second = str2;
        this.third = consentPane;
        this.fourth = resolvableString;
        // For kind 1, onBack takes the first Function0 and fifth takes the second, matching the
        // argument order that oauth.i.i expects in invoke.
        this.onBack = function0;
        this.fifth = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) a;
                ((Number) b).intValue();
                LinkAccount linkAccount = (LinkAccount) this.first;
                Function1 function1 = (Function1) this.second;
                Function1 function12 = (Function1) this.third;
                Function1 function13 = (Function1) this.fourth;
                Function1 function14 = (Function1) this.fifth;
                // b.D is called with the constant 1, not with any stored value. Its result becomes
                // the final int argument of the call.
                int D = androidx.compose.runtime.b.D(1);
                o0.h(linkAccount, function1, function12, function13, function14, this.onBack, composer, D);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.o composer2 = (androidx.compose.runtime.o) a;
                ((Number) b).intValue();
                String str = (String) this.first;
                String str2 = (String) this.second;
                ConsentUi.ConsentPane consentPane = (ConsentUi.ConsentPane) this.third;
                ResolvableString resolvableString = (ResolvableString) this.fourth;
                int D2 = androidx.compose.runtime.b.D(1);
                com.stripe.android.link.ui.oauth.i.i(str, str2, consentPane, resolvableString, this.onBack, (Function0) this.fifth, composer2, D2);
                return Unit.INSTANCE;
            // Reached for kind 2 and for any tag other than 0 or 1.
            default:
                androidx.compose.runtime.o composer3 = (androidx.compose.runtime.o) a;
                ((Number) b).intValue();
                DefaultVerticalModeFormInteractor defaultVerticalModeFormInteractor = (DefaultVerticalModeFormInteractor) this.first;
                EventReporter eventReporter = (EventReporter) this.second;
                Function0 function0 = this.onBack;
                Function0 function02 = (Function0) this.third;
                com.stripe.android.paymentelement.embedded.form.t tVar = (com.stripe.android.paymentelement.embedded.form.t) this.fourth;
                Function0 function03 = (Function0) this.fifth;
                int D3 = androidx.compose.runtime.b.D(1);
                com.stripe.android.paymentelement.embedded.form.y.d(defaultVerticalModeFormInteractor, eventReporter, function0, function02, tVar, function03, composer3, D3);
                return Unit.INSTANCE;
        }
    }
}
