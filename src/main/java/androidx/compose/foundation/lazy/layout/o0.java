/*
 * Packs many small recomposition callbacks into one Function2 class. Each instance stores a
 * selector in a, three object arguments in d, e and f, and two ints in b_3 and c. When invoke
 * runs, it forwards these, together with the composer and change value it receives, to one
 * composable function chosen by the selector. The six-argument constructor sets the selector
 * freely, while the two five-argument constructors fix it at 5 and 0 and take the arguments in the
 * order their target expects. No field changes after construction, so repeated invocations of one
 * instance always make the same call with the same captured values.
 */
package androidx.compose.foundation.lazy.layout;

import com.stripe.android.paymentsheet.addresselement.AddressElementNavigator;
import com.stripe.android.paymentsheet.addresselement.AddressUtilsKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewState;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingUiState;
import com.stripe.android.paymentsheet.ui.PaymentMethodIconKt;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.models.StreamingPart;
import io.intercom.android.sdk.survey.TopBarState;
import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class o0 implements Function2 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int a;
    /**
     * Passed as the first int after the three objects in cases 1 to 27 and the default. In case 5
     * it leads the argument list, and in case 0 it sits between d and itemList.
     */
    public final int b_3;
    /**
     * Passed as the int that follows b_3 and the three objects in cases 1 to 27, the default and
     * case 5. Case 0 instead sets its lowest bit, passes it through androidx.compose.runtime.b.D
     * and hands the result to m.d as the last argument.
     */
    public final int c;
    /**
     * First object argument; its expected type depends on a. A value of the wrong type is not
     * caught at construction and only fails with a ClassCastException when invoke reaches the
     * cast.
     */
    public final Object d;
    /**
     * Second object argument; like d, it is cast to whatever type the selected branch needs.
     */
    public final Object e;
    /**
     * Third object argument; in several branches it is a callback (Function0, Function1, Function2
     * or Function3) handed on to the target unchanged.
     */
    public final Object f;

    /**
     * Fixes the selector at 5, so invoke calls PaymentMethodIconKt.a. The parameter order mirrors
     * that call, where bits comes before graphic, alignment and modifier and flags comes after
     * them.
     */
    public o0(int bits, androidx.compose.ui.graphics.v graphic, androidx.compose.ui.f alignment, androidx.compose.ui.t modifier, int flags) {
        this.a = 5;
        this.b_3 = bits;
        this.d = graphic;
        this.e = alignment;
        this.f = modifier;
        this.c = flags;
    }

    /**
     * Fixes the selector at 0, the only branch that calls m.d. Here first, itemList and
     * composableLambda fill d, e and f, with bits stored between them in b_3.
     */
    public o0(Object first, int bits, p0 itemList, androidx.compose.runtime.internal.o composableLambda, int flags) {
        this.a = 0;
        this.d = first;
        this.b_3 = bits;
        this.e = itemList;
        this.f = composableLambda;
        this.c = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.a) {
            case 0:
                p0 itemList = (p0) this.e;
                androidx.compose.runtime.internal.o composableLambda = (androidx.compose.runtime.internal.o) this.f;
                // The change value passed to invoke is ignored in this branch; the stored flags
                // with bit 0 set go through androidx.compose.runtime.b.D instead, so for c equal
                // to 4 the call is D(5).
                int updatedFlags = androidx.compose.runtime.b.D(this.c | 1);
                // The result of m.d is discarded; this branch always yields Unit.INSTANCE.
                m.d(this.d, this.b_3, itemList, composableLambda, (androidx.compose.runtime.o) composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.ui.t modifier = (androidx.compose.ui.t) this.d;
                androidx.compose.ui.e placement = (androidx.compose.ui.e) this.e;
                Function3 function3 = (Function3) this.f;
                // The third object is a three-argument callback handed on unchanged, as in case
                // 27.
                return AddressUtilsKt.a(modifier, placement, function3, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 2:
                AutocompleteViewModel autocompleteViewModel = (AutocompleteViewModel) this.d;
                AddressElementNavigator addressElementNavigator = (AddressElementNavigator) this.e;
                // A null third object passes this cast and reaches AutocompleteScreenKt.d as null,
                // since casting null to Integer succeeds.
                Integer num = (Integer) this.f;
                return AutocompleteScreenKt.d(autocompleteViewModel, addressElementNavigator, num, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 3:
                BacsMandateConfirmationViewState bacsMandateConfirmationViewState = (BacsMandateConfirmationViewState) this.d;
                Function1 function1 = (Function1) this.e;
                androidx.compose.ui.t modifier2 = (androidx.compose.ui.t) this.f;
                return BacsMandateConfirmationFormKt.c(bacsMandateConfirmationViewState, function1, modifier2, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 4:
                PollingUiState pollingUiState = (PollingUiState) this.d;
                Function0 function0 = (Function0) this.e;
                androidx.compose.ui.t modifier3 = (androidx.compose.ui.t) this.f;
                return PollingScreenKt.g(pollingUiState, function0, modifier3, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 5:
                androidx.compose.ui.graphics.v graphic = (androidx.compose.ui.graphics.v) this.d;
                androidx.compose.ui.f alignment = (androidx.compose.ui.f) this.e;
                androidx.compose.ui.t modifier4 = (androidx.compose.ui.t) this.f;
                // Unlike every other branch, b_3 goes first here, ahead of the three objects,
                // matching the first constructor's parameter order.
                return PaymentMethodIconKt.a(this.b_3, graphic, alignment, modifier4, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 6:
                androidx.compose.ui.t modifier5 = (androidx.compose.ui.t) this.d;
                Function0 function02 = (Function0) this.e;
                ComposerState.ConversationEnded conversationEnded = (ComposerState.ConversationEnded) this.f;
                return ConversationEndedCardKt.c(modifier5, function02, conversationEnded, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 7:
                androidx.compose.ui.t modifier6 = (androidx.compose.ui.t) this.d;
                String str = (String) this.e;
                Function2 function2 = (Function2) this.f;
                return HomeCardScaffoldKt.a(modifier6, str, function2, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 8:
                androidx.compose.ui.t modifier7 = (androidx.compose.ui.t) this.d;
                String str2 = (String) this.e;
                androidx.compose.ui.text.font.t font = (androidx.compose.ui.text.font.t) this.f;
                return TicketHeaderKt.d(modifier7, str2, font, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 9:
                androidx.compose.ui.t modifier8 = (androidx.compose.ui.t) this.d;
                AvatarWrapper avatarWrapper = (AvatarWrapper) this.e;
                androidx.compose.ui.graphics.w0 shape = (androidx.compose.ui.graphics.w0) this.f;
                return AvatarIconKt.m(modifier8, avatarWrapper, shape, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 10:
                ConversationUiState.Error error = (ConversationUiState.Error) this.d;
                Function0 function03 = (Function0) this.e;
                androidx.compose.ui.t modifier9 = (androidx.compose.ui.t) this.f;
                return ConversationErrorScreenKt.b(error, function03, modifier9, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 11:
                // Both objects are raw Lists, so swapping d and e at construction passes the casts
                // and reaches InlineSourcesSheetContentKt.a in the wrong order. The same holds for
                // the two Strings in case 13 and the three in case 22.
                List list = (List) this.d;
                List list2 = (List) this.e;
                androidx.compose.ui.t modifier10 = (androidx.compose.ui.t) this.f;
                return InlineSourcesSheetContentKt.a(list, list2, modifier10, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 12:
                androidx.compose.ui.t modifier11 = (androidx.compose.ui.t) this.d;
                String str3 = (String) this.e;
                ExpandedTeamPresenceState expandedTeamPresenceState = (ExpandedTeamPresenceState) this.f;
                return TeammateSheetContentKt.b(modifier11, str3, expandedTeamPresenceState, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 13:
                String str4 = (String) this.d;
                String str5 = (String) this.e;
                Function0 function04 = (Function0) this.f;
                // The two Strings are told apart only by their slots, d and e.
                return UploadSizeLimitDialogKt.a(str4, str5, function04, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 14:
                androidx.compose.ui.t modifier12 = (androidx.compose.ui.t) this.d;
                List list3 = (List) this.e;
                AvatarWrapper avatarWrapper2 = (AvatarWrapper) this.f;
                return EventRowKt.a(modifier12, list3, avatarWrapper2, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 15:
                List list4 = (List) this.d;
                StreamingPart streamingPart = (StreamingPart) this.e;
                androidx.compose.ui.t modifier13 = (androidx.compose.ui.t) this.f;
                return FinStreamingRowKt.d(list4, streamingPart, modifier13, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 16:
                HelpCenterViewModel helpCenterViewModel = (HelpCenterViewModel) this.d;
                List list5 = (List) this.e;
                Function0 function05 = (Function0) this.f;
                return HelpCenterScreenKt.a(helpCenterViewModel, list5, function05, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 17:
                ArticleSearchResultRow.ArticleResultRow articleResultRow = (ArticleSearchResultRow.ArticleResultRow) this.d;
                Function1 function12 = (Function1) this.e;
                androidx.compose.ui.t modifier14 = (androidx.compose.ui.t) this.f;
                return ArticleResultRowComponentKt.b(articleResultRow, function12, modifier14, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 18:
                androidx.compose.ui.t modifier15 = (androidx.compose.ui.t) this.d;
                CollectionDetailsRow.ArticleRow articleRow = (CollectionDetailsRow.ArticleRow) this.e;
                Function1 function13 = (Function1) this.f;
                return ArticleRowComponentKt.d(modifier15, articleRow, function13, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 19:
                CollectionRowData collectionRowData = (CollectionRowData) this.d;
                Function1 function14 = (Function1) this.e;
                androidx.compose.ui.t modifier16 = (androidx.compose.ui.t) this.f;
                return CollectionRowComponentKt.c(collectionRowData, function14, modifier16, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 20:
                androidx.compose.ui.t modifier17 = (androidx.compose.ui.t) this.d;
                HomeUiState.Error.ErrorHeader errorHeader = (HomeUiState.Error.ErrorHeader) this.e;
                Function0 function06 = (Function0) this.f;
                return HomeHeaderKt.c(modifier17, errorHeader, function06, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 21:
                Conversation conversation = (Conversation) this.d;
                AppConfig appConfig = (AppConfig) this.e;
                androidx.compose.ui.t modifier18 = (androidx.compose.ui.t) this.f;
                return ChatFullNotificationKt.f(conversation, appConfig, modifier18, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 22:
                // All three objects are Strings, so the order given at construction alone decides
                // which parameter each one fills.
                String str6 = (String) this.d;
                String str7 = (String) this.e;
                String str8 = (String) this.f;
                return InAppNotificationCardKt.d(str6, str7, str8, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 23:
                Block block = (Block) this.d;
                // Here the modifier sits in the middle slot e rather than in d or f, so an
                // instance for this branch takes the block first and the modifier second.
                androidx.compose.ui.t modifier19 = (androidx.compose.ui.t) this.e;
                Function1 function15 = (Function1) this.f;
                return CodeBlockKt.c(block, modifier19, function15, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 24:
                TopBarState topBarState = (TopBarState) this.d;
                Function0 function07 = (Function0) this.e;
                androidx.compose.ui.t modifier20 = (androidx.compose.ui.t) this.f;
                return SurveyTopBarComponentKt.g(topBarState, function07, modifier20, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 25:
                androidx.compose.ui.t modifier21 = (androidx.compose.ui.t) this.d;
                String str9 = (String) this.e;
                FileType fileType = (FileType) this.f;
                return FIleAttachmentListKt.d(modifier21, str9, fileType, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 26:
                TicketsScreenUiState.Content content = (TicketsScreenUiState.Content) this.d;
                // The middle slot holds layout padding values, not a modifier, and the Function1
                // callback comes third.
                androidx.compose.foundation.layout.t1 paddingValues = (androidx.compose.foundation.layout.t1) this.e;
                Function1 function16 = (Function1) this.f;
                return TicketsScreenKt.a(content, paddingValues, function16, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            case 27:
                androidx.compose.ui.t modifier22 = (androidx.compose.ui.t) this.d;
                IntercomCardStyle.Style style = (IntercomCardStyle.Style) this.e;
                Function3 function32 = (Function3) this.f;
                return IntercomCardKt.b(modifier22, style, function32, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
            default:
                // Reached for any selector outside 0 to 27, including negative ones, so an
                // unmatched classId calls PreviewUriKt.h rather than raising an error.
                androidx.compose.ui.t modifier23 = (androidx.compose.ui.t) this.d;
                androidx.compose.ui.layout.k contentScale = (androidx.compose.ui.layout.k) this.e;
                IntercomPreviewFile intercomPreviewFile = (IntercomPreviewFile) this.f;
                return PreviewUriKt.h(modifier23, contentScale, intercomPreviewFile, this.b_3, this.c, (androidx.compose.runtime.o) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * General constructor for any branch: classId picks the branch, and the objects must be given
     * in the order that branch casts them, first to d, second to e and third to f.
     */
    public o0(Object first, Object second, Object third, int bits, int flags, int classId) {
        this.a = classId;
        this.d = first;
        this.e = second;
        this.f = third;
        this.b_3 = bits;
        this.c = flags;
    }
}
