/*
 * Builds SpannableStrings from string resources and styles parts of them in place. Every helper
 * goes through applySpan, which styles only the first occurrence of the given substring, so that
 * substring must occur in the text. makeClickable puts bold, the link color and a ClickableSpan on
 * that same range.
 */
package com.brarilia.brarilia.extensions

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.brarilia.brarilia.R

fun Context.createStyledText(str: Int, strToColor: Int): SpannableString {
    val spannable = SpannableString(getString(str))
    // Passing the whole text as the substring colors the entire string. strToColor goes to
    // getColor, so it is a color resource id.
    spannable.colorize(this, spannable.toString(), strToColor)
    return spannable
}

fun SpannableString.applySpan(str: String, span: CharacterStyle) {
    val startIndex = this.indexOf(str)
    // Example: "Sign up" in "New here? Sign up" starts at 10, so the span covers 10 to 17.
    // EXCLUSIVE_INCLUSIVE lets text typed at the end join the span.
    this.setSpan(span, startIndex, startIndex + str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
}

fun SpannableString.makeBold(substring: String) {
    applySpan(substring, StyleSpan(Typeface.BOLD))
}

fun SpannableString.makeClickable(context: Context, clickablePart: String, onClickListener: () -> Unit) {
    this.makeBold(clickablePart)
    this.colorize(
        context,
        clickablePart,
        R.color.colors_content_link_primary
    )
    this.applySpan(clickablePart, object : ClickableSpan() {
        override fun onClick(widget: View) = onClickListener()
    })
}

fun SpannableString.colorize(context: Context, substring: String, strToColor: Int) {
    applySpan(substring, ForegroundColorSpan(context.getColor(strToColor)))
}
