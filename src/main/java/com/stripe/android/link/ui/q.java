/*
 * Forwards a Compose restart call to one of thirty composable functions from the payment sheet and
 * help center UIs. The choice is fixed at construction by the integer a. The single int b_3 is the
 * only data carried along. Every call of invoke casts the raw composer and changed arguments,
 * passes them on with b_3, and returns the target's result; branches 0 and 1 return Unit instead.
 * Both fields are final and set only by the constructors, so one instance always goes to the same
 * target with the same argument.
 */
package com.stripe.android.link.ui;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.ui.DefaultPaymentMethodLabelKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodRowButtonKt;

import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.AvatarGroupKt;
import io.intercom.android.sdk.m5.components.AvatarTriangleGroupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes the composable selected by a, passing b_3 through to it.
public final class q implements Function2 {
    /**
     * Branch selector. Values 0 to 28 each pick their own case. Any other value, including a
     * negative one, falls to the default branch, which calls AvatarTriangleGroupKt.d.
     */
    public final int a;
    /**
     * For most branches this is the first argument of the target call. In branch 1 it is used
     * instead as the source of the flags: it is OR'd with 1 before conversion, so a stored 6
     * becomes 7.
     */
    public final int b_3;

    /**
     * Always selects branch 0, whatever the second parameter is. That second value is not stored
     * anywhere.
     */
    public q(int argument, int ignored) {
        a = 0;
        this.b_3 = argument;
    }

    /**
     * The marker byte is never read. It only gives this overload a different signature from the
     * two-int constructor, so callers can choose any branch through kind.
     */
    public q(int argument, int kind, byte marker) {
        a = kind;
        b_3 = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Reads the selector once into a local. The switch below then runs on that value, and the
        // two arguments are cast to Composer and Integer. A wrong type throws ClassCastException
        // before any composable runs.
        int kind = this.a;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    // Calling getClass on changed makes a null changed argument throw
                    // NullPointerException here. Apart from that, its value is ignored in this
                    // branch.
                    changed.getClass();
                    // The flags are computed from the constant 1, not from changed. Any change
                    // bits the caller supplied are therefore dropped for this target.
                    int flags = androidx.compose.runtime.b.D(1);
                    z.b(b_3, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changed.getClass();
                    // b_3 is not forwarded as a composable argument here. It becomes the flags
                    // themselves, with bit 0 forced on before the conversion.
                    c1.c(composer, androidx.compose.runtime.b.D(b_3 | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Unboxing changed throws NullPointerException if it is null. Whatever the
                    // target returns is handed straight back to the caller.
                    int changedFlags = changed;
                    return BacsMandateConfirmationFormKt.a(b_3, composer, changedFlags);
                }
            case 3:
                {
                    int changedFlags = changed;
                    return CvcRecollectionScreenKt.c(b_3, composer, changedFlags);
                }
            case 4:
                {
                    int changedFlags = changed;
                    return CvcRecollectionScreenKt.a(b_3, composer, changedFlags);
                }
            case 5:
                {
                    int changedFlags = changed;
                    return PollingScreenKt.c(b_3, composer, changedFlags);
                }
            case 6:
                {
                    int changedFlags = changed;
                    return PollingScreenKt.d(b_3, composer, changedFlags);
                }
            case 7:
                {
                    int changedFlags = changed;
                    return DefaultPaymentMethodLabelKt.b(b_3, composer, changedFlags);
                }
            case 8:
                {
                    int changedFlags = changed;
                    return PaymentSheetScreenKt.q(b_3, composer, changedFlags);
                }
            case 9:
                {
                    int changedFlags = changed;
                    return PaymentSheetTopBarKt.c(b_3, composer, changedFlags);
                }
            case 10:
                {
                    int changedFlags = changed;
                    return PaymentSheetTopBarKt.b(b_3, composer, changedFlags);
                }
            case 11:
                {
                    int changedFlags = changed;
                    return PaymentSheetTopBarKt.f(b_3, composer, changedFlags);
                }
            case 12:
                {
                    int changedFlags = changed;
                    return PrimaryButtonNewKt.d(b_3, composer, changedFlags);
                }
            case 13:
                {
                    int changedFlags = changed;
                    return SavedPaymentMethodTabKt.d(b_3, composer, changedFlags);
                }
            case 14:
                {
                    int changedFlags = changed;
                    return SavedPaymentMethodTabKt.e(b_3, composer, changedFlags);
                }
            case 15:
                {
                    int changedFlags = changed;
                    return SavedPaymentMethodTabKt.h(b_3, composer, changedFlags);
                }
            case 16:
                {
                    int changedFlags = changed;
                    return SavedPaymentMethodTabLayoutUIKt.p(b_3, composer, changedFlags);
                }
            case 17:
                {
                    int changedFlags = changed;
                    return SavedPaymentMethodTabLayoutUIKt.f(b_3, composer, changedFlags);
                }
            case 18:
                {
                    int changedFlags = changed;
                    return UpdatePaymentMethodUIKt.l(b_3, composer, changedFlags);
                }
            case 19:
                {
                    int changedFlags = changed;
                    return PaymentMethodRowButtonKt.k(b_3, composer, changedFlags);
                }
            case 20:
                {
                    int changedFlags = changed;
                    return SavedPaymentMethodRowButtonKt.b(b_3, composer, changedFlags);
                }
            case 21:
                {
                    int changedFlags = changed;
                    return SavedPaymentMethodRowButtonKt.d(b_3, composer, changedFlags);
                }
            case 22:
                {
                    int changedFlags = changed;
                    return ReactionsComponentKt.d(b_3, composer, changedFlags);
                }
            case 23:
                {
                    int changedFlags = changed;
                    return ReactionsComponentKt.c(b_3, composer, changedFlags);
                }
            case 24:
                {
                    int changedFlags = changed;
                    return ReactionsComponentKt.f(b_3, composer, changedFlags);
                }
            case 25:
                {
                    int changedFlags = changed;
                    return AvatarGroupKt.c(b_3, composer, changedFlags);
                }
            case 26:
                {
                    int changedFlags = changed;
                    return AvatarGroupKt.b(b_3, composer, changedFlags);
                }
            case 27:
                {
                    int changedFlags = changed;
                    return AvatarTriangleGroupKt.c(b_3, composer, changedFlags);
                }
            case 28:
                {
                    int changedFlags = changed;
                    return AvatarTriangleGroupKt.a(b_3, composer, changedFlags);
                }
            // Catches the value 29 and every out-of-range selector, so a mistyped kind reaches
            // AvatarTriangleGroupKt.d without any error being raised.
            default:
                {
                    int changedFlags = changed;
                    return AvatarTriangleGroupKt.d(b_3, composer, changedFlags);
                }
        }
    }
}
