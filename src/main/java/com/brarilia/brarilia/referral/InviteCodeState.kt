/*
 * Wraps a single non-null invite code used as pending state.
 */
package com.brarilia.brarilia.referral

import com.facebook.appevents.codeless.i

class InviteCodeState(val inviteCode: String) : i()
