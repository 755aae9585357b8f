/*
 * Models the two-factor flow as idle, started from a given source string, or cancelled.
 */
package com.brarilia.brarilia.domain.twofaverification.entity

sealed class TwoFaState {
  data object Idle : TwoFaState()
  data class Start(val source: String) : TwoFaState()
  data object Cancelled : TwoFaState()
}
