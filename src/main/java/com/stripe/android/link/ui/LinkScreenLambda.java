/*
 * Captures the fifteen values needed for o0.a and replays that call when invoked with a composer
 * and an integer. The constructor copies each argument into a field in declaration order. The
 * Function2 bridge unboxes the integer and delegates to the typed invoke, which passes all fields
 * to o0.a in that same order, followed by the composer and a fixed changed value.
 */
package com.stripe.android.link.ui;

import androidx.navigation.i0;

import com.stripe.android.link.f1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LinkScreenLambda implements Function2 {
    public final Function3 $contentSlot;
    public final Function1 $onBack;
    public final Function1 $onCancel;
    public final Function0 $onKeepMeSignedInSelected;
    public final Function0 $onLaunchBrowser;
    public final Function2 $onLookupCompleted;
    public final Function0 $onLookupError;
    public final Function1 $onLookupLoading;
    public final Function1 $onResult;
    public final Function0 $onShowOtpSection;
    public final Function1 $onShowOtpSectionFailure;
    public final m $state;
    public final androidx.compose.ui.t $this_LinkScreenLayout;
    public final f1 $this_withAppLinkConfiguration;
    public final i0 $this_withDefaultEntry;

    /**
     * The trailing int is accepted but not stored. The fields keep the parameter order, and o0.a
     * depends on that order.
     */
    public LinkScreenLambda(androidx.compose.ui.t modifier, i0 i0Var, m linkScreenState, Function3 function3, Function1 function1, Function1 function12, Function1 function13, Function2 function2, Function1 function14, Function0 function0, Function0 function02, Function1 function15, Function0 function03, Function0 function04, f1 f1Var, int i) {
        this.$this_LinkScreenLayout = modifier;
        this.$this_withDefaultEntry = i0Var;
        this.$state = linkScreenState;
        this.$contentSlot = function3;
        this.$onBack = function1;
        this.$onCancel = function12;
        this.$onResult = function13;
        this.$onLookupCompleted = function2;
        this.$onLookupLoading = function14;
        this.$onLookupError = function0;
        this.$onShowOtpSection = function02;
        this.$onShowOtpSectionFailure = function15;
        this.$onKeepMeSignedInSelected = function03;
        this.$onLaunchBrowser = function04;
        this.$this_withAppLinkConfiguration = f1Var;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casting the second argument to Number accepts any boxed numeric type; the typed overload
        // then ignores the value.
        invoke((androidx.compose.runtime.o) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o composer, int i) {
        f1 f1Var = this.$this_withAppLinkConfiguration;
        // The last argument is always b.D(24577). It depends neither on the constructor's int nor
        // on the integer passed to invoke.
        o0.a(this.$this_LinkScreenLayout, this.$this_withDefaultEntry, this.$state, this.$contentSlot, this.$onBack, this.$onCancel, this.$onResult, this.$onLookupCompleted, this.$onLookupLoading, this.$onLookupError, this.$onShowOtpSection, this.$onShowOtpSectionFailure, this.$onKeepMeSignedInSelected, this.$onLaunchBrowser, f1Var, composer, androidx.compose.runtime.b.D(24577));
    }
}
