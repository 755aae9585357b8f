package com.brarilia.brarilia.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R

/** The rewards screens' redeem button; it reads "Redeem points" unless its layout names it otherwise. */
class RedeemButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {
    init {
        if (text.isNullOrEmpty()) setText(R.string.action_redeem_points)
    }

    /** Shows what an option gives over what it costs, e.g. "$25" over "2,500 points". */
    fun setFormattedText(dollars: String, points: String) {
        text = "$dollars\n$points"
    }
}
