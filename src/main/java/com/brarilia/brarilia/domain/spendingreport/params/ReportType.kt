/*
 * Closed set of spending report periods, each carrying its own fixed string id.
 */
package com.brarilia.brarilia.domain.spendingreport.params

sealed class ReportType(val id: String) {
    data object MonthToDate : ReportType("month_to_date")
    data object QuarterToDate : ReportType("quarter_to_date")
    data object SevenDay : ReportType("seven_day")
}
