/*
 * Captures every argument of a single t.b call, sixteen values plus three masks, so the call can
 * be replayed later as a Function2 content lambda. invoke ignores the mask it receives. It derives
 * two flag values from the stored changed and changed1 masks and passes defaultMask through
 * unchanged. The argument order in invoke matches the field order, which matches the constructor,
 * so adding or moving a parameter means changing all three together.
 */
package com.stripe.android.link.ui.inline;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.stripe.android.uicore.elements.l3;
import com.stripe.android.uicore.elements.v1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InlineSectionContent implements Function2 {
    /**
     * Boxed, so it can be null, unlike a plain int.
     */
    public final Integer labelRes;
    public final l3 fieldState;
    public final v1 controller;
    public final l3 secondFieldState;
    public final com.stripe.android.link.ui.signup.g signupState;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean showLabel;
    public final boolean showError;
    public final String text;
    public final boolean isVisible;
    public final Function0 onClick;
    public final Modifier modifier;
    public final FocusRequester focusRequester;
    public final FocusRequester nextFocus;
    public final FocusRequester previousFocus;
    /**
     * First mask; invoke sets its bit 0 before passing it through b.D.
     */
    public final int changed;
    /**
     * Second mask, passed through b.D without setting any bit.
     */
    public final int changed1;
    /**
     * Given to t.b as its last argument without any change.
     */
    public final int defaultMask;

    public InlineSectionContent(Integer labelRes, l3 fieldState, v1 controller, l3 secondFieldState,
            com.stripe.android.link.ui.signup.g signupState, boolean showHeader, boolean showFooter, boolean showLabel,
            boolean showError, String text, boolean isVisible, Function0 onClick, Modifier modifier,
            FocusRequester focusRequester, FocusRequester nextFocus, FocusRequester previousFocus, int changed,
            int changed1, int defaultMask) {
        this.labelRes = labelRes;
        this.fieldState = fieldState;
        this.controller = controller;
        this.secondFieldState = secondFieldState;
        this.signupState = signupState;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showLabel = showLabel;
        this.showError = showError;
        this.text = text;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.nextFocus = nextFocus;
        this.previousFocus = previousFocus;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        // For example, changed = 6 gives 6 | 1 = 7 here, while changed1 = 6 stays 6 on the next
        // line.
        int flags = androidx.compose.runtime.b.D(this.changed | 1);
        int flags1 = androidx.compose.runtime.b.D(this.changed1);
        t.b(
                this.labelRes,
                this.fieldState,
                this.controller,
                this.secondFieldState,
                this.signupState,
                this.showHeader,
                this.showFooter,
                this.showLabel,
                this.showError,
                this.text,
                this.isVisible,
                this.onClick,
                this.modifier,
                this.focusRequester,
                this.nextFocus,
                this.previousFocus,
                currentComposer,
                flags,
                flags1,
                this.defaultMask);
        return Unit.INSTANCE;
    }
}
