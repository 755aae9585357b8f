/*
 * Names two requirement kinds: two-factor auth, or contacting support instead.
 */
package com.brarilia.brarilia.domain.twofaverification.entity

enum class AuthCode {
  TWO_FACTOR_AUTH,
  CONTACT_SUPPORT
}
