package com.brarilia.brarilia.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check box whose label may hold links (terms, privacy): a tap on a link opens it, a tap
 * elsewhere toggles the box.
 */
class CheckboxWithClickableTextView(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {
    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    /** Shows the label [textId] and hands each change of the box to [listener]. */
    fun bindTextAndListener(textId: Int, listener: (Boolean) -> Unit) {
        setText(textId)
        setOnCheckedChangeListener { _, checked -> listener(checked) }
    }
}
