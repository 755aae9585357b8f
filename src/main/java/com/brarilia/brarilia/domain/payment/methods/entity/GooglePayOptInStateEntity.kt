/*
 * Models the Google Pay opt-in as a serializable sealed state: Disabled, or Enabled with
 * setPrimary defaulting to false.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class GooglePayOptInStateEntity {
  /**
   * The SerialName value is the type tag written when serialized.
   */
  @Serializable
  @SerialName("Disabled")
  data object Disabled : GooglePayOptInStateEntity()

  @Serializable
  @SerialName("Enabled")
  data class Enabled(
    val setPrimary: Boolean = false,
  ) : GooglePayOptInStateEntity()
}
