/*
 * Extension helpers for EditText that attach text, focus and IME action listeners and show or hide
 * the soft keyboard through InputMethodManager. The debounced watcher keeps its last text and
 * pending job in variables local to each call. setOnEditorActionListener keeps one listener, so
 * doOnEditorAction and doOnEditionDone on the same field replace each other, whichever runs last
 * winning.
 */
package com.brarilia.brarilia.extensions.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each call makes its own main-thread scope, which is not cancelled here.
 */
fun EditText.doAfterTextChangedDebounce(delayMillis: Long, text: (String) -> Unit) {
    var lastInput: String? = null
    var debounceJob: Job? = null
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // Text equal to the last seen value is ignored, so it neither restarts the timer nor
            // fires twice.
            p0?.toString()?.let { textChanged ->
                if (lastInput != textChanged) {
                    // Cancelling restarts the wait: with 300 ms, typing "a" then "ab" 100 ms later
                    // delivers only "ab", 300 ms after the second change.
                    debounceJob?.cancel()
                    lastInput = textChanged
                    debounceJob = scope.launch {
                        delay(delayMillis)
                        if (lastInput == textChanged) {
                            text(textChanged)
                        }
                    }
                }
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
    })
}

fun EditText.doAfterTextChangedFocused(text: (String?) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // Changes while the field lacks focus, such as setText from code on an unfocused
            // field, are not reported.
            if (this@doAfterTextChangedFocused.isFocused) text(p0?.toString())
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
    })
}

/**
 * Passing clearFocus as true clears focus and hides the keyboard even when this field is not
 * focused.
 */
fun EditText.closeEdition(clearFocus: Boolean = false) {
    if (this.isFocused || clearFocus) {
        this.clearFocus()
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(this.windowToken, 0)
    }
}

fun EditText.doOnEditorAction(actionId: Int, actionToPerform: () -> Unit) {
    this.setOnEditorActionListener { _, id, _ ->
        if (id == actionId) {
            actionToPerform()
            // Returning true consumes the matching action; other ids return false so default IME
            // handling still runs.
            true
        } else false
    }
}

/** Hides the keyboard and runs [action] when the IME "done" action is triggered. */
fun EditText.doOnEditionDone(action: () -> Unit) {
    this.setOnEditorActionListener { _, id , _ ->
        if (id == EditorInfo.IME_ACTION_DONE) {
            val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(this.windowToken, 0)
            action()
            true
        } else
            false
    }
}

fun EditText.showEditionMode() {
    // Focus comes first so the keyboard request targets this view; SHOW_IMPLICIT is only a hint to
    // the IME.
    this.requestFocus()
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.doOnFocusChanged(onFocus: () -> Unit, onFocusLost: (() -> Unit)? = null) {
    this.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            onFocus()
        } else {
            // With no onFocusLost, losing focus does nothing.
            onFocusLost?.let { it() }
        }
    }
}
