/*
 * Records a statement download, using the shared product params for view 7 plus the statement
 * month.
 */
package com.brarilia.brarilia.analytics

data class DownloadStatement(val statementMonth: String) : AnalyticsEvent2(
    "", "Download statement",
    EventParams.msaProductParams(viewNumber = 7, false).apply {
        put("statement_month", statementMonth)
    }
)
