/*
 * Captures the arguments of one of two content calls so the call can be replayed later as a
 * Function2 of composer and changed mask. The constructor used fixes variant. The constructor
 * taking an l sets 0 and routes invoke to l0.c, and the FormArguments constructor sets 1 and
 * routes invoke to USBankAccountFormKt.l. Several fields are typed Object because each variant
 * stores a different type in them. invoke casts them back, so a field's meaning depends on
 * variant.
 */
package com.stripe.android.link.ui.inline;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.l3;
import com.stripe.android.uicore.elements.s2;
import com.stripe.android.uicore.elements.v1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InlineFormContent implements Function2 {
    public final int variant;
    /**
     * Holds an l in variant 0 and a FormArguments in variant 1. invoke casts it according to
     * variant, so a mismatch throws ClassCastException.
     */
    public final Object arguments;
    public final l3 firstController;
    public final v1 numberElement;
    public final l3 secondController;
    public final boolean enabled;
    /**
     * Holds the signup g in variant 0 and an elements a controller in variant 1.
     */
    public final Object extraState;
    public final boolean firstOption;
    public final boolean secondOption;
    /**
     * A String in variant 0 and an IdentifierSpec in variant 1.
     */
    public final Object identifier;
    /**
     * A Modifier in variant 0, but the s2 section controller in variant 1.
     */
    public final Object modifier;
    /**
     * The mask captured from the original call. Variant 0 sets bit 0 and passes it through b.D,
     * while variant 1 forwards it unchanged as a separate argument.
     */
    public final int changed;

    public InlineFormContent(androidx.work.impl.model.l arguments, l3 firstController, v1 numberElement, l3 secondController,
            boolean enabled, com.stripe.android.link.ui.signup.g signupState, boolean firstOption, boolean secondOption,
            String identifier, Modifier modifier, int changed) {
        // Fixed to 0 so that invoke takes the l0.c branch.
        this.variant = 0;
        this.arguments = arguments;
        this.firstController = firstController;
        this.numberElement = numberElement;
        this.secondController = secondController;
        this.enabled = enabled;
        this.extraState = signupState;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.identifier = identifier;
        this.modifier = modifier;
        this.changed = changed;
    }

    public InlineFormContent(boolean enabled, FormArguments arguments, boolean firstOption, boolean secondOption,
            l3 firstController, l3 secondController, v1 numberElement, com.stripe.android.uicore.elements.a addressController,
            IdentifierSpec identifier, s2 sectionController, int changed) {
        // Fixed to 1 so that invoke takes the default branch.
        this.variant = 1;
        this.enabled = enabled;
        this.arguments = arguments;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.firstController = firstController;
        this.secondController = secondController;
        this.numberElement = numberElement;
        this.extraState = addressController;
        this.identifier = identifier;
        this.modifier = sectionController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                {
                    androidx.work.impl.model.l arguments = (androidx.work.impl.model.l) this.arguments;
                    com.stripe.android.link.ui.signup.g signupState = (com.stripe.android.link.ui.signup.g) this.extraState;
                    String identifier = (String) this.identifier;
                    Modifier modifier = (Modifier) this.modifier;
                    Composer currentComposer = (Composer) composer;
                    // ORs 1 into the stored mask before b.D. For example, a stored 4 becomes 5.
                    // The changedFlags argument of invoke is not used in this branch.
                    int flags = androidx.compose.runtime.b.D(this.changed | 1);
                    l0.c(arguments, this.firstController, this.numberElement, this.secondController, this.enabled, signupState,
                            this.firstOption, this.secondOption, identifier, modifier, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    FormArguments arguments = (FormArguments) this.arguments;
                    com.stripe.android.uicore.elements.a addressController = (com.stripe.android.uicore.elements.a) this.extraState;
                    IdentifierSpec identifier = (IdentifierSpec) this.identifier;
                    s2 sectionController = (s2) this.modifier;
                    Composer currentComposer = (Composer) composer;
                    // Unlike variant 0, the mask given to invoke is unboxed and forwarded, so a
                    // null value throws NullPointerException. The result of USBankAccountFormKt.l
                    // is returned as is rather than Unit.
                    int flags = (Integer) changedFlags;
                    return USBankAccountFormKt.l(this.enabled, arguments, this.firstOption, this.secondOption, this.firstController,
                            this.secondController, this.numberElement, addressController, identifier, sectionController, this.changed,
                            currentComposer, flags);
                }
        }
    }
}
