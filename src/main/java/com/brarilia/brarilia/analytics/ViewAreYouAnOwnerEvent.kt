/*
 * Logs a view of the are-you-an-owner question, with attributes from the nullable application
 * model and includeOwners set to false.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel

data class ViewAreYouAnOwnerEvent(val model: MsaApplicationModel?) : AnalyticsEvent2(
    1,
    null,
    "[Card Application] View are you an owner",
    model.msaApplicationParams(includeOwners = false)
) {
    override fun toString(): String = "ViewAreYouAnOwner(model=$model)"
}
