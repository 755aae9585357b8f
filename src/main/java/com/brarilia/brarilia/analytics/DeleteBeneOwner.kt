/*
 * Delete bene owner event whose properties come from msaApplicationParams, even when model is
 * null.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel

data class DeleteBeneOwner(
    val model: MsaApplicationModel?,
) : AnalyticsEvent2(
    "", "[Card Application] Delete bene owner",
    model.msaApplicationParams(),
)
