package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.brarilia.brarilia.extensions.widget.clearFocusAndHideKeyboard
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

/**
 * The keyboard action of the map screen's search inputs: [kind] 0 searches the location input's
 * text at once through [target] (the input's search callback); 1 moves from the route's origin
 * input to its destination ([target] is the fragment).
 */
class SearchInputImeAction(
    private val kind: Int,
    private val target: Any?,
    private val input: AppCompatEditText,
) : TextView.OnEditorActionListener {

    @Suppress("UNCHECKED_CAST")
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (kind == 0) {
            val search = target as (String) -> Unit
            input.clearFocusAndHideKeyboard(false)
            search(input.text?.toString().orEmpty())
        } else {
            val fragment = target as FindFuelFragment
            fragment.bindingHolder?.w()?.requestFocus()
        }
        return true
    }
}
