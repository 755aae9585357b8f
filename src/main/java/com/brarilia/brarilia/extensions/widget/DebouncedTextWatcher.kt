/*
 * Debounces text changes of an EditText together with PendingTextCallback. Each new text is stored
 * in a shared ref, and a check is posted to run after the delay.
 */
package com.brarilia.brarilia.extensions.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.jvm.internal.Ref

internal class DebouncedTextWatcher(
    private val lastText: Ref.ObjectRef<String>,
    private val editText: EditText,
    private val delayMillis: Long,
    private val callback: (String) -> Unit,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val newText = s?.toString() ?: return
        if (lastText.element == newText) return

        lastText.element = newText

        // Posted checks are never cancelled; a stale one does nothing. Example with a 500 ms
        // delay: "a" at 0 and "ab" at 200 post checks for 500 and 700. At 500 the ref holds "ab",
        // so nothing happens; at 700 the callback gets "ab".
        editText.postDelayed(
            PendingTextCallback(lastText, newText, callback),
            delayMillis
        )
    }
}
