/*
 * Turns a BarChart into a stacked chart of a savings report. Each period becomes one bar stacking
 * its spent and pending amounts, and x-axis labels are derived per report type. It also sets up
 * the legend, both axes, the colors and a SavingsBarRenderer. Every call replaces the chart's
 * data, and the right axis gets a fixed maximum when the report has no spending.
 */
package com.brarilia.brarilia.savings.view

import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.b
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.domain.spendingreport.params.ReportType
import com.brarilia.brarilia.savings.model.SavingsGraphModel
import java.util.Date

/**
 * totalSavings only decides the right-axis label count.
 */
fun BarChart.populateBarChart(graphModel: SavingsGraphModel, totalSavings: Int){
    // A null formatter makes the axis fall back to its default formatter
    xAxis.valueFormatter = null

    c(null)

    val values: MutableList<BarEntry> = ArrayList()
    val entity = graphModel.entity
    val reportType = graphModel.reportType
    var index = 0
    // Bar x values run 0, 1, 2 in entity.values order, and the labels below are built in the same
    // order, so label i belongs to bar i. spent and pending must be non-null.
    for (period in entity.values) {
        val values1 =
            floatArrayOf(period.spent!!.amount.toFloat(), period.pending!!.amount.toFloat())
        values.add(BarEntry(index.toFloat(), values1))
        index++
    }

    val xAxisLabels: MutableList<String> = ArrayList()
    for (period in entity.values) {
        when (reportType) {
            ReportType.SevenDay -> {
                // Keeps the first three characters of the name, so every name must be at least
                // three characters long.
                xAxisLabels.add(period.name!!.substring(0, 3))
            }
            ReportType.QuarterToDate -> {
                xAxisLabels.add(period.name!!)
            }
            // The first label is the current month abbreviation, or empty if formatting returns
            // null. Later labels keep the text after the first '/', so "3/14" becomes "14". A name
            // without '/' stays whole because indexOf returns -1.
            ReportType.MonthToDate -> if (xAxisLabels.isEmpty()) {
                val monthString: String = AppUtils.formatDate(
                    Date(),
                    "MMM",
                ) ?: ""
                xAxisLabels.add(monthString)
            } else {
                val cutOffIndex: Int = period.name!!.indexOf('/', 0)
                xAxisLabels.add(period.name!!.substring(cutOffIndex + 1))
            }
        }
    }

    // Month-to-date always asks for 5 labels; the other types ask for one per period.
    val numBars: Int = when (reportType) {
        ReportType.SevenDay, ReportType.QuarterToDate -> {
            entity.values.size
        }
        ReportType.MonthToDate -> {
            5
        }
    }

    // This is passed as setLabelCount's force flag, so only month-to-date forces the exact label
    // count.
    val displayMonths: Boolean = when (reportType) {
        ReportType.SevenDay, ReportType.QuarterToDate -> {
            false
        }
        ReportType.MonthToDate -> {
            true
        }
    }

    val mutablePeriodDataSet = BarDataSet(values, "")

    mutablePeriodDataSet.setDrawValues(false)

    // These are stack labels, not colors. They name the spent and pending segments in the legend,
    // in value order.
    val colors = listOf(
        context.getString(R.string.title_total_spent),
        context.getString(R.string.title_pending_discount_parens)
    ).toTypedArray()
    mutablePeriodDataSet.stackLabels = colors


    // There is one color per stacked value, in the same spent-then-pending order.
    val colorsForDataSet = intArrayOf(
        context.getColor(R.color.colors_content_brand_secondary),
        context.getColor(R.color.primitives_colors_blue_300)
    )
    mutablePeriodDataSet.setColors(*colorsForDataSet)
    mutablePeriodDataSet.highLightAlpha = 0

    setHighlightFullBarEnabled(true)
    renderer = SavingsBarRenderer(this, animator, viewPortHandler)

    val data = BarData(mutablePeriodDataSet)
    this.data = data

    //Hide the description label in the bottom right section of the chart
    description.isEnabled = false
    isDragEnabled = false

    setDrawBorders(false)
    setDrawGridBackground(false)

    // disable scaling over x-axis
    isScaleXEnabled = false

    // disable scaling over y-axis
    isScaleYEnabled = false

    legend.apply {
        h = 2
        o = 16f
        a(com.facebook.appevents.o.q(context, R.dimen.text_size_s))
        typeface = ResourcesCompat.getFont(context, R.font.open_sans_semi_bold)
    }

    xAxis.apply {
        position = XAxis.XAxisPosition.BOTTOM
        // The count is clamped to 2..25: 7 bars stay 7, 1 becomes 2, and 30 becomes 25.
        setLabelCount(
            if (numBars > 25) 25 else if (numBars < 2) 2 else numBars,
            displayMonths
        )
        a(com.facebook.appevents.o.q(context, R.dimen.text_size_3_xs))
        typeface = ResourcesCompat.getFont(context, R.font.open_sans_semi_bold)
        textColor = context.getColor(R.color.colors_content_default_secondary)
        extraBottomOffset = 16f
        q = false
        valueFormatter = b(xAxisLabels)
    }

    axisLeft.apply {
        isEnabled = false
        axisMinimum = 0f
    }

    axisRight.apply {
        a(com.facebook.appevents.o.q(context, R.dimen.text_size_3_xs))
        typeface = ResourcesCompat.getFont(context, R.font.open_sans_semi_bold)
        textColor = context.getColor(R.color.colors_content_default_secondary)
        // The same 2..25 clamp applies here, driven by totalSavings, and the count is always
        // forced.
        setLabelCount(if (totalSavings > 25) 25 else if (totalSavings >= 2) totalSavings else 2, true)
        axisMinimum = 0f
        j = context.getColor(R.color.colors_border_default_primary)
        r = false

        valueFormatter = b()
    }

    // With nothing spent or pending every bar is zero, so a fixed 1000 maximum gives the empty
    // chart a scale. Otherwise resetAxisMaximum clears any earlier 1000 and lets the data decide.
    if (entity.totalSpent + entity.totalPending == 0.0) {
        axisRight.axisMaximum = 1000f
    } else {
        axisRight.resetAxisMaximum()
    }
}
