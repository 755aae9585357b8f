/*
 * A vertical LinearLayout that holds a title and subtitle TextView, set up from XML attributes and
 * restyled by setType. Kotlin runs initializers in declaration order. The first init inflates the
 * layout, so the property initializers can find both views, and the second init then reads the
 * attributes into them. setType chooses text appearance, gravity and line limit for each
 * TitleType.
 */
package com.pelleza.internal.core.plaidstyleutils

import android.content.Context
import com.brarilia.brarilia.R
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Title view with an optional subtitle; empty texts hide their view.
 */
internal class PlaidTitle
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  init {
    orientation = VERTICAL
    inflate(context, R.layout.plaid_title, this)
  }

  // These must stay below the first init; moved above it, they would search for views before
  // inflation.
  val titleView: TextView = findViewById(R.id.plaid_title)!!
  val subtitleView: TextView = findViewById(R.id.plaid_subtitle)!!

  init {
    if (attrs != null) {
      val ta = context.obtainStyledAttributes(attrs, R.styleable.PlaidTitle, 0, 0)
      // A missing title attribute skips setTitle and leaves the inflated title untouched, while
      // the subtitle is always passed, so a missing subtitle hides its view.
      ta.getText(R.styleable.PlaidTitle_plaid_title)?.let(::setTitle)
      setSubtitle(ta.getText(R.styleable.PlaidTitle_plaid_subtitle))
      ta.recycle()
    }
  }

  fun setTitle(text: CharSequence?) {
    // Only null or zero-length text gives GONE; "" hides the view, but " " keeps it visible.
    titleView.visibility = if (text == null || text.isEmpty()) View.GONE else View.VISIBLE
    titleView.text = text
  }

  fun setSubtitle(text: CharSequence?) {
    subtitleView.visibility = if (text == null || text.isEmpty()) View.GONE else View.VISIBLE
    subtitleView.text = text
  }

  // Each branch sets appearance, gravity and maxLines, so switching types overwrites all three
  // values.
  fun setType(type: TitleType) {
    when (type) {
      TitleType.START_ALIGNED -> {
        TextViewCompat.setTextAppearance(titleView, R.style.PlaidText_H3_Bold)
        titleView.gravity = Gravity.START
        titleView.maxLines = 2
      }
      TitleType.CENTER_SINGLE_LINE -> {
        TextViewCompat.setTextAppearance(titleView, R.style.PlaidText_H3_Bold)
        titleView.gravity = Gravity.CENTER_HORIZONTAL
        titleView.maxLines = 1
      }
      TitleType.CENTER_MULTI_LINE -> {
        TextViewCompat.setTextAppearance(titleView, R.style.PlaidText_H3_Regular)
        titleView.gravity = Gravity.CENTER_HORIZONTAL
        titleView.maxLines = 2
      }
    }
  }

  // Unlike setTitle, null hides the whole PlaidTitle rather than just titleView, and non-null text
  // leaves visibility as it is, so "" shows an empty title.
  fun setTextOrHideView(text: String?) {
    text?.let { titleView.text = it } ?: run { visibility = View.GONE }
  }

  enum class TitleType {
    START_ALIGNED,
    CENTER_SINGLE_LINE,
    CENTER_MULTI_LINE
  }
}
