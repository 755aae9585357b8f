/*
 * Bundles the ids and optional model that several msa use cases pass on to MsaRepository.
 */
package com.brarilia.brarilia.domain.msa.usecase

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel

data class ApplicationParams(
    val applicationId: Int?,
    val fleetId: Int?,
    val applicationModel: MsaApplicationModel? = null,
)
