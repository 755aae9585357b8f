package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * The referral dialog: referrals are available to this driver.
 */
object ReferralPopup : PopupState()

/**
 * The complete-profile dialog: the profile upsell is available.
 */
object CompleteProfilePopup : PopupState()

/**
 * The card FAQ: the driver's fleet card is issued and the FAQ was not viewed yet.
 */
object BrariliaCardFaqPopup : PopupState()
