/*
 * Records an edit click in the card application, using the shared application params for view 5
 * plus three flags.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel

data class ClickEdit(
    val model: MsaApplicationModel?,
    val isBusiness: Boolean = false,
    val isManagingPerson: Boolean = false,
    val isBeneficialOwner: Boolean = false,
) : AnalyticsEvent2(
    "", "[Card Application] Click edit",
    EventParams.msaApplicationParams(
        data = model,
        viewNumber = 5
    ).apply {
        /**
         * These puts run after the shared params are built, so they replace any keys of the same
         * name.
         */
        put("business", isBusiness)
        put("managing person", isManagingPerson)
        put("beneficial owner", isBeneficialOwner)
    }
)
