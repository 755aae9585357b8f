package com.stripe.android.link.ui;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.paymentsheet.PaymentOptionsViewModel;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionInteractor;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.WalletButtonsContent;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.components.ErrorState;
import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreen;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponent;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.ExternalLinkCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes the composable selected by a with the captured value c and b_3.
public final class r implements Function2 {
    public final int a;
    public final Object c;
    public final int b_3;

    public r(Object captured, int argument, int kind) {
        a = kind;
        c = captured;
        b_3 = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                {
                    PaymentSheet.ButtonThemes.LinkButtonTheme theme = (PaymentSheet.ButtonThemes.LinkButtonTheme) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    z.d(theme, composer, androidx.compose.runtime.b.D(b_3 | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    javax.inject.a provider = (javax.inject.a) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return InputAddressScreenKt.a(provider, b_3, composer, changedFlags);
                }
            case 2:
                {
                    Function1 callback = (Function1) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return BacsMandateConfirmationFormKt.g(callback, b_3, composer, changedFlags);
                }
            case 3:
                {
                    CvcRecollectionInteractor interactor = (CvcRecollectionInteractor) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return CvcRecollectionScreenKt.i(interactor, b_3, composer, changedFlags);
                }
            case 4:
                {
                    EditCardDetailsInteractor interactor = (EditCardDetailsInteractor) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return CardDetailsUIKt.e(interactor, b_3, composer, changedFlags);
                }
            case 5:
                {
                    PaymentSheetViewModel viewModel = (PaymentSheetViewModel) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return PaymentSheetScreenKt.k(viewModel, b_3, composer, changedFlags);
                }
            case 6:
                {
                    PaymentOptionsViewModel viewModel = (PaymentOptionsViewModel) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return PaymentSheetScreenKt.e(viewModel, b_3, composer, changedFlags);
                }
            case 7:
                {
                    BaseSheetViewModel viewModel = (BaseSheetViewModel) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return PaymentSheetScreenKt.a(viewModel, b_3, composer, changedFlags);
                }
            case 8:
                {
                    WalletButtonsContent content = (WalletButtonsContent) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return WalletButtonsContent.a(content, b_3, composer, changedFlags);
                }
            case 9:
                {
                    ManageScreenInteractor interactor = (ManageScreenInteractor) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return ManageScreenUIKt.c(interactor, b_3, composer, changedFlags);
                }
            case 10:
                {
                    PaymentSheet.Appearance.Embedded.RowStyle rowStyle = (PaymentSheet.Appearance.Embedded.RowStyle) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return PaymentMethodEmbeddedLayoutUIKt.b(rowStyle, b_3, composer, changedFlags);
                }
            case 11:
                {
                    ResolvableString text = (ResolvableString) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    com.facebook.appevents.h.e(text, composer, androidx.compose.runtime.b.D(b_3 | 1));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    IntercomPrimaryButton button = (IntercomPrimaryButton) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return IntercomPrimaryButton.e(button, b_3, composer, changedFlags);
                }
            case 13:
                {
                    HelpCenterLoadingScreen screen = (HelpCenterLoadingScreen) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return HelpCenterLoadingScreen.d(screen, b_3, composer, changedFlags);
                }
            case 14:
                {
                    TeamPresenceComponent component = (TeamPresenceComponent) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return TeamPresenceComponent.d(component, b_3, composer, changedFlags);
                }
            case 15:
                {
                    ArticleViewState.TeamPresenceState state = (ArticleViewState.TeamPresenceState) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return TeamPresenceComponentKt.g(state, b_3, composer, changedFlags);
                }
            case 16:
                {
                    HomeCards.HomeExternalLinkData linkData = (HomeCards.HomeExternalLinkData) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return ExternalLinkCardKt.b(linkData, b_3, composer, changedFlags);
                }
            case 17:
                {
                    ErrorState errorState = (ErrorState) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return InboxScreenKt.d(errorState, b_3, composer, changedFlags);
                }
            default:
                {
                    Answer.MediaAnswer.FileUploadStatus status = (Answer.MediaAnswer.FileUploadStatus) this.c;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    return FileActionSheetKt.f(status, b_3, composer, changedFlags);
                }
        }
    }
}
