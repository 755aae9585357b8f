/*
 * Records a view of the beneficial owner basic info step, using the shared application params for
 * view 5; the model may be null.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel

data class ViewBeneOwnerBasicInfo(val model: MsaApplicationModel?) : AnalyticsEvent2(
    "", "[Card Application] View beneficial owner basic info",
    EventParams.msaApplicationParams(
        data = model,
        viewNumber = 5
    )
)
