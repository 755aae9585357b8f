/*
 * Carries the challenge id and the entered code that the verify call submits.
 */
package com.brarilia.brarilia.domain.twofaverification

data class TwoFaVerificationParams(
  val authChallengeId: String,
  val code: String
)
