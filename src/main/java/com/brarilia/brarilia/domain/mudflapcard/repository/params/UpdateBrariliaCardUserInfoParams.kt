/*
 * Has the same user fields as SaveUserInfoParams, plus the id of the record to update.
 */
package com.brarilia.brarilia.domain.mudflapcard.repository.params

data class UpdateBrariliaCardUserInfoParams(
  val id: String,
  val carrierName: String,
  val firstName: String,
  val lastName: String,
)
