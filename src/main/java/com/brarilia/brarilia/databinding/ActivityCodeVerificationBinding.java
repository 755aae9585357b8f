/*
 * Inflates the code-verification screen and holds typed references to its ScrollView root, three
 * buttons, four number inputs, three text labels, a toolbar and a nested loading-section binding.
 * inflate looks up each required view by id in a fixed order and wraps the loading section in its
 * own binding. It builds the instance through the constructor only when every lookup succeeds, and
 * the first missing view ends inflate with an exception. getRoot hands the ScrollView back, so
 * callers call inflate first and then place getRoot before using the fields.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * Every field is final and set once in the constructor, so one binding belongs to one inflated
 * view tree; a fresh tree needs a fresh inflate.
 */
public final class ActivityCodeVerificationBinding implements ViewBinding {
    /**
     * Declared as ScrollView because inflate casts the layout root to that type; getRoot exposes
     * the same object as a plain View.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialButton buttonCallMe;

    @NonNull
    public final MaterialButton buttonContinue;

    @NonNull
    public final MaterialButton buttonResendCode;

    /**
     * A nested binding rather than a view: inflate builds it with GuidelineProgressBinding.bind
     * over the included loading section, so the section's children are reached through this
     * object.
     */
    @NonNull
    public final GuidelineProgressBinding sectionLoading;

    @NonNull
    public final AppCompatTextView textCodeSent;

    @NonNull
    public final AppCompatTextView textHelp;

    /**
     * The four number inputs are independent fields with no array or list tying them together, so
     * code that needs all four values must read each field.
     */
    @NonNull
    public final AppCompatEditText textInputFirstNumber;

    @NonNull
    public final AppCompatEditText textInputFourthNumber;

    @NonNull
    public final AppCompatEditText textInputSecondNumber;

    @NonNull
    public final AppCompatEditText textInputThirdNumber;

    @NonNull
    public final AppCompatTextView textSentTo;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The number inputs come in the order First, Fourth, Second, Third, which is alphabetical
     * rather than numeric. A caller passing them as 1, 2, 3, 4 would store the second input in
     * textInputFourthNumber, the third in textInputSecondNumber and the fourth in
     * textInputThirdNumber.
     */
    public ActivityCodeVerificationBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonCallMe, @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonResendCode, @NonNull GuidelineProgressBinding sectionLoading, @NonNull AppCompatTextView textCodeSent, @NonNull AppCompatTextView textHelp, @NonNull AppCompatEditText textInputFirstNumber, @NonNull AppCompatEditText textInputFourthNumber, @NonNull AppCompatEditText textInputSecondNumber, @NonNull AppCompatEditText textInputThirdNumber, @NonNull AppCompatTextView textSentTo, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonCallMe = buttonCallMe;
        this.buttonContinue = buttonContinue;
        this.buttonResendCode = buttonResendCode;
        this.sectionLoading = sectionLoading;
        this.textCodeSent = textCodeSent;
        this.textHelp = textHelp;
        this.textInputFirstNumber = textInputFirstNumber;
        this.textInputFourthNumber = textInputFourthNumber;
        this.textInputSecondNumber = textInputSecondNumber;
        this.textInputThirdNumber = textInputThirdNumber;
        this.textSentTo = textSentTo;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCodeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the root to a window or
        // container; the root's XML layout parameters are not resolved against any parent here.
        View root = inflater.inflate(R.layout.activity_code_verification, null, false);
        // id always holds the id currently being looked up, so when a lookup returns null and
        // control falls out of the nesting, id still names the missing view. For example, a
        // missing continue button leaves id at R.id.buttonContinue, and the message ends in
        // id/buttonContinue.
        int id = R.id.buttonCallMe;
        MaterialButton buttonCallMe = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (buttonCallMe != null) {
            id = R.id.buttonContinue;
            MaterialButton buttonContinue = (MaterialButton) ViewBindings.findChildViewById(root, id);
            if (buttonContinue != null) {
                id = R.id.buttonResendCode;
                MaterialButton buttonResendCode = (MaterialButton) ViewBindings.findChildViewById(root, id);
                if (buttonResendCode != null) {
                    // sectionActions, textDidntReceiveCode and textTitle are checked for presence
                    // but not stored, so the layout must still contain them or inflate throws.
                    id = R.id.sectionActions;
                    LinearLayout sectionActions = (LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (sectionActions != null) {
                        id = R.id.sectionLoading;
                        View sectionLoading = ViewBindings.findChildViewById(root, id);
                        if (sectionLoading != null) {
                            // The nested binding is created before the remaining lookups; if a
                            // later view is missing, this object is dropped along with the rest.
                            GuidelineProgressBinding binding1 = GuidelineProgressBinding.bind(sectionLoading);
                            id = R.id.textCodeSent;
                            AppCompatTextView textCodeSent = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                            if (textCodeSent != null) {
                                id = R.id.textDidntReceiveCode;
                                AppCompatTextView textDidntReceiveCode = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                if (textDidntReceiveCode != null) {
                                    id = R.id.textHelp;
                                    AppCompatTextView textHelp = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                    if (textHelp != null) {
                                        id = R.id.textInputFirstNumber;
                                        AppCompatEditText textInputFirstNumber = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
                                        if (textInputFirstNumber != null) {
                                            id = R.id.textInputFourthNumber;
                                            AppCompatEditText textInputFourthNumber = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
                                            if (textInputFourthNumber != null) {
                                                id = R.id.textInputSecondNumber;
                                                AppCompatEditText textInputSecondNumber = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
                                                if (textInputSecondNumber != null) {
                                                    id = R.id.textInputThirdNumber;
                                                    AppCompatEditText textInputThirdNumber = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
                                                    if (textInputThirdNumber != null) {
                                                        id = R.id.textSentTo;
                                                        AppCompatTextView textSentTo = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                        if (textSentTo != null) {
                                                            id = R.id.textTitle;
                                                            AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                            if (textTitle != null) {
                                                                id = R.id.toolbar;
                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
                                                                if (toolbar != null) {
                                                                    // The root cast assumes the layout's top element is
                                                                    // a ScrollView; any other root type fails here with
                                                                    // a ClassCastException rather than the missing-view
                                                                    // exception.
                                                                    return new ActivityCodeVerificationBinding((ScrollView)root, buttonCallMe, buttonContinue, buttonResendCode, binding1, textCodeSent, textHelp, textInputFirstNumber, textInputFourthNumber, textInputSecondNumber, textInputThirdNumber, textSentTo, toolbar);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its package:type/name form for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    /**
     * Returns the same ScrollView on every call; this is the view to place on screen.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
