/*
 * Handles an edit field's IME action according to a type. Type 0 treats the stored view as an
 * EditText and, only for the Done action, hides the soft keyboard and then runs the stored action.
 * Any other type delegates to FormView.e, passing the view cast to FormView.
 */
package com.brarilia.brarilia.extensions.widget;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import zendesk.ui.android.conversation.form.FormView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Function0 action;
    public final View view;
    public final int type;

    public EditorActionListener(View view, int type, Function0 action) {
        this.type = type;
        this.view = view;
        this.action = action;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                EditText editText = (EditText) this.view;
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The system service can be missing; a null manager just skips hiding the
                    // keyboard, and the action still runs.
                    InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                    this.action.invoke();
                    handled = true;
                }
                // Returning false for any other action id lets the editor apply its default
                // handling.
                return handled;
            default:
                return FormView.e((FormView) this.view, this.action, textView, actionId, keyEvent);
        }
    }
}
