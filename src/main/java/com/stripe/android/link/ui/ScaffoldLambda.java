/*
 * Keeps the arguments of one of three composable calls, with a type tag that invoke switches on.
 * $first and $second change meaning per type. $callback is always a Function0 and $option always
 * an int. Type 0 computes a changed value through b.D and returns Unit.INSTANCE, while types 1 and
 * 2 pass the raw integer on and return the callee's result.
 */
package com.stripe.android.link.ui;

import io.intercom.android.sdk.m5.helpcenter.ui.components.HelpCenterTopBarKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.common.StringProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    /**
     * Set to 0, 1 or 2 by the constructors. Any value other than 0 or 1 reaches the default
     * branch, which handles the tickets screen.
     */
    public final int $type;
    public final int $option;
    public final Object $first;
    public final Object $second;
    public final Function0 $callback;
    public final int $$changed;
    public final int $$default;

    /**
     * The three leading ints map, in order, to $option, $$changed and $$default. The String goes
     * to $first and the modifier to $second.
     */
    public ScaffoldLambda(int i, int i2, int i3, androidx.compose.ui.t modifier, String str, Function0 function0) {
        this.$type = 0;
        this.$option = i;
        this.$first = str;
        this.$second = modifier;
        this.$callback = function0;
        this.$$changed = i2;
        this.$$default = i3;
    }

    public ScaffoldLambda(TicketsScreenUiState ticketsScreenUiState, Function0 function0, Function1 function1, int i, int i2, int i3) {
        this.$type = 2;
        this.$first = ticketsScreenUiState;
        this.$callback = function0;
        // For type 2, the Function1 is kept in $second while the Function0 goes to $callback.
        this.$second = function1;
        this.$option = i;
        this.$$changed = i2;
        this.$$default = i3;
    }

    public ScaffoldLambda(Function0 function0, Function0 function02, int i, StringProvider stringProvider, int i2, int i3) {
        this.$type = 1;
        this.$callback = function0;
        // For type 1, the second Function0 goes to $first; invoke hands it over as the navigation
        // icon.
        this.$first = function02;
        this.$option = i;
        this.$second = stringProvider;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$type) {
            case 0: {
                String str = (String) this.$first;
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.$second;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set before the call, so a stored 4 reaches b.D as 5.
                int changed = androidx.compose.runtime.b.D(this.$$changed | 1);
                // Here the changed value is passed before the composer, and $$default comes last,
                // so this argument order differs from the other branches.
                l.a(str, modifier, this.$callback, this.$option, changed, composer, this.$$default);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 navigationIcon = (Function0) this.$first;
                StringProvider stringProvider = (StringProvider) this.$second;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                // Unboxing a null second argument throws NullPointerException. Its value is passed
                // unchanged as the last argument.
                int intValue = (Integer) obj2;
                return HelpCenterTopBarKt.b(this.$callback, navigationIcon, this.$option, stringProvider, this.$$changed, this.$$default, composer, intValue);
            }
            default: {
                TicketsScreenUiState uiState = (TicketsScreenUiState) this.$first;
                Function1 onTicketSelected = (Function1) this.$second;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                int intValue = (Integer) obj2;
                // Passes the ui state, the Function0, the Function1 and then the three stored ints
                // before the composer and the raw integer.
                return TicketsScreenKt.d(uiState, this.$callback, onTicketSelected, this.$option, this.$$changed, this.$$default, composer, intValue);
            }
        }
    }
}
