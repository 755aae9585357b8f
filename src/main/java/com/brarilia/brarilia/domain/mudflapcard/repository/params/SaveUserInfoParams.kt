package com.brarilia.brarilia.domain.mudflapcard.repository.params

/**
 * Has no id. Updates use UpdateBrariliaCardUserInfoParams instead.
 */
data class SaveUserInfoParams(
  val carrierName: String,
  val firstName: String,
  val lastName: String,
)
