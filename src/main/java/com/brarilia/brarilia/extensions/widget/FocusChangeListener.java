/*
 * Reacts to focus changes on a field, with an integer type deciding what the stored target and
 * view are. Types 0 and 1 pass the field's current text to a one-argument function, but only when
 * focus is gained. Type 2 delegates to FieldView.c with a text rendering, and any higher type
 * delegates to FieldView.b with an email rendering. Both of these pass along the focus flag either
 * way.
 */
package com.brarilia.brarilia.extensions.widget;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.brarilia.brarilia.domain.truckstops.entity.ComponentFactory;
import com.brarilia.brarilia.location.LocationSearchActivity;
import com.brarilia.brarilia.widget.CustomEditText;

import kotlin.jvm.functions.Function1;

import zendesk.ui.android.conversation.form.FieldRendering;
import zendesk.ui.android.conversation.form.FieldView;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object target;
    public final View view;
    public final int type;

    public FocusChangeListener(View view, int type, Object target) {
        this.type = type;
        this.target = target;
        this.view = view;
    }

    /**
     * Always selects type 0; the ComponentFactory argument is not stored.
     */
    public FocusChangeListener(ComponentFactory componentFactory, Function1 locationSearchHandler, TextInputEditText editText) {
        this.type = 0;
        this.target = locationSearchHandler;
        this.view = editText;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Fields are cast only inside each case, so a type that does not match the objects passed
        // in throws ClassCastException at the first focus change.
        int type = this.type;
        View targetView = this.view;
        Object target = this.target;
        switch (type) {
            case 0:
                Function1 locationSearchHandler = (Function1) target;
                TextInputEditText textInputEditText = (TextInputEditText) targetView;
                if (hasFocus) {
                    LocationSearchActivity.Companion locationSearchCompanion = LocationSearchActivity.Companion;
                    locationSearchHandler.invoke(textInputEditText.getText().toString());
                }
                return;
            case 1:
                // String.valueOf turns null text into the string "null" rather than throwing.
                if (hasFocus) {
                    ((Function1) target).invoke(String.valueOf(((CustomEditText) targetView).getText()));
                    return;
                }
                return;
            case 2:
                FieldView.c((FieldRendering.Text) target, (FieldView) targetView, view, hasFocus);
                return;
            // Every type other than 0, 1 and 2 lands in this email branch.
            default:
                FieldView.b((FieldRendering.Email) target, (FieldView) targetView, view, hasFocus);
                return;
        }
    }
}
