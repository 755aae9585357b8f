package com.brarilia.brarilia.domain.twofaverification.entity

/**
 * Tags where a two-factor flow came from with a string that callers read as source. Reservation
 * and UserInfo default to the private labels below.
 */
private const val SOURCE_RESERVATION = "reservation"
private const val SOURCE_CHANGE_USER_INFO = "change driver info"

sealed class TwoFaSource(val source: String) {
  data class Reservation(val sourceType: String = SOURCE_RESERVATION) : TwoFaSource(sourceType)
  data class UserInfo(val sourceType: String = SOURCE_CHANGE_USER_INFO) : TwoFaSource(sourceType)
  /**
   * Other has no default, so any caller-given label passes through unchanged.
   */
  data class Other(val sourceType: String) : TwoFaSource(sourceType)
}
