/*
 * Records a view of the beneficial owner overview step, using the shared application params for
 * view 1; the model may be null.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel

data class ViewBeneOwnerOverview(val model: MsaApplicationModel?) : AnalyticsEvent2(
    "", "[Card Application] View beneficial owner overview",
    EventParams.msaApplicationParams(
        data = model,
        viewNumber = 1
    )
)
