/*
 * Packs the arguments of one of five composable calls into a single Function2 so it can be run
 * later with a Composer and an int. A constructor fixes kind and which field holds what. invoke
 * switches on kind, casts the Object-typed fields back to the types that call expects, and
 * forwards them with the composer. All fields are final, so an instance replays the same call each
 * time it is invoked.
 */
package com.stripe.android.link.ui;

import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.ui.PaymentMethodFormKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.SuffixText;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda implements Function2 {
    // Selects which composable this lambda invokes
    public final int kind;
    public final Modifier modifier;
    /**
     * data and extra are Object and callback is Function because their types differ by kind, and
     * trailing is Object for the same reason. The casts in invoke must match what that kind's
     * constructor stored, or a ClassCastException follows.
     */
    public final Object data;
    public final Object extra;
    public final Function callback;
    public final boolean flag;
    public final Object trailing;
    /**
     * changed and defaults reach the target unchanged, except that case 0 sets bit 0 of changed
     * first.
     */
    public final int changed;
    public final int defaults;

    /**
     * This is the only constructor that takes kind as an argument, so kinds 0 and 3 are built only
     * through it. trailing arrives as a Function but is kept as Object.
     */
    public ComposeContentLambda(Modifier modifier, Object data, Object extra, Function callback, boolean flag, Function trailing, int changed,
            int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.extra = extra;
        this.callback = callback;
        this.flag = flag;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 2: data holds the List, and callback, trailing and extra hold the three Function0
     * values in the positions where BottomBarButtonComponentKt.a reads them.
     */
    public ComposeContentLambda(Modifier modifier, List data, boolean flag, Function0 callback, Function0 trailing, Function0 extra, int changed, int defaults) {
        this.kind = 2;
        this.modifier = modifier;
        this.data = data;
        this.flag = flag;
        this.callback = callback;
        this.trailing = trailing;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 1 for the form branch, keeping the String in data, the FormArguments in extra and
     * the List in trailing.
     */
    public ComposeContentLambda(String data, FormArguments extra, boolean flag, Function1 callback, List trailing, Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.data = data;
        this.extra = extra;
        this.flag = flag;
        this.callback = callback;
        this.trailing = trailing;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 4, which invoke handles in its default branch together with any kind outside 0 to
     * 3.
     */
    public ComposeContentLambda(Function0 callback, Modifier modifier, boolean flag, IntercomCardStyle.Style data,
            androidx.compose.foundation.interaction.j extra, Function3 trailing, int changed, int defaults) {
        this.kind = 4;
        this.callback = callback;
        this.modifier = modifier;
        this.flag = flag;
        this.data = data;
        this.extra = extra;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The incoming int is unboxed but dropped. Instead, the stored changed value with
                // bit 0 set goes through b.D and is passed to c1.b along with defaults.
                int it = androidx.compose.runtime.b.D(this.changed | 1);
                c1.b(this.modifier, (String) this.data, (d1) this.extra, (Function0) this.callback, this.flag, (Function0) this.trailing, composer, it, this.defaults);
                // Only case 0 returns Unit itself; the other branches return whatever their target
                // returns.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                int it2 = ((Number) p2).intValue();
                return PaymentMethodFormKt.a((String) this.data, (FormArguments) this.extra, this.flag, (Function1) this.callback, (List) this.trailing, this.modifier, this.changed, this.defaults, composer2, it2);
            case 2:
                Composer composer3 = (Composer) p1;
                int it3 = ((Number) p2).intValue();
                return BottomBarButtonComponentKt.a(this.modifier, (List) this.data, this.flag, (Function0) this.callback, (Function0) this.trailing, (Function0) this.extra, this.changed, this.defaults, composer3, it3);
            case 3:
                Composer composer4 = (Composer) p1;
                int it4 = ((Number) p2).intValue();
                return TextBlockKt.j(this.modifier, (BlockRenderData) this.data, (SuffixText) this.extra, (Function1) this.callback, this.flag, (Function1) this.trailing, this.changed, this.defaults, composer4, it4);
            default:
                Composer composer5 = (Composer) p1;
                int it5 = ((Number) p2).intValue();
                return IntercomCardKt.a((Function0) this.callback, this.modifier, this.flag, (IntercomCardStyle.Style) this.data, (androidx.compose.foundation.interaction.j) this.extra, (Function3) this.trailing, this.changed, this.defaults, composer5, it5);
        }
    }
}
