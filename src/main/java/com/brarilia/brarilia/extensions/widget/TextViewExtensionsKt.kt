/*
 * Extension helpers for AppCompatTextView covering clickable and bold spans, colour resources, a
 * colour-coded score badge and a text crossfade. The crossfade chains two 400 ms alpha animators
 * through TextFadeListener, which swaps the text between them.
 */
package com.brarilia.brarilia.extensions.widget

import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.colorStateList
import com.brarilia.brarilia.extensions.makeBold
import com.brarilia.brarilia.extensions.makeClickable

fun AppCompatTextView.setClickableText(message: String, action: String, onClickListener: () -> Unit) {
    SpannableString(message).let {
        it.makeClickable(context, action, onClickListener)
        text = it
    }
    // LinkMovementMethod lets the clickable span receive taps, and the transparent highlight hides
    // the tap highlight.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

fun AppCompatTextView.setTextColorRes(@ColorRes res: Int) {
    setTextColor(context.getColor(res))
}

fun AppCompatTextView.bindScore(currentScore: Int, hideWhenZero: Boolean = true) {
    text = getFormattedString(R.string.title_score, currentScore)
    // Scores of zero or below are hidden: GONE by default, or INVISIBLE, keeping layout space,
    // when hideWhenZero is false.
    visibility = if (currentScore > 0) View.VISIBLE else if (hideWhenZero) View.GONE else View.INVISIBLE
    // Scores above 86 get positive colours, 60 to 86 warning and 59 or below negative; for example
    // 87 is positive, 60 is warning and 59 is negative.
    if (currentScore > 86) {
        setTextColorRes(R.color.colors_content_positive_secondary)
        setBackgroundTint(R.color.colors_background_positive_secondary)
    } else if (currentScore > 59) {
        setTextColorRes(R.color.colors_content_warning_secondary)
        setBackgroundTint(R.color.colors_background_warning_secondary)
    } else {
        setTextColorRes(R.color.colors_content_negative_secondary)
        setBackgroundTint(R.color.colors_background_negative_secondary)
    }
}

/**
 * Iterate through the non-null [segments] and make them bold
 * @see makeBold
 */
fun AppCompatTextView.setSpannableText(message: String, vararg segments: String?) {
    SpannableString(message).apply { for (segment in segments) segment?.let { makeBold(it) } }.also { text = it }
}

fun AppCompatTextView.setDrawableTint(@ColorRes color: Int) {
    compoundDrawableTintList = context.colorStateList(color)
}

fun AppCompatTextView.crossfadeText(text: String?) {
    ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f).apply {
        duration = 400
        // The fade-in is built here and handed to the listener, which starts it only after this
        // fade-out ends.
        addListener(TextFadeListener(this@crossfadeText, text, ObjectAnimator.ofFloat(this@crossfadeText, "alpha", 0.0f, 1.0f).apply { duration = 400 }))
        start()
    }
}
