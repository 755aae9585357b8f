/*
 * Referral info result in two cases: both carry earns and cents, but only Success also has an
 * invitation code.
 */
package com.brarilia.brarilia.referral.viewmodel.state

sealed class ReferralInfoState {
    class Success(val invitationCode: String,
                  val earns: Int,
                  val cents: Int) : ReferralInfoState()

    class NoUserSessionFound(val earns: Int,
                             val cents: Int) : ReferralInfoState()
}
