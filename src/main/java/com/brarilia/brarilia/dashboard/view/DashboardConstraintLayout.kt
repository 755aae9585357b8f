package com.brarilia.brarilia.dashboard.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The holder MonthlyDiscountsView puts the start checkpoint of the discounts bar in: a plain
 * ConstraintLayout that the bar's constraint set positions by its generated id.
 */
class DashboardConstraintLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr)
