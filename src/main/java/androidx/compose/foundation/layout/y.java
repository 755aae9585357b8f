/*
 * Stores the arguments of one composable call so that it can be run again. Each constructor copies
 * its values into the slots b_3, f_2, g, c, d and e and records a kind. invoke then casts the
 * slots back to the types that kind needs. Kinds 0, 1 and 4 call a Unit-returning function with an
 * adjusted int built from d. Every other kind forwards d, e and the caller's int and returns the
 * callee's own result.
 */
package androidx.compose.foundation.layout;

import android.net.Uri;

import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.elements.i4;
import com.stripe.android.uicore.elements.l3;

import io.intercom.android.sdk.m5.components.IntercomPrimaryButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BigTicketCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxEmptyScreenKt;
import io.intercom.android.sdk.models.AiAnswerInfo;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailState;
import io.intercom.android.sdk.tickets.TicketProgressBannerKt;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketCardKt;
import io.intercom.android.sdk.tickets.list.ui.TicketRowData;
import io.intercom.android.sdk.tickets.list.ui.TicketRowKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared restart lambda: field a selects which composable function is called again with the stored arguments.
public final class y implements Function2 {
    /**
     * Kind tag read by invoke. Values 0 to 12 each have their own case, and any other value falls
     * to the default case, which calls PreviewUriKt.b.
     */
    public final int a;
    /**
     * First slot, holding the modifier in most kinds. Kinds 2, 3 and 6 use it instead for the view
     * model, the saved-payment action or the answer info.
     */
    public final Object b_3;
    /**
     * Second slot, whose type depends on the kind. For example, it holds an alignment in kind 0,
     * an action in kinds 1, 3, 5 and 6, and the text in kind 10.
     */
    public final Object f_2;
    /**
     * Third slot, usually holding a content lambda, a callback or a second action. It holds
     * padding in kind 12 and a scale in the default kind.
     */
    public final Object g;
    /**
     * Passed unchanged as the callee's boolean argument in every kind.
     */
    public final boolean c;
    /**
     * Passed on as the callee's changed argument. Kinds 0, 1 and 4 first set its lowest bit and
     * route it through androidx.compose.runtime.b.D.
     */
    public final int d;
    /**
     * Passed on unchanged in every kind.
     */
    public final int e;

    /**
     * Keeps the modifier in b_3, which matches the slot layout of kinds such as 0, 4, 9, 11, 12
     * and the default. Parameter order differs from field order, so check the matching case before
     * reordering.
     */
    public y(androidx.compose.ui.t modifier, Object first, Object second, boolean flag, int changed, int defaults, int kind) {
        a = kind;
        b_3 = modifier;
        f_2 = first;
        g = second;
        c = flag;
        d = changed;
        e = defaults;
    }

