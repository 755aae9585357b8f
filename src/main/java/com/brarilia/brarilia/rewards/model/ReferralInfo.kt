/*
 * Referral invite data, where the copy and the image may be null but the code may not.
 */
package com.brarilia.brarilia.rewards.model

data class ReferralInfo(
	val inviteCopy: String?,
	val earns: Int,
	val inviteCode: String,
	val inviteImage: String?
)
