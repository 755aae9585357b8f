/*
 * Carries only an address; unlike confirmation params, it has no id.
 */
package com.brarilia.brarilia.domain.mudflapcard.repository.params

data class SaveBrariliaCardRegistrationParams(
  val street: String,
  val city: String,
  val state: String,
  val zipCode: String,
)
