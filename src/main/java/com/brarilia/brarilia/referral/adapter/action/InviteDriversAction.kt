package com.brarilia.brarilia.referral.adapter.action

/** Contacts: drivers are invited from the address book. */
object InviteDriversAction : ReferralAdapterAction()
