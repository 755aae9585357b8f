package com.brarilia.brarilia.domain.msa.model

import com.google.gson.annotations.SerializedName

data class MsaApplicationModel(
  @SerializedName(value = "card")
  var card: MsaCardModel = MsaCardModel(),
  @SerializedName(value = "primary_authorized_person")
  var primaryAuthorizedPerson: MsaOwnerModel = MsaOwnerModel(),
  @SerializedName(value = "business_profile")
  var businessProfile: BusinessProfile = BusinessProfile()
) {
  /**
   * Example: three listed owners plus a primary person who is a beneficial owner count as 4, so
   * this returns false.
   */
  fun acceptsMoreOwners(): Boolean {
    // at most 4 owners, counting the primary person if they are a beneficial owner
    return businessProfile.ultimateBeneficialOwners.size + (if (primaryAuthorizedPerson.isBeneficialOwner) 1 else 0) < 4
  }

  val beneficialOwners get() = businessProfile.ultimateBeneficialOwners
}
