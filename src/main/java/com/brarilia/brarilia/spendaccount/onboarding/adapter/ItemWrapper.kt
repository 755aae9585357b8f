/*
 * Wraps one AddressEntry as an Action so it can be passed on.
 */
package com.brarilia.brarilia.spendaccount.onboarding.adapter

import com.brarilia.brarilia.base.Action

class ItemWrapper(val item: AddressEntry) : Action<AddressEntry>
