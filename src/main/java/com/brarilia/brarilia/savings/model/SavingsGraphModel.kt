/*
 * Pairs a spending report with its report type and display options. It formats the report's total
 * saved as a US-dollar string, for example 1234.5 becomes "$1,234.50".
 */
package com.brarilia.brarilia.savings.model

import com.brarilia.brarilia.domain.spendingreport.entity.SpendingReportEntity
import com.brarilia.brarilia.domain.spendingreport.params.ReportType
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

data class SavingsGraphModel(
    val entity: SpendingReportEntity,
    val reportType: ReportType,
    val totalLifetimeSavings: String = "",
    val hideZeroSavings: Boolean = false,
    val fleetId: Int? = null
) {
    fun formatTotalSaved(): String {
        val totalSaved: Double = entity.totalSaved
        // Locale.US is fixed, so the dollar sign and comma grouping do not depend on the device
        // locale.
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        (formatter as DecimalFormat).isParseBigDecimal = true

        val formattedValue: String = formatter.format(totalSaved)
        return formattedValue
    }
}
