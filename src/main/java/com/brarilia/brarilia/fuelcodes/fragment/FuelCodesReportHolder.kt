package com.brarilia.brarilia.fuelcodes.fragment

import com.brarilia.brarilia.fuelcodes.model.PurchasesModel

/**
 * Carries a generated report.
 */
class FuelCodesReportHolder(val report: PurchasesModel) : com.amplitude.android.internal.webview.a()
