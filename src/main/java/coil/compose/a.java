/*
 * Captures the arguments of one composable call so that invoke(composer, changed) can run it
 * again. The tag a picks the composable: cases 0 to 11, plus a default branch. Each constructor
 * stores its parameters in the shared slots b_3, c, d, e, f and i, along with the int flags g and
 * h. Four constructors fix the tag themselves. The other three take it from their kind argument
 * and are shared by calls with the same slot layout, such as the survey question composables.
 */
package coil.compose;

import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TicketStatusRowKt;
import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs;
import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.ui.preview.viewmodel.PreviewViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable call captured for recomposition; {@code a} selects which composable is invoked.
 */
public final class a implements Function2 {
    /**
     * Tag read by invoke. Four constructors fix it (2, 3, 4, 5), and the other three take it from
     * their kind parameter.
     */
    public final int a;

    /**
     * Argument slots whose meaning depends on a. Each constructor fills them in its own order, and
     * invoke casts them back in the matching order. A constructor and its branch must therefore
     * change together, or a cast fails at recomposition.
     */
    public final Object d;
    public final Object b_3;
    public final Object e;
    public final Object c;
    public final Object f;
    public final Object i;
    /**
     * Changed-flags captured with the call. Cases 0 and 1 set its lowest bit and pass it through
     * D; the other branches pass it unchanged.
     */
    public final int g;
    /**
     * Default-flags captured with the call. Cases 0 and 1 pass it through D; the other branches
     * pass it unchanged.
     */
    public final int h;

    /**
     * Tag 3, camera input button. firstAction goes to c and secondAction to f, matching the
     * argument order read in case 3.
     */
    public a(androidx.compose.ui.t modifier, CameraInputType inputType, Function1 callback, Function0 firstAction,
            Function0 secondAction, Function2 content, int changedFlags, int defaultFlags) {
        this.a = 3;
        this.d = modifier;
        this.b_3 = inputType;
        this.e = callback;
        this.c = firstAction;
        this.f = secondAction;
        this.i = content;
        this.g = changedFlags;
        this.h = defaultFlags;
    }

    /**
     * Survey question layout for kinds 6 to 10, with the model subtype chosen by the kind. The
     * extra argument lands in f. Cases 6, 7, 8 and 10 read it as SurveyUiColors, while case 9
     * reads it as a Function1.
     */
    public a(androidx.compose.ui.t modifier, SurveyData.Step.Question.QuestionModel questionModel, Answer answer,
            Function1 onAnswer, Object extra, Function2 content, int changedFlags, int defaultFlags, int kind) {
        this.a = kind;
        this.d = modifier;
        this.b_3 = questionModel;
        this.c = answer;
        this.e = onAnswer;
        this.f = extra;
        this.i = content;
        this.g = changedFlags;
        this.h = defaultFlags;
    }

    /**
     * Layout with one action and two callbacks, matching case 11 and the default branch. second
     * lands in c, which case 11 reads as a Function0 and the default branch as a PreviewViewModel.
     */
    public a(androidx.compose.ui.t modifier, Object first, Object second, Function0 action, Function1 firstCallback,
            Function1 secondCallback, int changedFlags, int defaultFlags, int kind) {
        this.a = kind;
        this.d = modifier;
        this.b_3 = first;
        this.c = second;
        this.f = action;
        this.e = firstCallback;
        this.i = secondCallback;
        this.g = changedFlags;
        this.h = defaultFlags;
    }

    /**
     * Tag 5, survey CTA button. text goes to c and items to b_3, mirroring the casts in case 5.
     */
    public a(androidx.compose.ui.t modifier, String text, List items, Function0 action, Function1 callback,
            SurveyUiColors colors, int changedFlags, int defaultFlags) {
        this.a = 5;
        this.d = modifier;
        this.c = text;
        this.b_3 = items;
        this.f = action;
        this.e = callback;
        this.i = colors;
        this.g = changedFlags;
        this.h = defaultFlags;
    }

    /**
     * Image layout for tags 0 and 1: source, description, modifier, callback and content scale
     * fill b_3 through f. content is typed Object because case 0 reads i as
     * androidx.compose.ui.graphics.v, while case 1 reads it as
     * androidx.compose.runtime.internal.o.
     */
    public a(n source, String description, androidx.compose.ui.t modifier, Function1 callback,
            androidx.compose.ui.layout.k contentScale, Object content, int changedFlags, int defaultFlags, int kind) {
        this.a = kind;
        this.b_3 = source;
        this.c = description;
        this.d = modifier;
        this.e = callback;
        this.f = contentScale;
        this.i = content;
        this.g = changedFlags;
        this.h = defaultFlags;
    }

    /**
     * Tag 2, top app bar. The three Function0 actions land in c, d and f, so in this layout d
     * holds an action rather than a modifier.
     */
    public a(TopAppBarUiState uiState, Function0 firstAction, Function0 secondAction, Function0 thirdAction,
            Function1 firstCallback, Function1 secondCallback, int changedFlags, int defaultFlags) {
        this.a = 2;
        this.b_3 = uiState;
        this.c = firstAction;
        this.d = secondAction;
        this.f = thirdAction;
        this.e = firstCallback;
        this.i = secondCallback;
        this.g = changedFlags;
        this.h = defaultFlags;
    }

