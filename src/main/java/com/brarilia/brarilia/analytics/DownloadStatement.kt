package com.brarilia.brarilia.analytics

data class DownloadStatement(val statementMonth: String) : AnalyticsEvent2(
    name = "Download statement",
    params = EventParams.msaProductParams(viewNumber = 7, false).apply {
        put("statement_month", statementMonth)
    }
)
