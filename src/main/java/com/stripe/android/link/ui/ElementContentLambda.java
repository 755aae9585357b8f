/*
 * Stores the arguments of one of thirteen composable calls and replays the chosen call when
 * invoked with a composer and an integer. $type selects the call. Each constructor writes into the
 * same four object slots, one boolean and two ints, but the meaning of each slot changes from type
 * to type. The two generic constructors take the type from the caller and serve several calls.
 * invoke follows one of two patterns: some branches compute a changed value through b.D and return
 * Unit.INSTANCE, while others pass the raw integer and the stored ints to a Kt function and return
 * whatever that function returns.
 */
package com.stripe.android.link.ui;

import androidx.compose.foundation.layout.t1;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.ExpiryDateState;
import com.stripe.android.paymentsheet.ui.ExpiryTextFieldKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.l3;
import com.stripe.android.uicore.elements.s2;
import com.stripe.android.uicore.elements.t2;
import com.stripe.android.uicore.elements.w2;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.survey.block.ImageBlockKt;
import io.intercom.android.sdk.survey.block.ImageRenderType;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ElementContentLambda implements Function2 {
    /**
     * Selects the invoke branch. The fixed constructors set 0, 1, 3, 5, 8, 9, 10 or 11. The
     * generic constructors pass their last int through; invoke expects 4 or 12 from the first one
     * and 2, 6 or 7 from the second. Any value not listed in the switch reaches the default
     * branch.
     */
    public final int $type;
    public final Object $arg;
    /**
     * The name does not describe the content. This slot holds a Function0 for types 0, 3 and 10
     * and a Function1 for types 4, 11 and default. It holds the interactor for type 5, signup data
     * for type 1, a String for type 9, a Set for types 6 to 8, and an IdentifierSpec for type 2.
     */
    public final Object $onClick;
    public final boolean $enabled;
    /**
     * Holds a modifier for every type except 1, where it holds the focus requester.
     */
    public final Object $this_Content;
    public final Object this$0;
    /**
     * For most types this is combined with 1 before being passed to b.D. Types 2, 3, 4, 5, 10, 11
     * and default pass it on unchanged. Type 1 passes it to l0.a as an ordinary argument.
     */
    public final int $$changed;
    public final int $$default2;

    public ElementContentLambda(androidx.compose.foundation.layout.f0 scope, PaymentMethodVerticalLayoutInteractor interactor, boolean z, androidx.compose.ui.t modifier, PaymentSheet.Appearance.Embedded embedded, int i, int i2) {
        this.$type = 5;
        this.$arg = scope;
        this.$onClick = interactor;
        this.$enabled = z;
        this.$this_Content = modifier;
        this.this$0 = embedded;
        this.$$changed = i;
        this.$$default2 = i2;
    }

    /**
     * Shared by type 4 (ExpiryDateState, value-change Function1, interaction source) and the
     * default type (AttributeData and two Function1 values). The caller supplies the tag in i3,
     * and it must match the types stored in obj and obj2.
     */
    public ElementContentLambda(androidx.compose.ui.t modifier, Object obj, boolean z, Function1 function1, Object obj2, int i, int i2, int i3) {
        this.$type = i3;
        this.$this_Content = modifier;
        this.$arg = obj;
        this.$enabled = z;
        this.$onClick = function1;
        this.this$0 = obj2;
        this.$$changed = i;
        this.$$default2 = i2;
    }

    public ElementContentLambda(ResolvableString resolvableString, String str, androidx.compose.ui.t modifier, boolean z, androidx.compose.runtime.internal.o content, int i, int i2) {
        this.$type = 9;
        this.$arg = resolvableString;
        this.$onClick = str;
        this.$this_Content = modifier;
        this.$enabled = z;
        this.this$0 = content;
        this.$$changed = i;
        this.$$default2 = i2;
    }

    public ElementContentLambda(d0 state, boolean z, Function0 function0, androidx.compose.ui.t modifier, PaymentSheet.ButtonThemes.LinkButtonTheme theme, int i, int i2) {
        this.$type = 0;
        this.$arg = state;
        this.$enabled = z;
        this.$onClick = function0;
        this.$this_Content = modifier;
        this.this$0 = theme;
        this.$$changed = i;
        this.$$default2 = i2;
    }

    public ElementContentLambda(FormArguments formArguments, USBankAccountFormArguments usBankAccountFormArguments, Function0 function0, androidx.compose.ui.t modifier, boolean z, int i, int i2) {
        this.$type = 3;
        this.$arg = formArguments;
        this.this$0 = usBankAccountFormArguments;
        this.$onClick = function0;
        this.$this_Content = modifier;
        this.$enabled = z;
        this.$$changed = i;
        this.$$default2 = i2;
    }

    public ElementContentLambda(Block block, androidx.compose.ui.t modifier, Function1 function1, boolean z, ImageRenderType imageRenderType, int i, int i2) {
        this.$type = 11;
        this.$arg = block;
        this.$this_Content = modifier;
        this.$onClick = function1;
        this.$enabled = z;
        this.this$0 = imageRenderType;
        this.$$changed = i;
        this.$$default2 = i2;
    }

    public ElementContentLambda(Conversation conversation, androidx.compose.ui.t modifier, t1 padding, boolean z, Function0 function0, int i, int i2) {
        this.$type = 10;
        this.$arg = conversation;
        this.$this_Content = modifier;
        this.this$0 = padding;
        this.$enabled = z;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$default2 = i2;
    }

    public ElementContentLambda(boolean z, w2 element, androidx.compose.ui.t modifier, Set set, IdentifierSpec identifierSpec, int i, int i2) {
        this.$type = 8;
        this.$enabled = z;
        this.$arg = element;
        this.$this_Content = modifier;
        this.$onClick = set;
        this.this$0 = identifierSpec;
        this.$$changed = i;
        this.$$default2 = i2;
    }

    /**
     * Of the three trailing ints, i2 is not kept. i becomes $$changed and i3 becomes $$default2.
     */
    public ElementContentLambda(boolean z, l3 element, com.stripe.android.link.ui.signup.g signupData, int i, androidx.compose.ui.focus.t focusRequester, Function2 function2, int i2, int i3) {
        this.$type = 1;
        this.$enabled = z;
        this.$arg = element;
        this.$onClick = signupData;
        this.$$changed = i;
        this.$this_Content = focusRequester;
        this.this$0 = function2;
        this.$$default2 = i3;
    }

    /**
     * Shared by types 2, 6 and 7. For type 2, obj2 must be an IdentifierSpec and obj3 a section
     * element. For types 6 and 7, obj2 must be a Set and obj3 an IdentifierSpec, or the casts in
     * invoke fail.
     */
    public ElementContentLambda(boolean z, Object obj, Object obj2, Object obj3, androidx.compose.ui.t modifier, int i, int i2, int i3) {
        this.$type = i3;
        this.$enabled = z;
        this.$arg = obj;
        this.$onClick = obj2;
        this.this$0 = obj3;
        this.$this_Content = modifier;
        this.$$changed = i;
        this.$$default2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$type) {
            case 0: {
                d0 state = (d0) this.$arg;
                Function0 onClick = (Function0) this.$onClick;
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.$this_Content;
                PaymentSheet.ButtonThemes.LinkButtonTheme theme = (PaymentSheet.ButtonThemes.LinkButtonTheme) this.this$0;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                ((Integer) obj2).getClass();
                // Setting bit 0 before the call means a stored 6 is passed to b.D as 7, and a
                // stored 7 stays 7.
                int changed = androidx.compose.runtime.b.D(this.$$changed | 1);
                z.a(state, this.$enabled, onClick, modifier, theme, composer, changed, this.$$default2);
                return Unit.INSTANCE;
            }
            case 1: {
                l3 element = (l3) this.$arg;
                com.stripe.android.link.ui.signup.g signupData = (com.stripe.android.link.ui.signup.g) this.$onClick;
                androidx.compose.ui.focus.t focusRequester = (androidx.compose.ui.focus.t) this.$this_Content;
                Function2 content = (Function2) this.this$0;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                ((Integer) obj2).getClass();
                // Unlike type 0, this passes the constant 1 to b.D, because $$changed is used here
                // as a plain argument of l0.a.
                int changed = androidx.compose.runtime.b.D(1);
                com.stripe.android.link.ui.inline.l0.a(this.$enabled, element, signupData, this.$$changed, focusRequester, content, composer, changed, this.$$default2);
                return Unit.INSTANCE;
            }
            case 2: {
                com.stripe.android.uicore.elements.a element = (com.stripe.android.uicore.elements.a) this.$arg;
                IdentifierSpec identifierSpec = (IdentifierSpec) this.$onClick;
                s2 sectionElement = (s2) this.this$0;
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.$this_Content;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                // Auto-unboxing here throws NullPointerException if the second argument is null.
                // The value is passed on unchanged as the last argument.
                int intValue = (Integer) obj2;
                // The result of the Kt function is returned directly instead of Unit.INSTANCE.
                return USBankAccountFormKt.g(this.$enabled, element, identifierSpec, sectionElement, modifier, this.$$changed, this.$$default2, composer, intValue);
            }
            case 3: {
                FormArguments formArguments = (FormArguments) this.$arg;
                USBankAccountFormArguments usBankAccountFormArguments = (USBankAccountFormArguments) this.this$0;
                Function0 onClick = (Function0) this.$onClick;
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.$this_Content;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                int intValue = (Integer) obj2;
                return USBankAccountFormKt.p(formArguments, usBankAccountFormArguments, onClick, modifier, this.$enabled, this.$$changed, this.$$default2, composer, intValue);
            }
            case 4: {
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.$this_Content;
                ExpiryDateState expiryDateState = (ExpiryDateState) this.$arg;
                Function1 onValueChange = (Function1) this.$onClick;
                androidx.compose.foundation.interaction.j interactionSource = (androidx.compose.foundation.interaction.j) this.this$0;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                int intValue = (Integer) obj2;
                return ExpiryTextFieldKt.b(modifier, expiryDateState, this.$enabled, onValueChange, interactionSource, this.$$changed, this.$$default2, composer, intValue);
            }
            case 5: {
                androidx.compose.foundation.layout.f0 scope = (androidx.compose.foundation.layout.f0) this.$arg;
                PaymentMethodVerticalLayoutInteractor interactor = (PaymentMethodVerticalLayoutInteractor) this.$onClick;
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.$this_Content;
                PaymentSheet.Appearance.Embedded embedded = (PaymentSheet.Appearance.Embedded) this.this$0;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                int intValue = (Integer) obj2;
                return PaymentMethodEmbeddedLayoutUIKt.c(scope, interactor, this.$enabled, modifier, embedded, this.$$changed, this.$$default2, composer, intValue);
            }
            case 6: {
                com.stripe.android.uicore.elements.a element = (com.stripe.android.uicore.elements.a) this.$arg;
                Set set = (Set) this.$onClick;
                IdentifierSpec identifierSpec = (IdentifierSpec) this.this$0;
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.$this_Content;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                ((Integer) obj2).getClass();
                int changed = androidx.compose.runtime.b.D(this.$$changed | 1);
                // Types 6, 7 and 8 pass the same boolean, element, Set, IdentifierSpec and
                // modifier to different targets. Type 8 passes the modifier before the Set.
                com.facebook.appevents.codeless.i.a(this.$enabled, element, set, identifierSpec, modifier, composer, changed, this.$$default2);
                return Unit.INSTANCE;
            }
            case 7: {
                t2 element = (t2) this.$arg;
                Set set = (Set) this.$onClick;
                IdentifierSpec identifierSpec = (IdentifierSpec) this.this$0;
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.$this_Content;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                ((Integer) obj2).getClass();
                int changed = androidx.compose.runtime.b.D(this.$$changed | 1);
                com.bumptech.glide.c.d(this.$enabled, element, set, identifierSpec, modifier, composer, changed, this.$$default2);
                return Unit.INSTANCE;
            }
            case 8: {
                w2 element = (w2) this.$arg;
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.$this_Content;
                Set set = (Set) this.$onClick;
                IdentifierSpec identifierSpec = (IdentifierSpec) this.this$0;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                ((Integer) obj2).getClass();
                int changed = androidx.compose.runtime.b.D(this.$$changed | 1);
                com.bumptech.glide.d.d(this.$enabled, element, modifier, set, identifierSpec, composer, changed, this.$$default2);
                return Unit.INSTANCE;
            }
            case 9: {
                ResolvableString resolvableString = (ResolvableString) this.$arg;
                String str = (String) this.$onClick;
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.$this_Content;
                androidx.compose.runtime.internal.o content = (androidx.compose.runtime.internal.o) this.this$0;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                ((Integer) obj2).getClass();
                int changed = androidx.compose.runtime.b.D(this.$$changed | 1);
                com.facebook.appevents.h.b(resolvableString, str, modifier, this.$enabled, content, composer, changed, this.$$default2);
                return Unit.INSTANCE;
            }
            case 10: {
                Conversation conversation = (Conversation) this.$arg;
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.$this_Content;
                t1 padding = (t1) this.this$0;
                Function0 onClick = (Function0) this.$onClick;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                int intValue = (Integer) obj2;
                // The argument order here is conversation, modifier, padding, flag and callback.
                // It differs from the slot order, which puts padding in this$0 and the callback in
                // $onClick.
                return ConversationItemKt.b(conversation, modifier, padding, this.$enabled, onClick, this.$$changed, this.$$default2, composer, intValue);
            }
            case 11: {
                Block block = (Block) this.$arg;
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.$this_Content;
                Function1 onClick = (Function1) this.$onClick;
                ImageRenderType imageRenderType = (ImageRenderType) this.this$0;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                int intValue = (Integer) obj2;
                return ImageBlockKt.a(block, modifier, onClick, this.$enabled, imageRenderType, this.$$changed, this.$$default2, composer, intValue);
            }
            // Reached for tag 12 from the generic constructor and for any value not listed above.
            default: {
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.$this_Content;
                AttributeData attributeData = (AttributeData) this.$arg;
                Function1 function1 = (Function1) this.$onClick;
                Function1 function12 = (Function1) this.this$0;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                int intValue = (Integer) obj2;
                // Passes the modifier first, then the attribute data and the flag, then the two
                // Function1 values stored in $onClick and this$0.
                return TextAttributeCollectorKt.k(modifier, attributeData, this.$enabled, function1, function12, this.$$changed, this.$$default2, composer, intValue);
            }
        }
    }
}
