package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel

/**
 * Properties are built by EventParams.msaApplicationParams from the possibly null model.
 */
data class ViewCompanyAddress(
    val model: MsaApplicationModel?,
) : AnalyticsEvent2(
    level = 1,
    category = null,
    name = "[Card Application] View company address",
    properties = EventParams.msaApplicationParams(model, 1),
)
