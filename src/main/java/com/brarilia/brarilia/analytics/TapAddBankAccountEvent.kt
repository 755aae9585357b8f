package com.brarilia.brarilia.analytics

/** The name the find-fuel screen tracks the add-bank-account tap by; [GenericEvent] builds it from the source. */
typealias TapAddBankAccountEvent = GenericEvent
