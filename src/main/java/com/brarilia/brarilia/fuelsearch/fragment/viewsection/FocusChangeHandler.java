/*
 * Handles focus changes for two kinds of input with one listener class. The kind field chooses how
 * the three untyped fields are cast and used. Kind 0 drives an edit text directly: it fires an
 * optional callback when focus is gained and passes the current text to a commit callback when
 * focus is lost. Any other kind hands the fields, the view and the focus flag to FieldView.f.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import zendesk.ui.android.conversation.form.FieldInputArrayAdapter;
import zendesk.ui.android.conversation.form.FieldRendering;
import zendesk.ui.android.conversation.form.FieldView;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    /**
     * Selects the branch in onFocusChange: 0 is the edit-text case, and every other value goes to
     * FieldView.f.
     */
    public final int kind;

    // kind 0: Function0 (nullable)
    // otherwise: FieldRendering.Select
    public final Object onFocus;

    // kind 0: Function1 receiving the text
    // otherwise: FieldView
    public final Object onCommit;

    // kind 0: AppCompatEditText
    // otherwise: FieldInputArrayAdapter
    public final Object editText;

    /**
     * Callers must pass objects that match the kind. The casts in onFocusChange throw
     * ClassCastException otherwise, and nothing is checked here.
     */
    public FocusChangeHandler(
        Object onFocus,
        Object onCommit,
        Object editText,
        int kind
    ) {
        this.kind = kind;
        this.onFocus = onFocus;
        this.onCommit = onCommit;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0 -> {
                var onFocus = (Function0) this.onFocus;
                var onCommit = (Function1) this.onCommit;
                var editText = (AppCompatEditText) this.editText;
                // Gaining focus notifies onFocus; losing focus commits the text for kind 0.
                if (hasFocus) {
                    if (onFocus != null) {
                        onFocus.invoke();
                    }
                } else {
                    // String.valueOf turns a null Editable into the text "null" rather than
                    // throwing, so onCommit never receives a null string.
                    onCommit.invoke(String.valueOf(editText.getText()));
                }
            }
            // The three fields are passed as select, view and adapter, followed by the focused
            // view and the flag; their kind-0 names do not apply here.
            default -> FieldView.f(
                    (FieldRendering.Select) onFocus,
                    (FieldView) onCommit,
                    (FieldInputArrayAdapter) editText,
                    v,
                    hasFocus
            );
        }
    }
}
