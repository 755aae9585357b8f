/*
 * Maps a nullable guest user entity to a guest UI model.
 */
package com.brarilia.brarilia.account.mapper

import com.brarilia.brarilia.account.model.GuestUIModel
import com.brarilia.brarilia.domain.account.entity.GuestUserEntity
import com.brarilia.brarilia.domain.base.Mapper

object GuestEntityToUIModel : Mapper<GuestUserEntity?, GuestUIModel> {

    /**
     * A null entity, or a null uid, yields an empty id, and the two experiment fields stay null.
     */
    override fun mapFrom(obj: GuestUserEntity?): GuestUIModel {
        return GuestUIModel(
            id = obj?.uid.orEmpty(),
            experiment = obj?.onboardingType,
            experimentId = obj?.experimentId,
        )
    }
}
