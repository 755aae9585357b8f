/*
 * Runs a signup form section as a Function2 content lambda. After the skip check, isCompact
 * chooses between two calls. The compact path calls android.support.v4.media.session.a.e with
 * controller and focusRequester, and the other path calls l0.a with fieldState and nextFocus. Both
 * paths derive an IME action value and a trailing content lambda from signupState and
 * showSaveOption. Then two androidx.compose.animation.n0.f calls follow. The first gets content
 * built from p and the label, and the second gets content built from r, which receives most of the
 * captured state.
 */
package com.stripe.android.link.ui.inline;

import androidx.compose.foundation.layout.h2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.stripe.android.uicore.elements.l3;
import com.stripe.android.uicore.elements.v1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InlineFormSection implements Function2 {
    public final boolean isCompact;
    public final com.stripe.android.link.ui.signup.g signupState;
    public final boolean showSaveOption;
    public final boolean isLoading;
    public final v1 controller;
    public final FocusRequester focusRequester;
    public final l3 fieldState;
    public final FocusRequester nextFocus;
    public final String label;
    /**
     * When true, makes the boolean for the second n0.f call true in every signup state. Otherwise
     * that boolean depends on the state alone.
     */
    public final boolean forceShow;
    /**
     * Used only as an argument to r for the second block.
     */
    public final Function0 onClick;
    public final boolean showErrors;
    public final l3 secondFieldState;
    /**
     * Passed only to r, in the last-but-one position.
     */
    public final FocusRequester lastFocus;

    public InlineFormSection(boolean isCompact, com.stripe.android.link.ui.signup.g signupState, boolean showSaveOption,
            boolean isLoading, v1 controller, FocusRequester focusRequester, l3 fieldState, FocusRequester nextFocus,
            String label, boolean forceShow, Function0 onClick, boolean showErrors, l3 secondFieldState,
            FocusRequester lastFocus) {
        this.isCompact = isCompact;
        this.signupState = signupState;
        this.showSaveOption = showSaveOption;
        this.isLoading = isLoading;
        this.controller = controller;
        this.focusRequester = focusRequester;
        this.fieldState = fieldState;
        this.nextFocus = nextFocus;
        this.label = label;
        this.forceShow = forceShow;
        this.onClick = onClick;
        this.showErrors = showErrors;
        this.secondFieldState = secondFieldState;
        this.lastFocus = lastFocus;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ComposerImpl composerImpl;
        // Skip check on the invoke mask. A mask of 2 (2 & 3 = 2) skips while the composer is
        // skipping, and a mask of 3 always runs the body.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean isCompact = this.isCompact;
            boolean showSaveOption = this.showSaveOption;
            // Null stands for no trailing content. Each path passes this null instead of a stored
            // lambda whenever showSaveOption is true.
            androidx.compose.runtime.internal.o noContent = null;
            com.stripe.android.link.ui.signup.g signupState = this.signupState;
            if (isCompact) {
                ComposerImpl groupComposer = (ComposerImpl) currentComposer;
                // Each path calls W with its own fixed key before its content call and p(false)
                // after it, so the two calls stay paired whichever path runs.
                groupComposer.W(1695073760);
                // IME action: 6 while remaining fields are being entered, 7 otherwise
                int imeAction = signupState == com.stripe.android.link.ui.signup.g.InputtingRemainingFields ? 6 : 7;
                // showSaveOption false passes previewLambda, and true passes null.
                androidx.compose.runtime.internal.o trailingContent = !showSaveOption ? InlineComposables.previewLambda : noContent;
                android.support.v4.media.session.a.e(this.isLoading, this.controller, null, null, false, true, this.focusRequester,
                        trailingContent, imeAction, groupComposer, 196672, 28);
                groupComposer.p(false);
            } else {
                ComposerImpl groupComposer = (ComposerImpl) currentComposer;
                groupComposer.W(1695748847);
                com.stripe.android.link.ui.signup.g remainingFields = com.stripe.android.link.ui.signup.g.InputtingRemainingFields;
                com.stripe.android.link.ui.signup.g currentState = this.signupState;
                // Same rule as the compact path: 6 when currentState equals
                // InputtingRemainingFields, and 7 for any other state, including null.
                int imeAction = currentState == remainingFields ? 6 : 7;
                // This path passes defaultLambda rather than previewLambda, so the two paths hand
                // over different wrapped instances.
                androidx.compose.runtime.internal.o trailingContent = !showSaveOption ? InlineComposables.defaultLambda : noContent;
                l0.a(this.isLoading, this.fieldState, currentState, imeAction, this.nextFocus, trailingContent, groupComposer, 0, 32);
                groupComposer.p(false);
            }
            com.stripe.android.link.ui.signup.g remainingFields = com.stripe.android.link.ui.signup.g.InputtingRemainingFields;
            String label = this.label;
            // True only when the state is not InputtingRemainingFields and a label exists. For
            // example, a null label keeps it false in every state.
            androidx.compose.animation.n0.f(signupState != remainingFields && label != null, null, null, null, null,
                    androidx.compose.runtime.internal.p.d(1176669595, new p(label, 0), currentComposer), currentComposer,
                    196608, 30);
            // For example, forceShow false in state InputtingRemainingFields gives true, and
            // forceShow false in any other state gives false.
            boolean showFields = forceShow || signupState == remainingFields;
            // This modifier goes only to the second n0.f call. The first call gets null in that
            // position.
            Modifier fullWidthModifier = h2.d(androidx.compose.ui.p.a, 1.0F);
            FocusRequester lastFocus = this.lastFocus;
            String currentLabel = this.label;
            Function0 onClick = this.onClick;
            boolean compact = this.isCompact;
            boolean isLoading = this.isLoading;
            l3 fieldState = this.fieldState;
            com.stripe.android.link.ui.signup.g currentState = this.signupState;
            boolean showErrors = this.showErrors;
            FocusRequester nextFocus = this.nextFocus;
            boolean saveOptionShown = this.showSaveOption;
            v1 controller = this.controller;
            FocusRequester focusRequester = this.focusRequester;
            l3 secondFieldState = this.secondFieldState;
            // r takes the captured values in its own order, which differs from this class's
            // constructor. Keep the positions aligned if either side changes.
            androidx.compose.animation.n0.f(showFields, fullWidthModifier, null, null, null,
                    androidx.compose.runtime.internal.p.d(252279748,
                    new r(onClick, compact, isLoading, fieldState, currentState, showErrors, nextFocus, saveOptionShown,
                            controller, focusRequester, secondFieldState, lastFocus, currentLabel), currentComposer),
                    currentComposer, 196656, 28);
        }
        // Unit is returned on both the skipped path and the path that runs.
        return Unit.INSTANCE;
    }
}
