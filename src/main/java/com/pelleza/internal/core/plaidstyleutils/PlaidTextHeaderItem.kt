/*
 * A vertical LinearLayout that inflates a title and subtitle pair and fills them from XML
 * attributes. The init block inflates the layout, looks up both TextViews, and then applies title,
 * subtitle and header gravity only when attributes are given. It uses the same public setters that
 * callers use later. Alignment turns the stored integer into one text-alignment constant that is
 * applied to both views.
 */
package com.pelleza.internal.core.plaidstyleutils

import android.content.Context
import com.brarilia.brarilia.R
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

internal class PlaidTextHeaderItem
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

  val titleView: TextView
  val subtitleView: TextView

  init {
    orientation = VERTICAL
    // Inflating into this view must come before the findViewById calls below, or both lookups
    // would find nothing.
    inflate(context, R.layout.plaid_text_header_item, this)

    titleView = findViewById<TextView>(R.id.plaid_title)!!
    subtitleView = findViewById<TextView>(R.id.plaid_subtitle)!!

    if (attrs != null) {
      val ta = context.obtainStyledAttributes(
          attrs,
          R.styleable.PlaidTextHeaderItem,
          0,
          0,
      )
      setTitle(ta.getText(R.styleable.PlaidTextHeaderItem_plaid_title))
      setSubtitle(ta.getText(R.styleable.PlaidTextHeaderItem_plaid_subtitle))
      // A missing attribute reads as 0, which gives START; 1 gives CENTER.
      val alignment =
          Alignment.fromValue(ta.getInt(R.styleable.PlaidTextHeaderItem_plaid_header_gravity, 0))
      setAlignment(alignment)
      ta.recycle()
    }
  }

  fun setTitle(text: CharSequence?) {
    titleView.text = text
  }

  fun setSubtitle(text: CharSequence?) {
    subtitleView.text = text
  }

  // A null alignment leaves both views' current alignment unchanged.
  fun setAlignment(alignment: Alignment?) {
    alignment?.let {
      titleView.textAlignment = it.textAlignment
      subtitleView.textAlignment = it.textAlignment
    }
  }

  enum class Alignment(val textAlignment: Int) {
    START(View.TEXT_ALIGNMENT_TEXT_START),
    CENTER(View.TEXT_ALIGNMENT_CENTER);

    companion object {
      /**
       * Every value other than 1 falls back to START; for example, 5 gives START.
       */
      fun fromValue(value: Int): Alignment {
        return when (value) {
          0 -> START
          1 -> CENTER
          else -> START
        }
      }
    }
  }
}
