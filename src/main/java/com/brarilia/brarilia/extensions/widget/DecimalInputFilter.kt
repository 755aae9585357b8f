/*
 * Keeps a decimal field to one dot and two digits after it by dropping edits.
 */
package com.brarilia.brarilia.extensions.widget

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val dotPosition = dest.indexOfFirst { it == '.' }

        // Example: "12.34" has its dot at 2 and 5−2=3 > 2, so an edit ending at 5 returns "" and
        // is dropped.
        return if (dotPosition >= 0 && (source == "." || dend > dotPosition && dest.length - dotPosition > 2)) {
            ""
        } else {
            null
        }
    }
}
