package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel

/**
 * model may be null, so msaApplicationParams must be an extension that accepts a null receiver.
 */
data class DeleteBeneOwner(
    val model: MsaApplicationModel?,
) : AnalyticsEvent(
    name = "[Card Application] Delete bene owner",
    eventProperties = model.msaApplicationParams(),
)
