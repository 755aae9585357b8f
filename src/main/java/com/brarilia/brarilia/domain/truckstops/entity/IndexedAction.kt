package com.brarilia.brarilia.domain.truckstops.entity

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView

/**
 * An editor action that captures nothing: [index] 18 ends the route's destination input, whose
 * search already runs as the text changes, by dropping its focus and the keyboard.
 */
class IndexedAction(private val index: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (index != 18) return false
        val input = view as EditText
        input.clearFocus()
        val imm = input.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
            as android.view.inputmethod.InputMethodManager?
        imm?.hideSoftInputFromWindow(input.windowToken, 0)
        return true
    }
}
