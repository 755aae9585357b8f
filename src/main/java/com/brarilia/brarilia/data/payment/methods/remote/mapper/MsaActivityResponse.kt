/*
 * Pairs a list of activity entities with a nullable nextPage string.
 */
package com.brarilia.brarilia.data.payment.methods.remote.mapper

import com.brarilia.brarilia.domain.payment.methods.entity.MsaActivityEntity

data class MsaActivityResponse(
    val nextPage: String?,
    val activities: List<MsaActivityEntity>
)
