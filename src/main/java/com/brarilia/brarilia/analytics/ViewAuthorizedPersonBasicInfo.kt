/*
 * Records a view of the authorized person basic info step, using the shared application params for
 * view 1; the model may be null.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel

data class ViewAuthorizedPersonBasicInfo(val model: MsaApplicationModel?) : AnalyticsEvent2(
    "", "[Card Application] View authorized person basic info",
    EventParams.msaApplicationParams(
        data = model,
        viewNumber = 1
    )
)