    /**
     * Tag 4, ticket status row. The first string goes to c and the second to b_3; the modifier
     * goes to d.
     */
    public a(String firstText, String secondText, String thirdText, androidx.compose.ui.t modifier, String fourthText,
            String fifthText, int changedFlags, int defaultFlags) {
        this.a = 4;
        this.c = firstText;
        this.b_3 = secondText;
        this.e = thirdText;
        this.d = modifier;
        this.f = fourthText;
        this.i = fifthText;
        this.g = changedFlags;
        this.h = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) composerArg;
        int changed = (Integer) changedArg;
        switch (this.a) {
            case 0:
                // Cases 0 and 1 ignore the incoming changed value and rebuild both flag words
                // through D. g | 1 forces the lowest bit on; for example, g = 6 becomes 7.
                m.a((n) this.b_3, (String) this.c, (androidx.compose.ui.t) this.d, (Function1) this.e, (androidx.compose.ui.layout.k) this.f, (androidx.compose.ui.graphics.v) this.i, composer, androidx.compose.runtime.b.D(this.g | 1), androidx.compose.runtime.b.D(this.h));
                return Unit.INSTANCE;
            case 1:
                m.e((n) this.b_3, (String) this.c, (androidx.compose.ui.t) this.d, (Function1) this.e, (androidx.compose.ui.layout.k) this.f, (androidx.compose.runtime.internal.o) this.i, composer, androidx.compose.runtime.b.D(this.g | 1), androidx.compose.runtime.b.D(this.h));
                return Unit.INSTANCE;
            case 2:
                // From case 2 on, g, h and the incoming changed value are forwarded unaltered, and
                // flag handling is left to the target.
                return ConversationTopAppBarKt.a((TopAppBarUiState) this.b_3, (Function0) this.c, (Function0) this.d, (Function0) this.f, (Function1) this.e, (Function1) this.i, this.g, this.h, composer, changed);
            case 3:
                return CameraInputButtonKt.a((androidx.compose.ui.t) this.d, (CameraInputType) this.b_3, (Function1) this.e, (Function0) this.c, (Function0) this.f, (Function2) this.i, this.g, this.h, composer, changed);
            case 4:
                return TicketStatusRowKt.b((String) this.c, (String) this.b_3, (String) this.e, (androidx.compose.ui.t) this.d, (String) this.f, (String) this.i, this.g, this.h, composer, changed);
            case 5:
                return SurveyCtaButtonComponentKt.c((androidx.compose.ui.t) this.d, (String) this.c, (List) this.b_3, (Function0) this.f, (Function1) this.e, (SurveyUiColors) this.i, this.g, this.h, composer, changed);
            case 6:
                return MultipleChoiceQuestionKt.d((androidx.compose.ui.t) this.d, (SurveyData.Step.Question.MultipleChoiceQuestionModel) this.b_3, (Answer) this.c, (Function1) this.e, (SurveyUiColors) this.f, (Function2) this.i, this.g, this.h, composer, changed);
            case 7:
                return SingleChoiceQuestionKt.d((androidx.compose.ui.t) this.d, (SurveyData.Step.Question.SingleChoiceQuestionModel) this.b_3, (Answer) this.c, (Function1) this.e, (SurveyUiColors) this.f, (Function2) this.i, this.g, this.h, composer, changed);
            case 8:
                return DropDownQuestionKt.e((androidx.compose.ui.t) this.d, (SurveyData.Step.Question.DropDownQuestionModel) this.b_3, (Answer) this.c, (Function1) this.e, (SurveyUiColors) this.f, (Function2) this.i, this.g, this.h, composer, changed);
            case 9:
                return UploadFileQuestionKt.c((androidx.compose.ui.t) this.d, (SurveyData.Step.Question.UploadFileQuestionModel) this.b_3, (Answer) this.c, (Function1) this.e, (Function1) this.f, (Function2) this.i, this.g, this.h, composer, changed);
            case 10:
                return NumericRatingQuestionKt.e((androidx.compose.ui.t) this.d, (SurveyData.Step.Question.NumericRatingQuestionModel) this.b_3, (Answer) this.c, (Function1) this.e, (SurveyUiColors) this.f, (Function2) this.i, this.g, this.h, composer, changed);
            case 11:
                return CreateTicketContentScreenKt.d((androidx.compose.ui.t) this.d, (CreateTicketViewModel.CreateTicketFormUiState.Content) this.b_3, (Function0) this.c, (Function0) this.f, (Function1) this.e, (Function1) this.i, this.g, this.h, composer, changed);
            // Any tag outside 0 to 11 lands here and is run as the preview root screen.
            default:
                return PreviewRootScreenKt.f((androidx.compose.ui.t) this.d, (IntercomPreviewArgs) this.b_3, (PreviewViewModel) this.c, (Function0) this.f, (Function1) this.e, (Function1) this.i, this.g, this.h, composer, changed);
        }
    }
}
