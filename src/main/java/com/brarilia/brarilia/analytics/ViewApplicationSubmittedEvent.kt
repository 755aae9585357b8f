/*
 * Logs a view of the submitted card application, taking attributes from msaApplicationParams on a
 * possibly null model without passing includeOwners.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel

data class ViewApplicationSubmittedEvent(val model: MsaApplicationModel?) : AnalyticsEvent2(
    1,
    null,
    "[Card Application] View application submitted",
    model.msaApplicationParams()
) {
    override fun toString(): String = "ViewApplicationSubmitted(model=$model)"
}
