package com.brarilia.brarilia.domain.twofaverification.entity

/**
 * [authChallengeId] A unique id that has to be submitted in the verify call
 * [authCodeSentAt] A timestamp indicating the time when the auth code was sent.
 * [authDestination] The destination the auth code was sent to
 * [authChannel] one of sms/call
 */
data class InitiateTwoFaEntity(
  var authChallengeId: String? = null,
  var authCodeSentAt: String? = null,
  var authDestination: String? = null,
  var authChannel: AuthChannel? = null
)
