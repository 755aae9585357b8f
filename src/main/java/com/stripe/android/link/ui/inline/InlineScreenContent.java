/*
 * Stores the arguments of one of three content calls in shared Object fields and replays the
 * chosen call when invoked as a Function2. Each constructor fixes variant. Variant 0 forwards to
 * com.facebook.appevents.o.b with user input, coordinator, configuration and mode. Variant 1
 * forwards to InputAddressScreenKt.b with a title, a subtitle, two actions and three slots.
 * Variant 2 forwards to PaymentElementKt.g with a selected code, an item list, form arguments and
 * two callbacks. A field's meaning depends on variant, and invoke must cast each field back to the
 * type its constructor stored.
 */
package com.stripe.android.link.ui.inline;

import androidx.compose.foundation.layout.t1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.ui.PaymentElementKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class InlineScreenContent implements Function2 {
    public final int variant;
    /**
     * A UserInput in variant 0, the title String in variant 1, and the selected code String in
     * variant 2.
     */
    public final Object input;
    /**
     * The coordinator g0 in variant 0, the subtitle in variant 1, and the item List in variant 2.
     */
    public final Object coordinator;
    /**
     * The LinkConfiguration in variant 0, the first action in variant 1, and the FormArguments in
     * variant 2.
     */
    public final Object configuration;
    /**
     * The n0 mode in variant 0, the second action in variant 1, and the USBankAccountFormArguments
     * in variant 2.
     */
    public final Object mode;
    public final boolean enabled;
    /**
     * A Function1 in variants 0 and 2 and a Function3 slot in variant 1, so it is typed as
     * kotlin.Function to hold both.
     */
    public final Function callback;
    /**
     * A Modifier in variant 0, the second Function3 slot in variant 1, and the t1 padding in
     * variant 2.
     */
    public final Object modifierOrPadding;
    /**
     * A boxed Boolean in variant 0, the third Function3 slot in variant 1, and the Function0
     * action in variant 2.
     */
    public final Object extra;
    /**
     * Variant 0 sets bit 0 and passes the mask through b.D. Variants 1 and 2 pass it unchanged
     * alongside the mask given to invoke.
     */
    public final int changed;

    public InlineScreenContent(UserInput input, com.stripe.android.link.g0 coordinator, LinkConfiguration configuration, n0 mode,
            boolean enabled, Function1 callback, Modifier modifier, Boolean extra, int changed) {
        this.variant = 0;
        this.input = input;
        this.coordinator = coordinator;
        this.configuration = configuration;
        this.mode = mode;
        this.enabled = enabled;
        this.callback = callback;
        this.modifierOrPadding = modifier;
        this.extra = extra;
        this.changed = changed;
    }

    public InlineScreenContent(boolean enabled, String title, String subtitle, Function0 firstAction, Function0 secondAction,
            Function3 firstSlot, Function3 secondSlot, Function3 thirdSlot, int changed) {
        // The title and subtitle go into input and coordinator, the actions into configuration and
        // mode, and the slots into callback, modifierOrPadding and extra.
        this.variant = 1;
        this.enabled = enabled;
        this.input = title;
        this.coordinator = subtitle;
        this.configuration = firstAction;
        this.mode = secondAction;
        this.callback = firstSlot;
        this.modifierOrPadding = secondSlot;
        this.extra = thirdSlot;
        this.changed = changed;
    }

    public InlineScreenContent(boolean enabled, String selectedCode, List items, FormArguments formArguments,
            USBankAccountFormArguments bankFormArguments, t1 padding, Function1 onSelected, Function0 onAction, int changed) {
        // In this variant callback holds onSelected (a Function1) and extra holds onAction (a
        // Function0). In variant 1 both hold Function3 slots.
        this.variant = 2;
        this.enabled = enabled;
        this.input = selectedCode;
        this.coordinator = items;
        this.configuration = formArguments;
        this.mode = bankFormArguments;
        this.modifierOrPadding = padding;
        this.callback = onSelected;
        this.extra = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                {
                    UserInput input = (UserInput) this.input;
                    com.stripe.android.link.g0 coordinator = (com.stripe.android.link.g0) this.coordinator;
                    LinkConfiguration configuration = (LinkConfiguration) this.configuration;
                    n0 mode = (n0) this.mode;
                    Function1 callback = (Function1) this.callback;
                    Modifier modifier = (Modifier) this.modifierOrPadding;
                    Boolean extra = (Boolean) this.extra;
                    Composer currentComposer = (Composer) composer;
                    // For example, a stored 0 becomes 1 before b.D. The mask given to invoke is
                    // not used here.
                    int flags = androidx.compose.runtime.b.D(this.changed | 1);
                    com.facebook.appevents.o.b(input, coordinator, configuration, mode, this.enabled, callback, modifier, extra,
                            currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String title = (String) this.input;
                    String subtitle = (String) this.coordinator;
                    Function0 firstAction = (Function0) this.configuration;
                    Function0 secondAction = (Function0) this.mode;
                    Function3 firstSlot = (Function3) this.callback;
                    Function3 secondSlot = (Function3) this.modifierOrPadding;
                    Function3 thirdSlot = (Function3) this.extra;
                    Composer currentComposer = (Composer) composer;
                    // Unboxes the mask given to invoke, so a null value throws
                    // NullPointerException. The call's result is returned directly rather than
                    // Unit.
                    int flags = (Integer) changedFlags;
                    return InputAddressScreenKt.b(this.enabled, title, subtitle, firstAction, secondAction, firstSlot, secondSlot,
                            thirdSlot, this.changed, currentComposer, flags);
                }
            default:
                {
                    String selectedCode = (String) this.input;
                    List items = (List) this.coordinator;
                    FormArguments formArguments = (FormArguments) this.configuration;
                    USBankAccountFormArguments bankFormArguments = (USBankAccountFormArguments) this.mode;
                    t1 padding = (t1) this.modifierOrPadding;
                    Function1 onSelected = (Function1) this.callback;
                    Function0 onAction = (Function0) this.extra;
                    Composer currentComposer = (Composer) composer;
                    // Same forwarding as variant 1: the stored changed and the mask given to
                    // invoke both reach the call, and PaymentElementKt.g's result is returned.
                    int flags = (Integer) changedFlags;
                    return PaymentElementKt.g(this.enabled, selectedCode, items, formArguments, bankFormArguments, padding,
                            onSelected, onAction, this.changed, currentComposer, flags);
                }
        }
    }
}
