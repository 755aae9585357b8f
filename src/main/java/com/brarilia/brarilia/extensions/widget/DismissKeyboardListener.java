package com.brarilia.brarilia.extensions.widget;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Clears the field's focus on every dismissal, whether or not a date was picked.
 */
public final class DismissKeyboardListener implements DialogInterface.OnDismissListener {
    public final EditText editText;

    public DismissKeyboardListener(EditText editText) {
        this.editText = editText;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.editText.clearFocus();
    }
}
