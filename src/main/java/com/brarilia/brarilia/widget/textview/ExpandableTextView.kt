/*
 * Shows text ending in an ellipsis, capped at the max_collapsed_lines attribute (3 if unset), and
 * after every layout reports through a callback whether the last shown line was cut short;
 * expand() lifts the cap so the whole text shows.
 */
package com.brarilia.brarilia.widget.textview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R

class ExpandableTextView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null
) : AppCompatTextView(context, attributes, 0) {

    /**
     * Called after every layout pass, even when the value has not changed, so a listener can
     * receive the same status many times.
     */
    var onEllipsizedStatusChanged: ((isEllipsized: Boolean) -> Unit)? = null
    private var maxCollapsedLines: Int

    init {
        ellipsize = TextUtils.TruncateAt.END

        context.obtainStyledAttributes(attributes, R.styleable.ExpandableTextView, 0, 0).apply {
            maxCollapsedLines = getInteger(R.styleable.ExpandableTextView_max_collapsed_lines, 3)
            setMaxLines(maxCollapsedLines)
            recycle()
        }
        // Reset to the default value after the attribute has been applied to maxLines.
        maxCollapsedLines = 3
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // layout stays null until the text has been laid out; text cut by maxLines has a nonzero
        // ellipsis count on its last shown line, e.g. 5 lines of text with 3 shown.
        layout?.let { layout ->
            val isEllipsized = lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0
            // Posting runs the listener after this layout pass ends, so it can change views
            // without doing so from inside onLayout.
            post { onEllipsizedStatusChanged?.invoke(isEllipsized) }
        }
    }

    // payflow: members for PaymentFlowFragment
    /** Shows the whole text (the fuel-code screen's "view more"). */
    fun expand() {
        maxLines = Int.MAX_VALUE
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
