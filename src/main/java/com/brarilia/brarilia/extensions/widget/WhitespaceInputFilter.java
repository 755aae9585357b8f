/*
 * Drops an inserted piece of text as a whole if any of its characters is whitespace; returning
 * null keeps any other insertion unchanged.
 */
package com.brarilia.brarilia.extensions.widget;

import android.text.InputFilter;
import android.text.Spanned;

public final class WhitespaceInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (Character.isWhitespace(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }
}