    /**
     * Fixes the kind at 6. The two actions go to f_2 and g in that order, and case 6 reads them
     * back as first and second.
     */
    public y(AiAnswerInfo answerInfo, boolean flag, Function0 first, Function0 second, int changed, int defaults) {
        a = 6;
        this.b_3 = answerInfo;
        this.c = flag;
        this.f_2 = first;
        this.g = second;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Fixes the kind at 8. The state goes into f_2, the action into g and the modifier into b_3,
     * which is the layout case 8 reads.
     */
    public y(EmptyState emptyState, boolean flag, Function0 action, androidx.compose.ui.t modifier, int changed, int defaults) {
        a = 8;
        this.f_2 = emptyState;
        this.c = flag;
        this.g = action;
        this.b_3 = modifier;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Stores the three objects in b_3, f_2 and g in argument order. This matches kind 2, which
     * reads the view model, scroll state and content from those slots.
     */
    public y(Object first, Object second, boolean flag, Object third, int changed, int defaults, int kind) {
        a = kind;
        b_3 = first;
        f_2 = second;
        c = flag;
        g = third;
        d = changed;
        e = defaults;
    }

    /**
     * Puts the value in f_2, the action in g and the modifier in b_3. This is the layout read by
     * kinds 7 and 10.
     */
    public y(Object value, Function0 action, boolean flag, androidx.compose.ui.t modifier, int changed, int defaults, int kind) {
        a = kind;
        f_2 = value;
        g = action;
        c = flag;
        b_3 = modifier;
        d = changed;
        e = defaults;
    }

    /**
     * Puts the action in f_2, the modifier in b_3 and the content in g, as kinds 1 and 5 expect.
     * The content is typed as Function so that both the Function2 and the Function3 variants fit.
     */
    public y(Function0 action, androidx.compose.ui.t modifier, boolean flag, Function content, int changed, int defaults, int kind) {
        a = kind;
        f_2 = action;
        b_3 = modifier;
        c = flag;
        g = content;
        d = changed;
        e = defaults;
    }

    /**
     * Fixes the kind at 3. The saved-payment action goes in b_3 and the two callbacks go in f_2
     * and g.
     */
    public y(boolean flag, PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction savedPaymentMethodAction, Function0 first,
            Function0 second, int changed, int defaults) {
        a = 3;
        this.c = flag;
        this.b_3 = savedPaymentMethodAction;
        this.f_2 = first;
        this.g = second;
        this.d = changed;
        this.e = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        // If a kind does not match what its constructor stored, the first cast throws
        // ClassCastException. The switch itself never rejects a kind.
        switch (a) {
            case 0:
                {
                    androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.b_3;
                    androidx.compose.ui.f alignment = (androidx.compose.ui.f) this.f_2;
                    androidx.compose.runtime.internal.o content = (androidx.compose.runtime.internal.o) this.g;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    ((Integer) changedObj).getClass();
                    // The flag is rebuilt from the stored d with bit 0 set, not taken from the
                    // caller. For example, d = 6 gives 7 before D.
                    int changed = androidx.compose.runtime.b.D(d | 1);
                    f.a(modifier, alignment, this.c, content, composerValue, changed, e);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function0 action = (Function0) this.f_2;
                    androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.b_3;
                    Function2 content = (Function2) this.g;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    ((Integer) changedObj).getClass();
                    // Same adjustment as kind 0, and the caller's int is again ignored.
                    int changed = androidx.compose.runtime.b.D(d | 1);
                    androidx.compose.material.g2.a(action, modifier, this.c, content, composerValue, changed, e);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    BaseSheetViewModel viewModel = (BaseSheetViewModel) this.b_3;
                    androidx.compose.foundation.e2 scrollState = (androidx.compose.foundation.e2) this.f_2;
                    Function2 content = (Function2) this.g;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    // From this kind on, the incoming int is unboxed and forwarded, so a null here
                    // throws NullPointerException.
                    int changedValue = (Integer) changedObj;
                    // The callee's return value is passed back as is, rather than Unit.
                    return PaymentSheetScreenKt.l(viewModel, scrollState, this.c, content, d, e, composerValue, changedValue);
                }
            case 3:
                {
                    PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction savedPaymentMethodAction = (PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction) this.b_3;
                    Function0 first = (Function0) this.f_2;
                    Function0 second = (Function0) this.g;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    int changedValue = (Integer) changedObj;
                    // In this callee's argument list the flag comes first, ahead of the action.
                    return PaymentMethodVerticalLayoutUIKt.h(this.c, savedPaymentMethodAction, first, second, d, e, composerValue, changedValue);
                }
            case 4:
                {
                    androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.b_3;
                    l3 element = (l3) this.f_2;
                    androidx.compose.runtime.internal.o content = (androidx.compose.runtime.internal.o) this.g;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    ((Integer) changedObj).getClass();
                    // Same adjustment as kind 0, ignoring the caller's int.
                    int changed = androidx.compose.runtime.b.D(d | 1);
                    i4.e(modifier, element, this.c, content, composerValue, changed, e);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Function0 action = (Function0) this.f_2;
                    androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.b_3;
                    Function3 content = (Function3) this.g;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    int changedValue = (Integer) changedObj;
                    // Unlike kind 1, which shares this slot layout, this kind forwards the raw
                    // ints and returns the callee's result.
                    return IntercomPrimaryButtonKt.b(action, modifier, this.c, content, d, e, composerValue, changedValue);
                }
            case 6:
                {
                    AiAnswerInfo answerInfo = (AiAnswerInfo) this.b_3;
                    Function0 first = (Function0) this.f_2;
                    Function0 second = (Function0) this.g;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    int changedValue = (Integer) changedObj;
                    // Here the flag comes second, between the answer info and the two actions.
                    return AnswerInfoDialogKt.a(answerInfo, this.c, first, second, d, e, composerValue, changedValue);
                }
            case 7:
                {
                    TicketDetailState.TicketDetailContentState contentState = (TicketDetailState.TicketDetailContentState) this.f_2;
                    Function0 action = (Function0) this.g;
                    androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.b_3;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    int changedValue = (Integer) changedObj;
                    // Here the flag comes between the action and the modifier.
                    return BigTicketCardKt.e(contentState, action, this.c, modifier, d, e, composerValue, changedValue);
                }
            case 8:
                {
                    EmptyState emptyState = (EmptyState) this.f_2;
                    Function0 action = (Function0) this.g;
                    androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.b_3;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    int changedValue = (Integer) changedObj;
                    // Here the flag comes second, before the action and the modifier.
                    return InboxEmptyScreenKt.a(emptyState, this.c, action, modifier, d, e, composerValue, changedValue);
                }
            case 9:
                {
                    androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.b_3;
                    TicketDetailState.TicketDetailContentState contentState = (TicketDetailState.TicketDetailContentState) this.f_2;
                    Function1 callback = (Function1) this.g;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    int changedValue = (Integer) changedObj;
                    // Here the flag comes after the callback, in fourth position.
                    return TicketDetailContentKt.a(modifier, contentState, callback, this.c, d, e, composerValue, changedValue);
                }
            case 10:
                {
                    String text = (String) this.f_2;
                    Function0 action = (Function0) this.g;
                    androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.b_3;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    int changedValue = (Integer) changedObj;
                    // Same argument order as kind 7, but with the text in place of the content
                    // state.
                    return TicketProgressBannerKt.b(text, action, this.c, modifier, d, e, composerValue, changedValue);
                }
            case 11:
                {
                    androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.b_3;
                    BlockRenderData blockRenderData = (BlockRenderData) this.f_2;
                    Function0 action = (Function0) this.g;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    int changedValue = (Integer) changedObj;
                    // Here the flag comes before the action.
                    return CreateTicketCardKt.a(modifier, blockRenderData, this.c, action, d, e, composerValue, changedValue);
                }
            case 12:
                {
                    androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.b_3;
                    TicketRowData ticketRowData = (TicketRowData) this.f_2;
                    t1 padding = (t1) this.g;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    int changedValue = (Integer) changedObj;
                    // Here the padding from g comes before the flag.
                    return TicketRowKt.b(modifier, ticketRowData, padding, this.c, d, e, composerValue, changedValue);
                }
            default:
                {
                    androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.b_3;
                    Uri uri = (Uri) this.f_2;
                    androidx.compose.ui.layout.k scale = (androidx.compose.ui.layout.k) this.g;
                    androidx.compose.runtime.o composerValue = (androidx.compose.runtime.o) composer;
                    int changedValue = (Integer) changedObj;
                    // Reached by any kind not matched above, including values beyond 12.
                    return PreviewUriKt.b(modifier, uri, this.c, scale, d, e, composerValue, changedValue);
                }
        }
    }
}
