/*
 * Card application event whose properties come from EventParams.msaApplicationParams, called with
 * the possibly null model.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel

data class ViewCompanyAddress(
    val model: MsaApplicationModel?,
) : AnalyticsEvent2(
    1,
    null,
    "[Card Application] View company address",
    EventParams.msaApplicationParams(model, 1),
)
